/*
 * Configures XLog to write every level both to logcat and to rotating files under the app root's
 * xlog directory, and wraps each log call so its exceptions never reach the caller. Upload works
 * in two stages: compressLogFile zips the xlog directory on a computation thread and reports the
 * zip path on the main thread, then uploadLogFile adds that file to the caller's params and posts
 * it through XlogNetWork. The Application stored by init is shared state that compression reads,
 * so init must come first.
 */
package com.norlario.xlog;

import android.app.Application;
import android.text.TextUtils;

import com.norlario.xlog.net.XlogNetWork;
import com.elvishew.xlog.LogConfiguration;
import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.LogUtils;
import com.elvishew.xlog.XLog;
import com.elvishew.xlog.flattener.ClassicFlattener;
import com.elvishew.xlog.printer.AndroidPrinter;
import com.elvishew.xlog.printer.Printer;
import com.elvishew.xlog.printer.file.FilePrinter;
import com.elvishew.xlog.printer.file.backup.FileSizeBackupStrategy2;
import com.elvishew.xlog.printer.file.clean.FileLastModifiedCleanStrategy;
import com.elvishew.xlog.printer.file.naming.DateFileNameGenerator;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;

class LogFileImpl implements FileLogInterface {

    private Application application;

    @Override
    public void init(Application application) {
        // Stored first because getApplication and compressLogFile read this field later.
        this.application = application;
        // LogLevel.ALL lets every log level through.
        LogConfiguration config = new LogConfiguration.Builder().
                logLevel(LogLevel.ALL).
                tag("FileLog").
                build();

        Printer androidPrinter = new AndroidPrinter();         // Printer that print the log using android.util.Log
        // Files land in <root>/xlog/ named by date; FileSizeBackupStrategy2 gets a size of 1024 *
        // 1024 = 1,048,576 bytes and a count of 10, and the clean strategy gets 7 * 24 * 60 * 60 *
        // 1000 = 604,800,000 ms, which is seven days.
        Printer filePrinter = new FilePrinter                  // Printer that print the log to the file system
                .Builder(FileUtil.getRootDirPath(application) + FileUtil.XLOG_PATH)         // Specify the path to save log file
                .fileNameGenerator(new DateFileNameGenerator())
                .backupStrategy(new FileSizeBackupStrategy2(1024 * 1024, 10))
                .cleanStrategy(new FileLastModifiedCleanStrategy(7 * 24 * 60 * 60 * 1000))
                .flattener(new ClassicFlattener())
                .build();

        // Both printers receive each log, so every message goes to logcat and to file.
        XLog.init(
                config,
                new Printer[]{
                        androidPrinter,
                        filePrinter
                });
    }

    @Override
    public Application getApplication() {
        return application;
    }

    @Override
    public void i(Object object) {
        // Exceptions are swallowed silently here and in the other wrappers, except i(String),
        // which prints the stack trace.
        try {
            XLog.i(object);
        } catch (Exception e) {
        }
    }

