/*
 * Face capture screen built on the SDK's detection activity: it lets the base class run detection,
 * then reacts to the final status. An OK result with the inherited completion flag set sorts the
 * returned image maps by the score in their keys and, when source images exist, reports success. A
 * timeout reveals the inherited background view and reports the timeout. Both outcomes go through
 * one shared dialog whose confirm button closes the activity.
 */
package com.norlario.qd.module.face.baiduface;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;
import com.baidu.idl.face.platform.ui.FaceDetectActivity;
import com.norlario.qd.module.face.baiduface.widget.DefaultDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 自定义人脸采集
 * 直接继承 com.baidu.idl.face.platform.ui 包下的 FaceDetectActivity
 */
public class FaceDetectExpActivity extends FaceDetectActivity{

    /**
     * Built lazily on the first showMessageDialog call and reused after that.
     */
    private DefaultDialog mDefaultDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * --------------------------------------------------------------
     *                              相应的回调
     * --------------------------------------------------------------
     */
    @Override
    public void onDetectCompletion(FaceStatusNewEnum faceStatusNewEnum, String message,
                                   HashMap<String, ImageInfo> base64ImageCropMap,
                                   HashMap<String, ImageInfo> base64ImageSrcMap) {
        super.onDetectCompletion(faceStatusNewEnum, message, base64ImageCropMap, base64ImageSrcMap);
        // The base handler always runs first; statuses other than OK-with-completion and timeout
        // get no extra handling here.
        if ((faceStatusNewEnum == FaceStatusNewEnum.OK) && mIsCompletion) {
            getBestImage(base64ImageCropMap, base64ImageSrcMap);
        } else if (faceStatusNewEnum == FaceStatusNewEnum.DetectRemindCodeTimeout) { // 超时
            if (mViewBg != null) {
                mViewBg.setVisibility(View.VISIBLE);
            }
            showMessageDialog("人脸图像采集","采集超时");
        }
    }


    /**
     * Either map may be null or empty, and each one is skipped independently in that case.
     */
    private void getBestImage(HashMap<String, ImageInfo> base64ImageCropMap ,HashMap<String, ImageInfo> base64ImageSrcMap) {
        List<Map.Entry<String, ImageInfo>> cropLists = null;
        List<Map.Entry<String, ImageInfo>> srcLists = null;
        // 对剪切图处理
        if (base64ImageCropMap != null && base64ImageCropMap.size() > 0) {
            cropLists = new ArrayList<>(base64ImageCropMap.entrySet());
            Collections.sort(cropLists, new Comparator<Map.Entry<String, ImageInfo>>() {
                // 降序
                @Override
                public int compare(Map.Entry<String, ImageInfo> o1, Map.Entry<String, ImageInfo> o2) {
                    // Keys must have at least three underscore-separated parts, with a number as
                    // the third, or this throws; for example, keys ending in 0.95 and 0.80 sort
                    // with 0.95 first, because o2 is compared to o1 to give descending order.
                    String key1 = o1.getKey().split("_")[2];
                    return Float.valueOf(o2.getKey().split("_")[2]).compareTo(Float.valueOf(key1));
                }
            });
        }
        // 对原图处理
        if (base64ImageSrcMap != null && base64ImageSrcMap.size() > 0) {
            // The success dialog appears only when the source map is non-empty, so an OK result
            // with no source images shows nothing.
            srcLists = new ArrayList<>(base64ImageSrcMap.entrySet());
            Collections.sort(srcLists, new Comparator<Map.Entry<String, ImageInfo>>() {
                // 降序
                @Override
                public int compare(Map.Entry<String, ImageInfo> o1, Map.Entry<String, ImageInfo> o2) {
                    String key1 = o1.getKey().split("_")[2];
                    return Float.valueOf(o2.getKey().split("_")[2]).compareTo(Float.valueOf(key1));
                }
            });
            srcLists.get(0).getValue().getBase64();

            //人脸图像采集成功
            showMessageDialog("人脸图像采集","采集成功");

        }
    }

    /**
     * The builder runs only while the field is null, so the title and message from the first call
     * stay on the dialog for every later call.
     */
    private void showMessageDialog(String title,String message) {
        if (mDefaultDialog == null) {
            DefaultDialog.Builder builder = new DefaultDialog.Builder(FaceDetectExpActivity.this);
            builder
                    .setTitle(title)
                    .setMessage(message)
                    .setNegativeButton("确认",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Confirming dismisses the dialog and then finishes this
                                    // activity, which ends the capture flow.
                                    mDefaultDialog.dismiss();
                                    FaceDetectExpActivity.this.finish();
                                }
                            });
            mDefaultDialog = builder.create();
            mDefaultDialog.setCancelable(true);
        }

        // Dismissing before showing keeps an already visible dialog from being stacked.
        mDefaultDialog.dismiss();
        mDefaultDialog.show();
    }

}
