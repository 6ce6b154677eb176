/*
 * Fragment that hosts a camera preview for barcode scanning. Once the preview surface exists,
 * initCamera opens the camera through CameraManager and creates a CaptureActivityHandler, which
 * calls back into handleDecode with each result. Results reach the AnalyzeCallback only while
 * netFlag is true; otherwise decoding restarts. A connectivity receiver registered in onCreate
 * toggles netFlag and the no-network banner through onHaveNet and onNoNet. A ten-second countdown
 * updates the tip text and finally turns it into a help button that finishes the activity with a
 * help result.
 */
package hc.mhis.paic.com.essclibrary.scancode.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.support.annotation.Keep;

import zalvalin.google.essczxing.BarcodeFormat;
import zalvalin.google.essczxing.Result;
import zalvalin.pingan.ai.request.biap.bean.ScanCodeReultBean;
import zalvalin.pingan.ai.request.biap.net.LogUtils;

import hc.mhis.paic.com.essclibrary.R;
import hc.mhis.paic.com.essclibrary.listener.NetWorkListener;
import hc.mhis.paic.com.essclibrary.receiver.NetworkChangeReceiver;
import hc.mhis.paic.com.essclibrary.scancode.camera.CameraManager;
import hc.mhis.paic.com.essclibrary.scancode.decoding.CaptureActivityHandler;
import com.norlario.qd.core.zxing.utils.InactivityTimer;
import hc.mhis.paic.com.essclibrary.scancode.view.ViewfinderView;

import java.util.Vector;

@Keep
public class CaptureFragment extends Fragment implements SurfaceHolder.Callback, View.OnClickListener, NetWorkListener {
    /**
     * Notified once per initCamera attempt: with the exception on failure, or with null on
     * success.
     */
    @Nullable
    @Keep
    CameraInitCallBack callBack;
    /**
     * Created once the camera opens and cleared in onPause, so the next initCamera builds a fresh
     * one.
     */
    @Keep
    private CaptureActivityHandler handler;
    @Keep
    private ViewfinderView viewfinderView;
    /**
     * Decides whether onResume can open the camera at once or must wait for surfaceCreated.
     */
    @Keep
    private boolean hasSurface;
    @Keep
    private Vector<BarcodeFormat> decodeFormats;
    @Keep
    private String characterSet;
    @Keep
    private InactivityTimer inactivityTimer;
    @Keep
    private boolean vibrate;
    @Keep
    private static final long VIBRATE_DURATION = 200L;
    @Keep
    private CodeUtils.AnalyzeCallback analyzeCallback;
    @Keep
    private NetworkChangeReceiver networkChangeReceiver;
    /**
     * Starts true, so results are delivered until the receiver reports no network.
     */
    @Keep
    private boolean netFlag = true;
    @Keep
    private SurfaceView surfaceView;
    @Keep
    private SurfaceHolder surfaceHolder;
    @Keep
    private TextView mTvTips, mTvNoNet;
    @Keep
    private IntentFilter intentFilter;
    @Keep
    private Camera camera;
    /**
     * Ten-second countdown ticking every second, started in onCreateView.
     */
    @Keep
    private CountDownTimer timer = new CountDownTimer(10000, 1000) {
        @Keep
        @Override
        public void onTick(long millisUntilFinished) {
            // The text switches once less than 6000 ms remain, about four seconds in; later ticks
            // set the same text again.
            if (millisUntilFinished < 6000)
                mTvTips.setText("请对准二维码/条码，耐心等待");
        }

        @Keep
        @Override
        public void onFinish() {
            // At the end the tip becomes a clickable help prompt, which onClick answers.
            mTvTips.setText("未扫描到二维码？获得帮助");
            mTvTips.setBackgroundResource(R.drawable.essc_corner_scanhelp);
            mTvTips.setEnabled(true);
        }
    };

    @Keep
    public CaptureFragment() {

    }

