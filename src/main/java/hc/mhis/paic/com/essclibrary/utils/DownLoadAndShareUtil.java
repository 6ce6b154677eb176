/*
 * Turns a JSON request from a page in a WebView into a file. The request carries base64 data, a
 * file name, a file type, a share flag and the name of a JavaScript callback. The decoded bytes
 * are written to a Downloads directory, or handed to the system document picker, and may then be
 * shared through a chooser. The result is reported by running Hybrid.<callBack>(...) in the
 * WebView. All request values and the open streams live in static fields, so jsonToBean has to run
 * before any method that reads them. On Android Q and above, saving happens in two calls:
 * selectFilePathOrShare leaves the decoded bytes in bis, and saveFileAndCallbackH5 or
 * cancelSaveFile consumes or closes them.
 */
package hc.mhis.paic.com.essclibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.WebView;

import android.support.annotation.Keep;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import zalvalin.permissions.OnPermissionCallback;
import zalvalin.permissions.XXPermissions;
import zalvalin.pingan.ai.request.biap.net.LogUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;

@Keep
public class DownLoadAndShareUtil {
    /**
     * Keys are lowercase suffixes without the dot, and the lookup is case-sensitive. For example,
     * "pdf" gives "application/pdf", while "PDF" misses and falls back to the wildcard type.
     */
    @Keep
    private static HashMap<String, String> mFileTypes = new HashMap<String, String>();

    static {
        mFileTypes.put("3gp", "video/3gpp");
        mFileTypes.put("apk", "application/vnd.android.package-archive");
        mFileTypes.put("asf", "video/x-ms-asf");
        mFileTypes.put("avi", "video/x-msvideo");
        mFileTypes.put("bin", "application/octet-stream");
        mFileTypes.put("bmp", "image/bmp");
        mFileTypes.put("c", "text/plain");
        mFileTypes.put("class", "application/octet-stream");
        mFileTypes.put("conf", "text/plain");
        mFileTypes.put("cpp", "text/plain");
        mFileTypes.put("doc", "application/msword");
        mFileTypes.put("exe", "application/octet-stream");
        mFileTypes.put("gif", "image/gif");
        mFileTypes.put("gtar", "application/x-gtar");
        mFileTypes.put("gz", "application/x-gzip");
        mFileTypes.put("h", "text/plain");
        mFileTypes.put("htm", "text/html");
        mFileTypes.put("html", "text/html");
        mFileTypes.put("jar", "application/java-archive");
        mFileTypes.put("java", "text/plain");
        mFileTypes.put("jpeg", "image/jpeg");
        mFileTypes.put("jpg", "image/jpeg");
        mFileTypes.put("js", "application/x-javascript");
        mFileTypes.put("log", "text/plain");
        mFileTypes.put("m3u", "audio/x-mpegurl");
        mFileTypes.put("m4a", "audio/mp4a-latm");
        mFileTypes.put("m4b", "audio/mp4a-latm");
        mFileTypes.put("m4p", "audio/mp4a-latm");
        mFileTypes.put("m4u", "video/vnd.mpegurl");
        mFileTypes.put("m4v", "video/x-m4v");
        mFileTypes.put("mov", "video/quicktime");
        mFileTypes.put("mp2", "audio/x-mpeg");
        mFileTypes.put("mp3", "audio/x-mpeg");
        mFileTypes.put("mp4", "video/mp4");
        mFileTypes.put("mpc", "application/vnd.mpohun.certificate");
        mFileTypes.put("mpe", "video/mpeg");
        mFileTypes.put("mpeg", "video/mpeg");
        mFileTypes.put("mpg", "video/mpeg");
        mFileTypes.put("mpg4", "video/mp4");
        mFileTypes.put("mpga", "audio/mpeg");
        mFileTypes.put("msg", "application/vnd.ms-outlook");
        mFileTypes.put("ogg", "audio/ogg");
        mFileTypes.put("pdf", "application/pdf");
        mFileTypes.put("png", "image/png");
        mFileTypes.put("pps", "application/vnd.ms-powerpoint");
        mFileTypes.put("ppt", "application/vnd.ms-powerpoint");
        mFileTypes.put("prop", "text/plain");
        mFileTypes.put("rar", "application/x-rar-compressed");
        mFileTypes.put("rc", "text/plain");
        mFileTypes.put("rmvb", "audio/x-pn-realaudio");
        mFileTypes.put("rtf", "application/rtf");
        mFileTypes.put("sh", "text/plain");
        mFileTypes.put("tar", "application/x-tar");
        mFileTypes.put("tgz", "application/x-compressed");
        mFileTypes.put("txt", "text/plain");
        mFileTypes.put("wav", "audio/x-wav");
        mFileTypes.put("wma", "audio/x-ms-wma");
        mFileTypes.put("wmv", "audio/x-ms-wmv");
        mFileTypes.put("wps", "application/vnd.ms-works");
        mFileTypes.put("xml", "text/plain");
        mFileTypes.put("z", "application/x-compress");
        mFileTypes.put("zip", "application/zip");
    }

