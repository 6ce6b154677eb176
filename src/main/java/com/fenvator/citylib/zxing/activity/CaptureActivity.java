package com.fenvator.citylib.zxing.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.zxing.Result;

/**
 * 扫码页：沿用应用的扫码页（相机预览 + 解码），结果以 result_type（1 成功、2 失败）
 * 和 result_string 返回给 H5 容器。
 */
public class CaptureActivity extends com.welrator.zxing.CaptureActivity {

    @Override
    public void handleDecode(Result result, Bitmap barcode, float scaleFactor) {
        String text = result == null ? null : result.getText();
        Bundle bundle = new Bundle();
        if (TextUtils.isEmpty(text)) {
            bundle.putInt("result_type", 2);
            bundle.putString("result_string", "");
        } else {
            bundle.putInt("result_type", 1);
            bundle.putString("result_string", text);
        }
        setResult(RESULT_OK, new Intent().putExtras(bundle));
        finish();
    }
}
