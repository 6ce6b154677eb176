/*
 * Downloads a firmware file, asks the bound band to accept an update, then runs DfuBaseService and
 * shows its progress. initView registers the broadcast receiver and starts DownloadAsync. A
 * successful download posts otaRunner, which writes a command through BleBusiness. An
 * UPDATE_RESULT broadcast with result 0 runs getOtaRunner, which broadcasts START_UPDATE and
 * schedules handler message 2 two seconds later. onHandlerMessage then starts the service with the
 * device MAC and file path. The service's progress and error broadcasts, and this activity's own
 * action broadcasts, end in updateProgress or finish(). isUpdate is shared between these steps and
 * the back key.
 */
package com.norlario.qd.module.qdt.activity.device;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.norlario.qd.core.base.mvp.BaseHeaderActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.business.BleBusiness;
import com.norlario.qd.module.qdt.dialog.OTADialog;
import com.norlario.qd.module.qdt.service.DfuBaseService;
import com.norlario.qd.module.qdt.utils.CommUtils;
import com.norlario.qd.module.qdt.utils.FileUtil;
import com.lidroid.xutils.util.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class OTAActivity extends BaseHeaderActivity implements BaseHeaderActivity.MyHandlerMessageInterface {
    @BindView(R.id.tip)
    protected TextView textTip;
    @BindView(R.id.firmware_update_ble)
    protected ProgressBar bar;
    /**
     * Set only when the update service is started, so every stop call checks it for null first.
     */
    private Intent serviceIntent;
    /**
     * Absolute path of the downloaded firmware, set by downloadFile and later passed to the
     * service as its file path.
     */
    private String path;
    private int version;
    private String version_date;
    private BleBusiness bleBusiness;
    /**
     * True once the update sequence has begun; it blocks a second start and makes the back key
     * show a dialog instead of leaving.
     */
    private boolean isUpdate = false;
    private Dialog otaDialog;

    @Override
    protected int initLayout() {
        return R.layout.qdt_activity_ota;
    }

    @Override
    public void initView() {
        setTitle("便捷青岛");
        bleBusiness = BleBusiness.getInstance();
        // The receiver stays registered until onDestroy, which unregisters it.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(UPDATE_WARE);
        intentFilter.addAction(UPDATE_WARE_ERROR);
        intentFilter.addAction("no.nordicsemi.android.dfu.broadcast.BROADCAST_PROGRESS");
        intentFilter.addAction("no.nordicsemi.android.dfu.broadcast.BROADCAST_ERROR");
        intentFilter.addAction(UPDATE_RESULT);
        intentFilter.addAction(UPDATE_WARE_FAILD);
        registerReceiver(mUpdateWareReceiver, intentFilter);
        bar = (ProgressBar) findViewById(R.id.firmware_update_ble);
        bar.setMax(100);
        Intent intent = getIntent();
        String downFirmwareUrl = intent.getStringExtra("downFirmwareUrl");
        // A missing version extra becomes 0; version and version_date are only forwarded to the
        // update service.
        version = intent.getIntExtra("version", 0);
        version_date = intent.getStringExtra("version_date");
        new DownloadAsync().execute(downFirmwareUrl, "COBANDW3V1.00.BIN");
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Messages sent to handler, from the download thread or from delayed posts, come back on
        // the main thread through onHandlerMessage.
        handler = new StaticHandler(this, this);
    }

    /**
     * Negative values are status codes from the update service, and anything else is a percentage.
     * For example 37 shows "37%" and fills 37 of the bar's maximum of 100. -4 changes nothing. -6
     * and -7 stop the service and close the screen.
     */
    private void updateProgress(int progress) {
        switch (progress) {
            case -1:
                textTip.setText(R.string.str_firmware_connecting);
                break;
            case -2:
                textTip.setText(R.string.str_firmware_start);
                break;
            case -4:
                break;
            case -5:
                textTip.setText(R.string.str_firmware_disconnecting);
                break;
            case -6://升级完成
                textTip.setText(R.string.str_firmware_complete);
                if (serviceIntent != null) {
                    stopService(serviceIntent);
                }
                finish();
                break;
            case -7://升级错误
                textTip.setText(R.string.str_firmware_update_error);
                if (serviceIntent != null) {
                    stopService(serviceIntent);
                }
                finish();
                break;
            default:
                textTip.setText(progress + "%");
                bar.setProgress(progress);
                break;
        }
    }

    private final static String DOWN_COBAND_W3V1 = "COBANDW3V1.00.BIN";
    private final static String UPDATE_WARE = "action.coband.ota.update";
    private final static String UPDATE_WARE_ERROR = "action.coband.ota.update.error";
    private final static String UPDATE_WARE_FAILD = "action.coband.ota.update.faild";
    private final static String UPDATE_RESULT = "action.coband.ota.update.result";//OTA检查更新状态
    private final static String START_UPDATE = "action.coband.ota.update.start";

    @Override
    public void finish() {

        // Every exit path sends this finish broadcast and clears isUpdate, including early exits
        // for low battery or an unsupported device.
        sendBroadcast(new Intent("action.coband.ota.update.finish"));
        isUpdate = false;
        super.finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mUpdateWareReceiver);
    }

    /**
     * Each terminal action shows a toast, stops the service if it was started, and finishes.
     * Progress extras without a value count as 0.
     */
    private final BroadcastReceiver mUpdateWareReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (action.equals(UPDATE_WARE)) {
                ToastUtils.showToast(OTAActivity.this, getString(R.string.str_update_finished));
                if (serviceIntent != null) {
                    stopService(serviceIntent);
                }
                finish();
            } else if (action.equals("no.nordicsemi.android.dfu.broadcast.BROADCAST_PROGRESS")) {
                final int progress = intent.getIntExtra("no.nordicsemi.android.dfu.extra.EXTRA_DATA", 0);
                updateProgress(progress);
            } else if (action
                    .equals("no.nordicsemi.android.dfu.broadcast.BROADCAST_ERROR")) {
                ToastUtils.showToast(OTAActivity.this, getString(R.string.str_unsupport_upgrade_hint));
                if (serviceIntent != null) {
                    stopService(serviceIntent);
                }
                finish();
            } else if (action.equals(UPDATE_RESULT)) {
                // A missing result extra gives -1, and like any value other than 0, 1 or 2 it is
                // ignored.
                int state = intent.getIntExtra("result", -1);
                switch (state) {
                    case 0:
                        // Posted instead of run inline, so it runs on the handler's thread;
                        // isUpdate inside makes repeated result-0 broadcasts start the update only
                        // once.
                        handler.post(getOtaRunner);
                        break;
                    case 1:
                        ToastUtils.showToast(OTAActivity.this, getString(R.string.str_low_bat_hint));
                        finish();
                        break;
                    case 2:
                        ToastUtils.showToast(OTAActivity.this, getString(R.string.str_unsupport_device_ota));
                        finish();
                        break;
                }
            } else if (action.equals(UPDATE_WARE_ERROR)) {
                ToastUtils.showToast(OTAActivity.this, getString(R.string.str_unsupport_device));
                if (serviceIntent != null) {
                    stopService(serviceIntent);
                }
                finish();
            } else if (action.equals(UPDATE_WARE_FAILD)) {
                ToastUtils.showToast(OTAActivity.this, getString(R.string.str_ota_connection_erro));
                if (serviceIntent != null) {
                    stopService(serviceIntent);
                }
                finish();
            }

        }
    };

    private Runnable otaRunner = new Runnable() {
        @Override
        public void run() {
            LogUtils.e("发送升级命令");
            // The command goes to the band over BLE; its reply is expected to come back as an
            // UPDATE_RESULT broadcast.
            bleBusiness.writeDate("A62730");
        }
    };

    private Runnable getOtaRunner = new Runnable() {
        @Override
        public void run() {
            if (!isUpdate) {
                isUpdate = true;
                sendBroadcast(new Intent(START_UPDATE));
                // Message 2 has no case of its own, so it reaches the default branch of
                // onHandlerMessage, which starts the update service after the delay.
                handler.sendEmptyMessageDelayed(2, 2000);
            }

        }
    };

    private void otaDialog() {
        // The submit callback is empty, so the dialog only informs; a later onResume dismisses it
        // through hideDialog.
        otaDialog = new OTADialog(this, getString(R.string.str_update_title), getString(R.string.str_device_tip_update_now), "", "", new OTADialog.OnSubmitListener() {
            @Override
            public void onSubmit() {

            }
        });
        otaDialog.show();
    }

    private class DownloadAsync extends AsyncTask<String, Void, Boolean> {

        @Override
        protected Boolean doInBackground(String... params) {
            // params[0] is the download URL and params[1] a file name; downloadFile ignores that
            // name and always writes to DOWN_COBAND_W3V1.
            return downloadFile(params[0], params[1]);
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // Runs on the main thread after the download: success moves on to the band command,
            // failure only shows an error tip.
            if (aBoolean) {
                handler.post(otaRunner);
            } else {
                textTip.setText(getString(R.string.str_firmware_update_down_erro));
                isUpdate = true;
            }
        }
    }


    public void hideDialog() {
        if (otaDialog != null && otaDialog.isShowing()) {
            otaDialog.dismiss();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        hideDialog();
    }

    /**
     * Runs on the AsyncTask's background thread and returns true only if the whole body was
     * written. Exceptions are caught and logged, so every failure returns false, and the finally
     * block closes the stream and aborts the request.
     */
    public boolean downloadFile(String url, String fileName) {
        boolean complete = false;
        InputStream inputStream = null;
        HttpGet httpGet = null;
        try {
            HttpClient hc = new DefaultHttpClient();
            httpGet = new HttpGet(url);
            HttpResponse response = hc.execute(httpGet);
            int resCode = response.getStatusLine().getStatusCode();//获取状态码
            if (resCode == 200) {
                // getContentLength returns a negative value when the length is unknown; -1 is
                // never larger than the free space, so the download goes ahead.
                long total = response.getEntity().getContentLength();
                long sdFree = FileUtil.getFreeDiskSpace();
                if (total > sdFree) {
                    ToastUtils.showToast(this, R.string.str_tip_sdk_notenough);
                } else {
                   String filePath = getFilesDir() + "/coband/backup/";
		    File destDir = new File(filePath);
                    if (!destDir.exists()) {
                        destDir.mkdirs();
                    }

                    path=filePath+DOWN_COBAND_W3V1;
                    //建立一个新的文件
                    File file = new File(path);
                    // Any earlier copy is removed so the new download fully replaces it.
                    if (file.exists()) {
                        file.delete();
                    }
                    if (file.isDirectory()) { //处理目录
                        File files[] = file.listFiles();
                        for (int i = 0; i < files.length; i++) {
                            files[i].delete();
                        }
                    }
                    // The file is written only when external storage reports MEDIA_MOUNTED;
                    // otherwise complete stays false, even though the target is under
                    // getFilesDir().
                    if (Environment.getExternalStorageState().equals(
                            Environment.MEDIA_MOUNTED)) {
                        inputStream = response.getEntity().getContent();
                        FileOutputStream fileOutputStream = new FileOutputStream(file);
                        byte buffer[] = new byte[1024];
                        int len1 = 0;
                        int pre = 0; //已读取的字节数

                        //开始读取
                        while ((len1 = inputStream.read(buffer)) != -1) {
                            fileOutputStream.write(buffer, 0, len1);
                            // pre holds the running total, so after three full 1024-byte reads
                            // message 1 carries 3072.
                            pre += len1;
                            Message message = Message.obtain();
                            message.what = 1;
                            message.obj = pre;
                            handler.sendMessage(message);
                        }
                        //完毕，关闭所有连接

                        fileOutputStream.flush();
                        fileOutputStream.close();
                        complete = true;
                    }
                }
            } else {
                // Any status other than 200 is passed to the main thread as message 3, which turns
                // it into a toast.
                Message message = Message.obtain();
                message.what = 3;
                message.obj = resCode;
                handler.sendMessage(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (httpGet != null) {
                httpGet.abort();
            }
        }
        return complete;
    }

    @Override
    public void onHandlerMessage(Message msg) {
        switch (msg.what) {
            case 1:
                msg.obj.toString();
                textTip.setText(getString(R.string.str_firmware_update_pre));
                break;
            // Codes of 500 and up get the server-error text, and 300 to 499 share the
            // request-resource text. Below 300, for example 204, no toast is shown.
            case 3:
                int code = (int) msg.obj;
                if (code >= 500) {
                    ToastUtils.showToast(OTAActivity.this, String.format(getString(R.string.str_tip_server_error), code));
                }
                if (code < 500 && code >= 400) {
                    ToastUtils.showToast(OTAActivity.this, String.format(getString(R.string.str_tip_request_resource), code));
                }
                if (code < 400 && code >= 300) {
                    ToastUtils.showToast(OTAActivity.this, String.format(getString(R.string.str_tip_request_resource), code));
                }
                break;
            default:
                //启动固件升级服务
                serviceIntent = new Intent(this, DfuBaseService.class);
                serviceIntent.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_DEVICE_ADDRESS", CommUtils.getBindMac());
                serviceIntent.putExtra("no.nordicsemi.android.dfu.extra.EXTRA_FILE_PATH", path);
                serviceIntent.putExtra("version", version);
                serviceIntent.putExtra("version_date", version_date);
                startService(serviceIntent);
                break;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // While isUpdate is true, the back key is consumed and opens the update dialog instead of
        // closing the activity.
        if (isUpdate) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                otaDialog();
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }


}