    /**
     * 输入流
     */
    @Keep
    private static BufferedInputStream bis;
    /**
     * 输出流
     */
    @Keep
    private static BufferedOutputStream bos;
    /**
     * Along with bis and bos, this is shared between the write methods and iOClose, so whichever
     * streams were last assigned are the ones closed.
     */
    @Keep
    private static FileOutputStream fos;
    /**
     * base64通过json传入转化来的参数
     */
    @Keep
    private static String sBase64Content;
    /**
     * Serves twice: as the extension appended to the file name, and as the key for the MIME
     * lookup.
     */
    @Keep
    private static String sFileType;
    @Keep
    private static String sFileName;
    /**
     * Only the exact string "1" triggers sharing; null, empty or any other value does not.
     */
    @Keep
    private static String sIsShare;
    /**
     * 保存后回调到h5的名称
     */
    @Keep
    private static String sCallBack;
    /**
     * 获取下载路径
     */
    @Keep
    private static String sDownLoadPath;
    /**
     * 下载的文件
     */
    @Keep
    private static File sDownLoadFile;


    /**
     * 根据文件后缀名获得对应的MIME类型。
     *
     * @param suffix
     * @return
     */
    @Keep
    public static String getFileType(String suffix) {
        // A null or empty suffix never touches the map and keeps the wildcard type.
        String type = "*/*";
        if (!TextUtils.isEmpty(suffix)) {
            type = mFileTypes.get(suffix);
            // 未知后缀名使用通配类型
            if (type == null) {
                type = "*/*";
            }
        }
        return type;
    }

