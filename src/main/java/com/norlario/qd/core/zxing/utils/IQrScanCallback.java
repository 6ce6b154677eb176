/*
 * Lists the callbacks a scan screen supplies. The decode handler calls onGetCropRect on its decode
 * thread and onHandleDecode on the main thread.
 */
package com.norlario.qd.core.zxing.utils;

import android.content.Intent;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;

import com.google.zxing.Result;

/**
 * 扫码页面提供给解码流程的回调。
 */
public interface IQrScanCallback {

    Handler onGetHandler();

    Camera.Size onGetCameraPreviewSize();

    /** 扫描框在（竖屏）预览图中的位置 */
    Rect onGetCropRect();

    /** 解码成功 */
    void onHandleDecode(Result rawResult, Bundle bundle);

    void onSetScanResult(int resultCode, Intent data);
}
