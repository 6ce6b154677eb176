/*
 * Launches a gallery, camera or video-capture activity for a page's file chooser, each with its
 * own request code so the result handler can tell them apart. Two callback forms are carried
 * through unchanged: one for a single Uri and one for a Uri array. Every launch goes through
 * start, so all three share the same fallback when nothing can handle the intent.
 */
package hc.mhis.paic.com.essclibrary.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.ValueCallback;

import android.support.annotation.Keep;

/**
 * H5 选择文件：打开相册、相机或录像；选择结果由 EsscWebChromeClient.onActivityResult 交回页面。
 * 无法打开时（或取消时）回调 null，页面的文件选择结束。
 */
@Keep
public class UploadFileUtils {

    /** 相册 */
    public static final int REQUEST_PICK_PIC = 2;
    /** 拍照 */
    public static final int REQUEST_TAKE_PHOTO = 3;
    /** 录像 */
    public static final int REQUEST_VIDEO = 4;

    @Keep
    public static void upLoadPic(Activity activity, Context context, ValueCallback<Uri> below, ValueCallback<Uri[]> aboveL) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        start(activity, intent, REQUEST_PICK_PIC, below, aboveL);
    }

    @Keep
    public static void upLoadTakePhoto(Activity activity, Context context, ValueCallback<Uri> below, ValueCallback<Uri[]> aboveL) {
        start(activity, new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_TAKE_PHOTO, below, aboveL);
    }

    @Keep
    public static void upLoadVideo(Activity activity, Context context, ValueCallback<Uri> below, ValueCallback<Uri[]> aboveL) {
        start(activity, new Intent(MediaStore.ACTION_VIDEO_CAPTURE), REQUEST_VIDEO, below, aboveL);
    }

    /**
     * 取消选择：两种回调都交回 null
     */
    @Keep
    public static void upLoadCancle(ValueCallback<Uri> below, ValueCallback<Uri[]> aboveL) {
        // Either callback may be null; each non-null one is answered with null so the page's
        // pending chooser finishes instead of waiting.
        if (below != null) {
            below.onReceiveValue(null);
        }
        if (aboveL != null) {
            aboveL.onReceiveValue(null);
        }
    }

    /**
     * When no installed activity handles the intent, no result will ever arrive, so the callbacks
     * are released at once.
     */
    private static void start(Activity activity, Intent intent, int requestCode, ValueCallback<Uri> below, ValueCallback<Uri[]> aboveL) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            upLoadCancle(below, aboveL);
        }
    }
}