    @Override
    public void i(String text) {
        try {
            XLog.i(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void iWithStack(String text) {
        // Builds a one-off logger for this call, so the thread, border and stack-trace settings do
        // not change the global configuration used by the plain i and e methods.
        try {
            //有线程信息、边框信息、堆栈信息，而且堆栈中有10行
            XLog.enableThreadInfo()
                    .enableBorder()
                    .enableStackTrace(10)
                    .borderFormatter(new MyBorderFormatter())
                    .i(text);
        } catch (Exception e) {
        }
    }

    @Override
    public void i(String tag, Object object) {
        try {
            XLog.tag(tag).i(object);
        } catch (Exception e) {
        }
    }

    @Override
    public void i(String tag, String text) {
        try {
            XLog.tag(tag).i(text);
        } catch (Exception e) {
        }
    }

    @Override
    public void e(Object object) {
        try {
            XLog.e(object);
        } catch (Exception e) {
        }
    }

    @Override
    public void e(String text) {
        try {
            XLog.e(text);
        } catch (Exception e) {
        }
    }

    @Override
    public void eWithStack(String text) {
        try {
            //有线程信息、边框信息、堆栈信息
            XLog.enableThreadInfo()
                    .enableBorder()
                    .enableStackTrace(0)
                    .borderFormatter(new MyBorderFormatter())
                    .e(text);
        } catch (Exception e) {
        }
    }

    @Override
    public void e(String tag, Object object) {
        try {
            XLog.tag(tag).e(object);
        } catch (Exception e) {
        }
    }

    @Override
    public void e(String tag, String text) {
        try {
            XLog.tag(tag).e(text);
        } catch (Exception e) {
        }
    }

    @Override
    public void uploadLogFile(final HashMap<String, Object> params,
                              final XlogNetWork.ReqCallBack callBack) {
        try {
            // Null or empty params end the call without invoking callBack, so the caller gets no
            // success or failure notice.
            if (params == null || params.isEmpty()) {
                return;
            }
            compressLogFile(new CompressLogFileListener() {
                @Override
                public void onResult(int resultCode, String filePath) {
                    // Code 0 means zipping failed; the failure is only logged and callBack is not
                    // invoked.
                    if (resultCode == 0) {
                        i("compressLogFile fail ");
                        return;
                    }
                    // Mutates the caller's map: the zip is added under "file", so XlogNetWork
                    // sends it as a file part next to the other entries.
                    params.put("file", new File(filePath));
                    XlogNetWork.getInstance().uploadZipFile(params, new XlogNetWork.ReqCallBack<String>() {
                        @Override
                        public void onReqSuccess(String result) {
                            i("uploadZipFile succ " + result);
                            if (callBack != null) {
                                callBack.onReqSuccess(result);
                            }
                        }

                        @Override
                        public void onReqFailed(String errorMsg) {
                            i("uploadZipFile fail " + errorMsg);
                            if (callBack != null) {
                                callBack.onReqFailed(errorMsg);
                            }
                        }
                    });
                }
            });
        } catch (Exception e) {
        }
    }

    private void compressLogFile(final CompressLogFileListener listener) {
        try {
            // Zipping runs on a computation thread and the result is delivered on the main thread,
            // so the listener and the upload it starts run there.
            Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                    // Zips the whole xlog directory that the FilePrinter writes into.
                    String sourcePath = FileUtil.getRootDirPath(application) + FileUtil.XLOG_PATH;
                    String zipFilePath = "";
                    try {
                        String zipDir = FileUtil.getRootDirPath(application) + FileUtil.XLOG_ZIP_PATH;
                        // The zip goes to <root>/xlogzip/<current millis>.zip, so each call
                        // normally makes a new archive rather than overwriting an older one.
                        zipFilePath = zipDir + System.currentTimeMillis() + ".zip";
                        LogUtils.compress(sourcePath, zipFilePath);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any compression error becomes an empty path, which the consumer maps to
                        // result code 0.
                        zipFilePath = "";
                    }
                    emitter.onNext(zipFilePath);
                }
            }).subscribeOn(Schedulers.computation()) // 指定被观察者的工作线程
                    .observeOn(AndroidSchedulers.mainThread()) // 指定观察者的工作线程
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String filePath) throws Exception {
                            if (listener != null) {
                                // Maps the path to a code: "" gives 0 for failure and a real zip
                                // path gives 1.
                                listener.onResult(TextUtils.isEmpty(filePath) ? 0 : 1, filePath);
                            }
                        }
                    });
        } catch (Exception e) {
            // Only failures while building the Observable chain reach here; errors during zipping
            // are caught inside subscribe.
            if (listener != null) {
                listener.onResult(0, "");
            }
        }
    }

    /**
     * resultCode is 1 with the zip path on success and 0 with an empty path otherwise.
     */
    public interface CompressLogFileListener {
        void onResult(int resultCode, String filePath);
    }
}