    @Keep
    private void initCamera(SurfaceHolder surfaceHolder) {
        try {
            // openDriver must succeed before getCamera returns the device used by the orientation
            // and scaling steps below.
            CameraManager.get().openDriver(surfaceHolder);
            camera = CameraManager.get().getCamera();
            CameraManager.get().setCameraDisplayOrientation(getActivity(), 0, camera);
            CameraManager.get().transformSurfaceSize(getActivity(), surfaceView, camera);
            // The surface is stretched only when an X transform is reported; getScalePreX is
            // divided by the view width, so 1440 over 1080 gives a scale of about 1.33, and zero
            // values skip each adjustment.
            if (CameraManager.get().isTransformX()) {
                if (CameraManager.get().getScalePreX() != 0)
                    surfaceView.setScaleX((float) (CameraManager.get().getScalePreX()) / surfaceView.getWidth());
                if (CameraManager.get().getTranslateX() != 0)
                    surfaceView.setTranslationX(CameraManager.get().getTranslateX());
            }
        } catch (Exception ioe) {
            // Any exception above is reported, and the method returns before a handler exists, so
            // no decoding starts.
            if (callBack != null) {
                callBack.callBack(ioe);
            }
            return;
        }
        if (callBack != null) {
            callBack.callBack(null);
        }
        // An existing handler is reused, so repeated calls don't stack handlers.
        if (handler == null) {
            handler = new CaptureActivityHandler(this, decodeFormats,
                    characterSet, viewfinderView);
        }
    }