    /**
     * 分享文件
     *
     * @param activity
     * @param shareFile
     * @param suffix
     */
    @Keep
    private static void ShareFile(Context activity, File shareFile, String suffix) {
        // A null or missing file is skipped silently: no chooser opens and no callback is sent.
        if (shareFile != null && shareFile.exists()) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // The same URI serves as both EXTRA_STREAM and the intent data, so the receiving app
            // reads the file through it under the granted URI permission.
            Uri uri = UriUtils.getFileUri(activity, shareFile);
            // 添加uri 才可以保证对应的文件进行分享
            //一般情况下需要匹配不同的分享应用，设置不同的intent的type
            //可以是纯文本，图片，二进制流等
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            // 给目标应用一个临时授权
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            String fileType = getFileType(suffix);
            LogUtils.e("fileType", fileType + "BB");
            intent.setDataAndType(uri, fileType);
            // The NEW_TASK flag added above lets this start from a non-Activity Context as well.
            activity.startActivity(Intent.createChooser(intent, "分享到"));
        }
    }

    /**
     * Every call overwrites all five request fields, and a key missing from the JSON leaves its
     * field null. Only "data" is mandatory: a null or empty value throws, which callers turn into
     * a failure callback.
     */
    @Keep
    private static void jsonToBean(String json) throws Exception {
        // 解析原始参数
        HashMap<String, String> hashMap = JSONObject.parseObject(json, HashMap.class);
        sBase64Content = hashMap.get("data");
        sFileType = hashMap.get("fileType");
        sFileName = hashMap.get("fileName");
        sIsShare = hashMap.get("isShare");
        sCallBack = hashMap.get("callBack");
        LogUtils.e("down", sBase64Content);
        LogUtils.e("down", sFileType);
        LogUtils.e("down", sFileName);
        LogUtils.e("down", sIsShare);
        LogUtils.e("down", sCallBack);
        if (TextUtils.isEmpty(sBase64Content)) {
            throw new Exception("content is null");
        }
    }

    /**
     * 下载文件和分享文件
     */
    @Deprecated
    @Keep
    public static void downLoadAndShareFile(final String param, final WebView webView, final Handler mHandler, final Activity context) {
        // Nothing is parsed or written until storage permission is granted; the whole job runs
        // inside onGranted.
        XXPermissions.with(context)
                .permission(PermissionUtils.getReadMediaImage(context), "android.permission.WRITE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {
                    // Order matters here: parse, write, report success, then share. Any exception
                    // along the way skips the remaining steps and reports failure instead.
                    @Override
                    @Keep
                    public void onGranted(@NonNull List<String> permissions, boolean all) {
                        try {
                            // 解析原始参数,保存原始参数
                            jsonToBean(param);
                            // 解码数据
                            downLoadFile(sBase64Content, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(),
                                    sFileName, sFileType);
                            // 回调给H5是否下载成功
                            callBackToH5(webView, mHandler, false);

                            // isShare 是否分享 需要分享就分享
                            if (!TextUtils.isEmpty(sIsShare) && "1".equals(sIsShare) && sDownLoadFile != null) {
                                // The file type doubles as the share MIME key.
                                ShareFile(context, sDownLoadFile, sFileType);
                            }

                        } catch (Exception e) {
                            LogUtils.e("fileerror", e.toString());
                            // 解析失败
                            callBackToH5(webView, mHandler, true);
                        } finally {
                            // Runs on success and on failure, so the streams opened by
                            // downLoadFile are closed before the next request.
                            iOClose();
                        }
                    }

                    @Override
                    @Keep
                    public void onDenied(@NonNull List<String> permissions, boolean never) {
                        // On denial only the tips dialog is shown; callBackToH5 is not called, so
                        // the page gets no result.
                        OnPermissionCallback.super.onDenied(permissions, never);
                        PermissionUtils.showPermissionTipsDialog(context.getFragmentManager());
                    }


                });
    }

    /**
     * 根据不同的安卓系统版本执行不同的逻辑
     *
     * @param param
     * @param webView
     * @param mHandler
     * @param activity
     * @param requestCode
     */
    @Keep
    public static void downLoadAndShareFile(final String param, final WebView webView, final Handler mHandler, final Activity activity, int requestCode) {
        // From Q (API 29) on, this avoids the public Downloads directory. Sharing uses the
        // app-specific directory and saving goes through the system picker, with no permission
        // request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            selectFilePathOrShare(param, webView, mHandler, activity, requestCode);
        } else {
            downLoadAndShareFile(param, webView, mHandler, activity);
        }
    }

    /**
     * 可以执行下载和分享的逻辑
     *
     * @param param
     * @param webView
     * @param mHandler
     * @param activity
     * @param requestCode
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Keep
    public static void selectFilePathOrShare(final String param, final WebView webView, final Handler mHandler, final Activity activity, int requestCode) {
        // Parsing, decoding and writing all happen before any callback. Any exception, including
        // malformed base64 from Base64.decode, lands in the catch and reports failure.
        try {
            jsonToBean(param);
            // 如果是分享直接分享
            if (TextUtils.equals("1", sIsShare)) {
                // 先下载到私有目录
                downLoadFile(sBase64Content, activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(),
                        sFileName, sFileType);
                // 回调给H5是否下载成功
                callBackToH5(webView, mHandler, false);
                // Only set if downLoadFile passed its path check, since it throws before assigning
                // a rejected path.
                if (sDownLoadFile != null) {
                    ShareFile(activity, sDownLoadFile, sFileType);
                }
            } else {
                // 下载直接调用别人的系统
                byte[] decode = Base64.decode(sBase64Content, Base64.DEFAULT);
                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(decode);
                bis = new BufferedInputStream(byteArrayInputStream);
                Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // The picker filter comes from the suffix map, so an unknown type shows all
                // documents.
                intent.setType(getFileType(sFileType));
                // This is where you can set the name of a file you want to create
                intent.putExtra(Intent.EXTRA_TITLE, sFileName + "." + sFileType);
                // The outcome returns to the activity's result handler under requestCode, not to
                // this class.
                activity.startActivityForResult(intent, requestCode);
            }
        } catch (Exception e) {
            LogUtils.e("fileerror", e.toString());
            // 解析失败
            callBackToH5(webView, mHandler, true);
        }
    }

    /**
     * 关闭流
     */
    @Keep
    private static void iOClose() {
        // 关闭流
        try {
            // Each stream is checked separately, because a given path may have opened only some of
            // them; the save path, for instance, sets bis and bos but never fos.
            if (bis != null) {
                bis.close();
            }
            if (fos != null) {
                fos.close();
            }
            if (bos != null) {
                bos.close();
            }
        } catch (IOException e) {
            LogUtils.e("colseerror", e.toString());
        }
    }

    /**
     * 下载数据
     *
     * @param content
     * @param url
     * @param fileName
     * @param fileType
     * @throws IOException
     */
    @Keep
    private static void downLoadFile(String content, String url, String fileName, String fileType) throws IOException {
        // Base64.DEFAULT tolerates line breaks in the input.
        byte[] decode = Base64.decode(content, Base64.DEFAULT);
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(decode);
        // 开始下载
        bis = new BufferedInputStream(byteArrayInputStream);
        // Built by plain concatenation. For example, ".../Download", "a" and "pdf" give
        // ".../Download/a.pdf"; sDownLoadPath is also the value sent to the page on success.
        sDownLoadPath = url + "/" + fileName + "." + fileType;
        LogUtils.e("downloadpath", sDownLoadPath);
        File targetFile = new File(sDownLoadPath);
        // 文件必须位于下载目录之内
        String basePath = new File(url).getCanonicalPath();
        if (!targetFile.getCanonicalPath().startsWith(basePath + File.separator)) {
            throw new IOException("invalid file path");
        }
        // Assigned only after the check, so a rejected path leaves the previous request's file in
        // place.
        sDownLoadFile = targetFile;
        // 路径是否存在
        File parentFile = sDownLoadFile.getParentFile();
        if (!parentFile.exists()) {
            // Creates the base directory when it does not exist yet, for example the app-specific
            // Downloads directory on first use.
            parentFile.mkdirs();
        }
        // FileOutputStream truncates an existing file of the same name, so repeating a request
        // overwrites that file.
        fos = new FileOutputStream(sDownLoadFile);
        bos = new BufferedOutputStream(fos);
        int len = 0;
        byte[] byt = new byte[1024];
        // Copies in 1 KB chunks until read returns -1.
        while ((len = bis.read(byt)) != -1) {
            bos.write(byt, 0, len);
        }
        // Flushes but does not close; closing is left to iOClose.
        bos.flush();
    }

    /**
     * 执行下载和分享后回调H5保存的回调
     *
     * @param isFail
     */
    @Keep
    private static void callBackToH5(WebView webView, Handler mHandler, boolean isFail) {
        // 回调给H5是否保存成功
        if (webView != null && mHandler != null && !TextUtils.isEmpty(sCallBack)) {
            // Reached only when the WebView, the Handler and a callback name are all present;
            // otherwise nothing is reported.
            final HashMap<String, String> newHashMap = new HashMap<>();
            if (isFail) {
                newHashMap.put("result", "操作失败");
                LogUtils.e("-----------------DownLoadFail------------------");
            } else {
                // On the Q save path this may be an empty string, when the picked URI could not be
                // turned into a File.
                newHashMap.put("result", sDownLoadPath);
                LogUtils.e("--------------------DownLoadSuccess------------------------");
            }
            // Wraps the JSON in a single-quoted JavaScript string literal. Backslashes are doubled
            // before quotes are escaped; in the reverse order the backslash added for each quote
            // would itself be doubled. For example, a result of a'b becomes '{"result":"a\'b"}'.
            // WriteMapNullValue keeps "result":null if no path was set.
            final String dowloadResult = "'" + JSONObject.toJSONString(newHashMap, SerializerFeature.WriteMapNullValue)
                    .replace("\\", "\\\\").replace("'", "\\'") + "'";
            // Posting moves loadUrl onto the Handler's looper thread instead of the caller's, such
            // as the permission callback's thread.
            mHandler.post(new Runnable() {
                @Override
                @Keep
                public void run() {
                    // sCallBack is read when the Runnable runs, not when it is posted.
                    webView.loadUrl("javascript:Hybrid." + sCallBack + "(" + dowloadResult + ")");
                    LogUtils.e("--------------------DownLoadAndBack------------------------");
                }
            });
        }
    }


    /**
     * 取消保存文件
     *
     * @param webView
     * @param mHandler
     */
    @Keep
    public static void cancelSaveFile(final WebView webView, final Handler mHandler) {
        // Closes the bytes still open from the picker branch and always reports failure to the
        // page.
        iOClose();
        callBackToH5(webView, mHandler, true);
    }

    /**
     * 保存数据并回调h5
     *
     * @param uri
     * @param outputStream
     * @param webView
     * @param mHandler
     */
    @Keep
    public static void saveFileAndCallbackH5(Uri uri, OutputStream outputStream, final WebView webView, final Handler mHandler) {
        // uri2File may yield null; the path then becomes "" and is reported as the success result.
        sDownLoadFile = UriUtils.uri2File(webView.getContext(), uri);
        sDownLoadPath = sDownLoadFile != null ? sDownLoadFile.getAbsolutePath() : "";

        LogUtils.d("获取数据");
        try {
            // Wrapping the caller's stream means iOClose also closes outputStream, because closing
            // a BufferedOutputStream closes the stream underneath.
            bos = new BufferedOutputStream(outputStream);
            int len = 0;
            byte[] byt = new byte[1024];
            // Requires bis from selectFilePathOrShare's save branch. If bis is null, the resulting
            // NullPointerException is not an IOException, so it escapes this catch.
            while ((len = bis.read(byt)) != -1) {
                bos.write(byt, 0, len);
            }
            bos.flush();
            // 回调给H5
            callBackToH5(webView, mHandler, false);
        } catch (IOException e) {
            e.printStackTrace();
            LogUtils.d("写入数据失败");
            callBackToH5(webView, mHandler, true);
        } finally {
            // 关闭流
            iOClose();
        }
    }

    /**
     * 重新下载和保存文件并回调h5
     *
     * @param activity
     * @param webView
     * @param mHandler
     */
    @Keep
    public static void reDownloadFileAndCallback(Activity activity, final WebView webView, final Handler mHandler) {
        // A null sBase64Content means no request has been parsed in this process, so there is
        // nothing to write and failure is reported.
        if (sBase64Content == null) {
            // 取消直接回调本地文件不存在
            LogUtils.d("取消操作");
            // 清空流
            cancelSaveFile(webView, mHandler);
        } else {
            // 重新下载
            XXPermissions.with(activity)
                    .permission(PermissionUtils.getReadMediaImage(activity), "android.permission.WRITE_EXTERNAL_STORAGE")
                    .request(new OnPermissionCallback() {
                        @Override
                        @Keep
                        public void onGranted(@NonNull List<String> permissions, boolean all) {
                            LogUtils.d("下载文件");
                            try {
                                // Same path check and overwrite behavior as the first download; a
                                // rejected name ends in the failure callback.
                                downLoadFile(sBase64Content, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(),
                                        sFileName, sFileType);
                                // 回调给H5是否下载成功
                                callBackToH5(webView, mHandler, false);
                            } catch (Exception e) {
                                e.printStackTrace();

                                LogUtils.d("下载失败");
                                // 解析失败
                                callBackToH5(webView, mHandler, true);
                            }
                        }

                        @Override
                        @Keep
                        public void onDenied(@NonNull List<String> permissions, boolean never) {
                            OnPermissionCallback.super.onDenied(permissions, never);
                            // As in the first download path, denial shows the dialog and sends no
                            // callback.
                            PermissionUtils.showPermissionTipsDialog(activity.getFragmentManager());
                        }


                    });


        }
    }
}
