/*
 * Wraps the OCR SDK's ID-card and bank-card recognition: each method builds a parameter object
 * around the image file at the given path and hands it with the listener to the shared OCR
 * instance, which reports the result through that listener.
 */
package com.baidu.ocr.ui.util;

import android.content.Context;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.IDCardParams;

import java.io.File;

public class RecognizeService {

    /**
     * 识别身份证
     */
    public static void recIDCard(Context context, String idCardSide, String filePath, OnResultListener listener) {
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像压缩质量
        param.setImageQuality(20);

        OCR.getInstance(context).recognizeIDCard(param, listener);
    }

    /**
     * 银行卡识别
     */
    public static void recBankCard(Context context, String filePath, OnResultListener listener) {
        BankCardParams param = new BankCardParams();
        param.setImageFile(new File(filePath));

        // Unlike recIDCard, no side, direction or quality is set, so SDK defaults apply.
        OCR.getInstance(context).recognizeBankCard(param, listener);
    }


}