    @Keep
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initCamera, which relies on CameraManager.get().
        CameraManager.init(getActivity().getApplication());
        hasSurface = false;
        inactivityTimer = new InactivityTimer(getActivity());
        //初始化网络监听
        initNetWork();

    }

    @Keep
    private void initNetWork() {
        intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        networkChangeReceiver = new NetworkChangeReceiver(this);
        // Registered on the activity, so onDestroy must unregister it from the same activity.
        getActivity().registerReceiver(networkChangeReceiver, intentFilter);
    }

    @Nullable
    @Keep
    @Override
    public View onCreateView( LayoutInflater inflater,  @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        View view = null;
        if (bundle != null) {
            // A layout_id other than -1 replaces the default layout; either layout must contain
            // the four view ids looked up below.
            int layoutId = bundle.getInt("layout_id");
            if (layoutId != -1) {
                view = inflater.inflate(layoutId, null);
            }
        }
        if (view == null) {
            view = inflater.inflate(R.layout.essc_fragment_capture, null);
        }
        viewfinderView = (ViewfinderView) view.findViewById(R.id.viewfinder_view);
        surfaceView = (SurfaceView) view.findViewById(R.id.preview_view);
        mTvTips = (TextView) view.findViewById(R.id.tv_scan_tip);
        mTvNoNet = (TextView) view.findViewById(R.id.tv_no_net);
        mTvTips.setOnClickListener(this);
        // Disabled until the countdown finishes, so tapping the tip early does nothing.
        mTvTips.setEnabled(false);
        // Kept for onResume, which may open the camera with it directly.
        surfaceHolder = surfaceView.getHolder();
        timer.start();
        return view;
    }

    @Keep
    @Override
    public void onClick(View v) {
        LogUtils.e("scan", "help");
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Packs code "002" and text "help" under the key scanresult as the activity's result.
        bundle.putSerializable("scanresult", new ScanCodeReultBean("002", "help"));
        intent.putExtras(bundle);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Keep
    @Override
    public void onResume() {
        super.onResume();
        // If the surface survived the pause, the camera opens now; otherwise surfaceCreated will
        // call initCamera.
        if (hasSurface) {
            LogUtils.e("init");
            initCamera(surfaceHolder);
        } else {
            LogUtils.e("initelse");
            surfaceHolder.addCallback(this);
            // The push-buffers type is needed for camera previews on old Android versions and
            // ignored on newer ones.
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        // Reset after initCamera, so a handler created in this call received the previous values.
        decodeFormats = null;
        characterSet = null;

        vibrate = true;
    }

    @Keep
    @Override
    public void onPause() {
        super.onPause();
        LogUtils.e("close");
        // Decoding stops before the camera is released; clearing the field lets initCamera create
        // a new handler on resume.
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        CameraManager.get().closeDriver();
    }

    @Keep
    @Override
    public void onDestroy() {
        super.onDestroy();
        inactivityTimer.shutdown();
        // The timer is set to null here, so nothing may touch it after destruction.
        timer.cancel();
        timer = null;
        // Unregistered from getActivity(), the activity it was registered on in onCreate.
        if (networkChangeReceiver != null)
            getActivity().unregisterReceiver(networkChangeReceiver);

    }

    @Keep
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The camera opens only on the first surface creation, until surfaceDestroyed resets the
        // flag.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Keep
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {

    }

    @Keep
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared first so the next onResume waits for a new surface.
        hasSurface = false;
        // Nothing to stop if initCamera never obtained a camera.
        if (camera == null) return;
        if (camera != null && CameraManager.get().isPreviewing()) {
            // A one-shot callback is not registered continuously, so only the continuous case
            // needs clearing.
            if (!CameraManager.get().isUseOneShotPreviewCallback()) {
                camera.setPreviewCallback(null);
            }
            try {
                camera.stopPreview();
            } catch (Exception e) {
                LogUtils.e(e.toString());
            }
            // Detaches the preview and autofocus callbacks so late frames and focus results reach
            // no handler.
            CameraManager.get().getPreviewCallback().setHandler(null, 0);
            CameraManager.get().getAutoFocusCallback().setHandler(null, 0);
            CameraManager.get().setPreviewing(false);
        }
    }

    @Keep
    public Handler getHandler() {
        // Null before the camera opens and after onPause.
        return handler;
    }

    @Keep
    public void drawViewfinder() {
        viewfinderView.drawViewfinder();
    }

    @Keep
    public void handleDecode(Result result, Bitmap barcode) {

        // Without network the result is dropped and scanning resumes, creating a new handler if
        // onPause cleared it.
        if (netFlag) {
            LogUtils.e("142_handler_net");
            inactivityTimer.onActivity();
            // Vibrates for 200 ms whenever vibrate is set, for both successful and empty results.
            playBeepSoundAndVibrate();

            // A null result or empty text counts as a failed scan.
            if (result == null || TextUtils.isEmpty(result.getText())) {
                if (analyzeCallback != null) {
                    analyzeCallback.onAnalyzeFailed();
                }
            } else {
                if (analyzeCallback != null) {
                    analyzeCallback.onAnalyzeSuccess(barcode, result.getText());
                }
            }
        } else {
            LogUtils.e("155_handler_nonet");
            if (handler != null) {
                LogUtils.e("158_handler_restar");
                handler.restartPreviewAndDecode();
            } else {
                LogUtils.e("155_handler_nonet");
                handler = new CaptureActivityHandler(CaptureFragment.this, decodeFormats,
                        characterSet, viewfinderView);
            }
        }
    }

    @Keep
    private void playBeepSoundAndVibrate() {
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }


    @Keep
    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    @Keep
    public void setCameraInitCallBack(CameraInitCallBack callBack) {
        this.callBack = callBack;
    }

    @Keep
    public CodeUtils.AnalyzeCallback getAnalyzeCallback() {
        return analyzeCallback;
    }

    @Keep
    @Override
    public void onHaveNet() {
        LogUtils.e("have");
        // Called through the receiver; handleDecode reads this flag for the next result.
        netFlag = true;
        mTvNoNet.setVisibility(View.GONE);
    }

    @Keep
    @Override
    public void onNoNet() {
        LogUtils.e("no");
        // From here on handleDecode discards results until onHaveNet runs.
        netFlag = false;
        mTvNoNet.setVisibility(View.VISIBLE);
    }

    /**
     * Implemented by the host to learn whether opening the camera worked; e is null on success.
     */
    @Keep
    interface CameraInitCallBack {
        @Keep
        void callBack(Exception e);
    }
}
