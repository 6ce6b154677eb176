/*
 * Runs a camera-based face liveness check and hands the captured photo back to a caller-supplied
 * listener. toNextActivity stores the listener statically and passes a JSON request string, which
 * baseInit parses into a static map. That map drives the camera choice, voice prompts, title,
 * detector thresholds and the list of required motions. Preview frames flow from CameraSurfaceView
 * into the detector, and the detector's callbacks update tips, border colour and sounds. A
 * 20-second countdown restarts after each completed motion and opens a timeout dialog when it runs
 * out. On completion the frame's base64 image and digest go to the listener's onNewResult and the
 * activity finishes.
 */
package hc.mhis.paic.com.essclibrary.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.Keep;

import com.alibaba.fastjson.JSONObject;
import com.pingan.ai.face.control.LiveFaceConfig;
import com.pingan.ai.face.entity.PaFaceDetectFrame;
import com.pingan.ai.face.manager.PaFaceDetectorManager;
import com.pingan.ai.face.manager.impl.OnPaFaceDetectorListener;
import com.pingan.ai.face.view.AuroraView;

import zalvalin.pingan.ai.cameraview.impl.PreviewCallback;
import zalvalin.pingan.ai.cameraview.surfaceview.CameraSurfaceView;
import zalvalin.pingan.ai.cameraview.surfaceview.DrawFaceView;
import zalvalin.pingan.ai.request.biap.Biap;
import zalvalin.pingan.ai.request.biap.bean.CheckPhotoReultBean;
import zalvalin.pingan.ai.request.biap.net.LogUtils;

import hc.mhis.paic.com.essclibrary.EsscSDK;
import hc.mhis.paic.com.essclibrary.R;
import hc.mhis.paic.com.essclibrary.common.Tips;
import hc.mhis.paic.com.essclibrary.dialog.FaceExitDialog;
import hc.mhis.paic.com.essclibrary.dialog.TimeOutDialog;
import hc.mhis.paic.com.essclibrary.dialog.TipDialog;
import hc.mhis.paic.com.essclibrary.listener.PingAnFaceLitener;
import hc.mhis.paic.com.essclibrary.utils.DevicMsgUtil;
import hc.mhis.paic.com.essclibrary.utils.ScreenUtil;
import hc.mhis.paic.com.essclibrary.utils.SoundPlayUtils;
import hc.mhis.paic.com.essclibrary.utils.SpUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 人脸检测界面
 */
@Keep
public class ESSCFaceDetectActivity extends ESSCBaseActivity implements View.OnClickListener, PreviewCallback {
    static {
        // Both native libraries load in the static initializer, so they are in place when the
        // class is first used and before baseInit creates the detector.
        System.loadLibrary("face_detect");
        System.loadLibrary("face_nllvm");
    }

    /**
     * Shared by every instance. getFaceParam fills it, and baseInit, initView, initDetector,
     * startFaceDetect and MsgHandler read it. onDestroy clears it and sets it to null.
     */
    @Keep
    private static HashMap mFaceReqMap; //接受传递过来的参数为Map集合，使用HashMap存储传递过来的参数


    /**
     * Set by toNextActivity before the activity starts and read by every result and error path.
     * doFaceonPause sets it to null once the activity is finishing.
     */
    @Keep
    private static PingAnFaceLitener pingAnFaceLitenerS;
    @Keep
    private ImageView mIvBack; //返回按钮
    @Keep
    private ImageView mIvSound; //声音图片
    @Keep
    private TextView mTvTitle; //标题TextView
    @Keep
    private RelativeLayout rlTitle;

    @Keep
    private TextView tvTime; //检测时间
    @Keep
    private TextView tvBlinkTime; //动作错误提示信息
    @Keep
    private TextView tvSoundMsg; //语音提示信息
    @Keep
    private LinearLayout mSoundBg; //关于语音背景
    @Keep
    private CameraSurfaceView cameraSurfaceView;
    @Keep
    private DrawFaceView drawFaceView;
    @Keep
    private ProgressBar progressBar;

    @Keep
    private AuroraView auroraView;
    @Keep
    private PaFaceDetectorManager detector;
    @Keep
    private boolean isInitSuccess;
    /**
     * Counts every preview frame since creation and is never reset. Frames up to and including the
     * 15th are not sent to the detector.
     */
    @Keep
    private int previewCount = 0;
    /**
     * Holds the first frame from onDetectComplete. compressBitmap reads its imageBase64 and
     * imageDigest.
     */
    @Keep
    private PaFaceDetectFrame detectAllDoneFaceInfo;
    /**
     * True only when faceType is the string "5". It selects the back camera in initPreviewView and
     * forces the guide dialog in doFaceonResume.
     */
    @Keep
    private boolean modleFlag = false;
    /**
     * True only when voiceSwitch is "1". It controls SoundPlayUtils init and release, the
     * visibility of the sound panel, and whether SoundPlay can play.
     */
    @Keep
    private boolean readNumFlag = false; //读秒数标记
    /**
     * SoundPlay plays only while this is false. Starting at true keeps prompts silent until the
     * sound panel is tapped once.
     */
    @Keep
    private boolean bsound = true; //声音标记是否需要语音
    /**
     * Set when a pause stops a running detection. doFaceonResume restarts detection only when this
     * is set, then clears it.
     */
    @Keep
    private boolean isPause = false;
    /**
     * Set by onDetectTips for codes 2023 and 2024 and cleared by any other tip code. While set,
     * onDetectMotionTips swallows motion tips.
     */
    @Keep
    private boolean onceShowWarning = false;
    /**
     * Post-incremented in onDetectMotionTips. With the flag set, values 0 to 14 pass the < 15
     * test, so 15 tips are intercepted. At 15 the test fails and the count is reset to 0, so one
     * tip in every 16 is shown.
     */
    @Keep
    private int onceWarningCount = 0;
    /**
     * The value 0 is used in two ways: timer.onFinish passes it to TimeOutDialog, and MsgThread
     * and MsgHandler use it as the Message.what for a check result. onInterruptError passes 1
     * instead.
     */
    @Keep
    private static final int FACE_DETECT_TIME_OUT = 0;
    @Keep
    private MsgHandler mMsgHandler = new MsgHandler(this);
    @Keep
    private TimeOutDialog mTimeOutDialog;
    @Keep
    private FaceExitDialog mFaceExitDialog;
    @Keep
    private TipDialog tipDialog;
    @Keep
    private ImageView ivFaceBg;

    /**
     * Receives the detector's events, registered in initDetector. The events drive the countdown,
     * the tip text, sounds and colours, and the final result.
     */
    @Keep
    OnPaFaceDetectorListener onPaFaceDetectorListener = new OnPaFaceDetectorListener() {
        @Override
        @Keep
        public void onDetectComplete(int errorCode, PaFaceDetectFrame[] paFaceDetectFrames) {
            // Stops the countdown so its onFinish cannot open the timeout dialog after detection
            // has already succeeded.
            timer.cancel();
            try {
                LogUtils.e("onDetectComplete", errorCode + "");
                // Only the first frame is used. An empty or null array throws, and the catch
                // simply finishes the activity without calling the listener.
                detectAllDoneFaceInfo = paFaceDetectFrames[0];
                compressBitmap(mFaceReqMap);
            } catch (Exception e) {
                LogUtils.e("error", e.toString());
                finish();
            }
        }

        @Override
        @Keep
        public void onDetectFaceInfo(int errorCode, PaFaceDetectFrame paFaceDetectFrame) {
        }

        @Override
        @Keep
        public void onDetectMotionDone(int errorCode) {
            super.onDetectMotionDone(errorCode);
            // Cancel followed by start restarts the countdown from 20 seconds, so each completed
            // motion gets a full window for the next one.
            timer.cancel();
            timer.start();
        }

        @Override
        @Keep
        public void onDetectMotionTips(int errorCode) {
            //偏头提示后，短时间内拦截后续提示
            if (onceShowWarning && onceWarningCount++ < 15) {
                LogUtils.i("intercept warning");
                return;
            }
            // Resets the interception counter so that, while onceShowWarning stays set, the next
            // 15 tips are swallowed again.
            onceWarningCount = 0;
            tvBlinkTime.setText(Tips.getDescription(errorCode));
            onDetectMotion(errorCode);
        }

        @Override
        @Keep
        public void onDetectTips(int errorCode, PaFaceDetectFrame paFaceDetectFrame) {
            super.onDetectTips(errorCode, paFaceDetectFrame);
            // Recomputed on every tip, so any code other than 2023 or 2024 lifts the interception
            // in onDetectMotionTips.
            onceShowWarning = (errorCode == 2023
                    || errorCode == 2024);
            tvBlinkTime.setText(Tips.getDescription(errorCode));
            onDetectMotion(errorCode);
        }

        @Override
        @Keep
        public void onInterruptError(int errorCode, List<PaFaceDetectFrame> paFaceDetectFrames) {
            super.onInterruptError(errorCode, paFaceDetectFrames);
            // The 1 selects the interrupt variant of TimeOutDialog. showErrorDialog also reports
            // this code to the listener because it is not -1.
            showErrorDialog(errorCode, 1);
        }
    };

    @Keep
    private CountDownTimer timer = new CountDownTimer(20000L, 1000) {
        @Override
        @Keep
        public void onTick(long l) {
            tvTime.setText(String.valueOf(l / 1000));
        }

        @Override
        @Keep
        public void onFinish() {
            // -1 tells showErrorDialog that this is a timeout, so no onFaceError report is sent.
            // Sound 17 plays only under the SoundPlay conditions.
            showErrorDialog(-1, FACE_DETECT_TIME_OUT);
            SoundPlay(17);
        }
    };

    @Keep
    public ESSCFaceDetectActivity() {
    }

    @Keep
    @Override
    protected void baseInit(Bundle savedInstanceState) {
        /**
         * 初始化标题颜色，以及语音模块需要定义
         */
        LogUtils.e("--------------create--------");
        // Must run first, because every following read of mFaceReqMap depends on it. Each
        // comparison is a String equals, so a non-string value never matches.
        getFaceParam();
        if (mFaceReqMap.get("faceType") != null && mFaceReqMap.get("faceType").equals("5")) {
            modleFlag = true;
        } else {
            modleFlag = false;
        }
        if (mFaceReqMap.get("voiceSwitch") != null && mFaceReqMap.get("voiceSwitch").equals("1")) {
            readNumFlag = true;
            // SoundPlayUtils is initialised only when voice is enabled. onDestroy releases the
            // sound pool under the same flag.
            SoundPlayUtils.init(this);
        } else {
            readNumFlag = false;
        }
        // Runs after modleFlag and readNumFlag are set, because initView uses them for the camera
        // choice and the sound panel's visibility.
        initView();
        // Registered under the "face" tag. errortoSend closes the screen through this tag when it
        // no longer holds a live activity reference.
        EsscSDK.addDestoryActivity(this, "face");
    }

    @Keep
    public static void toNextActivity(Activity activity, String req, PingAnFaceLitener pingAnFaceLitener) {
        // The listener is stored statically before the Intent is sent, and the request travels as
        // a JSON string in the "info" extra.
        pingAnFaceLitenerS = pingAnFaceLitener;
        Intent intent = new Intent(activity, ESSCFaceDetectActivity.class);
        intent.putExtra("info", req);
        activity.startActivity(intent);
    }

    @Override
    @Keep
    protected int getLayoutId() {
        return R.layout.essc_activity_face_detect;
    }

    @Keep
    private void SoundPlay(int index) {
        // Plays only when the request enabled voice and the user has toggled sound on, which makes
        // bsound false.
        if (readNumFlag && !bsound) {
            SoundPlayUtils.play(index);
        }
    }

    @Keep
    private void toResultActivity(HashMap mFaceReq, String imageBase64, String imageDigest) {
        // Shows the spinner, then runs the photo check on MsgThread so the blocking checkPhoto
        // call stays off the main thread.
        progressBar.setVisibility(View.VISIBLE);
        MsgThread msgThread = new MsgThread(this, imageBase64, mFaceReq, imageDigest);
        msgThread.start();
    }

    @Keep
    private MsgHandler getMsgHandler() {
        // Recreates the handler if the field is null; otherwise returns the existing one.
        if (mMsgHandler == null) {
            LogUtils.e("bbug", "新建msghandler");
            mMsgHandler = new MsgHandler(this);
            return mMsgHandler;
        } else {
            LogUtils.e("bbug", "返回默认");
            return mMsgHandler;
        }
    }

    @Keep
    private static class MsgHandler extends Handler {
        /**
         * 保存引用防止内存泄漏
         */
        @Keep
        WeakReference<ESSCFaceDetectActivity> actReference;

        @Keep
        public MsgHandler(ESSCFaceDetectActivity detectActivity) {
            actReference = new WeakReference<>(detectActivity);
        }

        @Override
        @Keep
        public void handleMessage(Message msg) {
            //回调检测结果，关闭界面
            super.handleMessage(msg);
            // Only what == 0 is handled, which is the value MsgThread sets for a parsed check
            // result.
            if (msg.what == FACE_DETECT_TIME_OUT) {
                try {
                    CheckPhotoReultBean photoReultBean = (CheckPhotoReultBean) msg.obj;
                    if (pingAnFaceLitenerS != null) {
                        // get() returns null once the activity is collected. Any exception in this
                        // block, including that case, goes to errortoSend.
                        actReference.get().progressBar.setVisibility(View.VISIBLE);
                        // The code becomes "001" when msgCode is "000000" (case-insensitive) and
                        // "002" otherwise. Only in the first case are aac201 and aae586 copied
                        // from the request map into the result map.
                        if (!TextUtils.isEmpty(photoReultBean.getMsgCode())
                                && "000000".equalsIgnoreCase(photoReultBean.getMsgCode())) {
                            photoReultBean.setCode("001");
                            Map nowMap = photoReultBean.getResult();
                            nowMap.put("aac201", mFaceReqMap.get("aac201"));
                            nowMap.put("aae586", mFaceReqMap.get("aae586"));

                            photoReultBean.setResult(nowMap);
                        } else {
                            photoReultBean.setCode("002");
                        }
                        pingAnFaceLitenerS.onResult(photoReultBean);
                    }
                    // The listener is notified before the spinner is hidden and the activity
                    // finishes.
                    actReference.get().progressBar.setVisibility(View.GONE);
                    actReference.get().finish();
                } catch (Exception e) {
                    ESSCFaceDetectActivity.errortoSend(actReference);
                }
            }
        }
    }

    @Keep
    private static class MsgThread extends Thread {
        //保存外部类的引用
        @Keep
        WeakReference<ESSCFaceDetectActivity> mThreadActivityRef;
        @Keep
        String mImageBase64;
        @Keep
        HashMap<String, String> mFaceReq;
        @Keep
        String mImageDigest;

        @Keep
        public MsgThread(ESSCFaceDetectActivity activity, String imageBase64, HashMap mFaceReq, String imageDigest) {
            mThreadActivityRef = new WeakReference<ESSCFaceDetectActivity>(activity);
            mImageBase64 = imageBase64;
            this.mFaceReq = mFaceReq;
            mImageDigest = imageDigest;
        }

        @Override
        @Keep
        public void run() {
            super.run();
            Message message = Message.obtain();
            String errorLog;
            // The check runs only when the activity is still alive, a request map exists and the
            // handler is set. Otherwise it logs "facenull" and takes the error path below.
            if (mThreadActivityRef != null
                    && mThreadActivityRef.get() != null
                    && mFaceReq != null
                    && mThreadActivityRef.get().mMsgHandler != null) {
                String resultJson = Biap.getInstance().checkPhoto(mFaceReq, mImageBase64, mImageDigest);
                LogUtils.e("face", resultJson);
                errorLog = "-------------facecatch-----------------";
                //然后将数据回调给主线程
                try {
                    // An empty response reports an error and returns at once, so the error path
                    // after the if block does not run a second time.
                    if (TextUtils.isEmpty(resultJson)) {
                        ESSCFaceDetectActivity.errortoSend(mThreadActivityRef);
                        return;
                    }
                    // If parsing throws, the empty catch falls through to the code after the if,
                    // which logs "facecatch" and calls errortoSend.
                    message.obj = JSONObject.parseObject(resultJson, CheckPhotoReultBean.class);
                    message.what = FACE_DETECT_TIME_OUT;
                    // The handler is created as a field while the activity is constructed, so
                    // handleMessage runs on the main looper rather than this thread.
                    mThreadActivityRef.get().getMsgHandler().sendMessage(message);
                    return;
                } catch (Exception e) {
                }
            } else {
                errorLog = "-------------facenull-----------------";
            }
            LogUtils.e(errorLog);
            ESSCFaceDetectActivity.errortoSend(mThreadActivityRef);
        }
    }

    @Keep
    private void initView() {
        // Binds the layout views. drawFaceView and auroraView must be bound here, because
        // initPreviewView and initDetector use them.
        mIvBack = (ImageView) findViewById(R.id.iv_faceback);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvBlinkTime = (TextView) findViewById(R.id.tv_blink_time);
        progressBar = (ProgressBar) findViewById(R.id.pb_face_detect);
        rlTitle = (RelativeLayout) findViewById(R.id.rl_toolbar);
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_preview);
        mTvTitle = (TextView) findViewById(R.id.tv_facetitle);
        mIvSound = (ImageView) findViewById(R.id.iv_sound);
        mSoundBg = (LinearLayout) findViewById(R.id.sound_bg);
        tvSoundMsg = (TextView) findViewById(R.id.tv_soundmsg);
        drawFaceView = (DrawFaceView) findViewById(R.id.drawFaceView);
        //屏幕圆圈
        auroraView = (AuroraView) findViewById(R.id.auroraView);
        //版本号
        TextView tv_sdk_version = (TextView) findViewById(R.id.sdk_version);
        String SDKVersion = DevicMsgUtil.getSDKVersion();
        // The label is "版本号v" followed by the version string from DevicMsgUtil.
        tv_sdk_version.setText("版本号v"+SDKVersion);
        // INVISIBLE rather than GONE keeps the sound panel's space in the layout when voice is
        // off.
        mSoundBg.setVisibility(readNumFlag ? View.VISIBLE : View.INVISIBLE);
        //设置标题
        if (mFaceReqMap.get("faceTitle") != null && !TextUtils.isEmpty(mFaceReqMap.get("faceTitle").toString())) {
            // The default layout title is kept unless faceTitle is present and non-empty.
            mTvTitle.setText(mFaceReqMap.get("faceTitle").toString());
        }
        mIvBack.setOnClickListener(this);
        mSoundBg.setOnClickListener(this);
        // The order matters: the preview and circle are set up first, then colours, and
        // initDetector last because it attaches auroraView and starts detection.
        initPreviewView(frameLayout);
        initTitleTextColor();
        initDetector();
    }

    /**
     * 修正标题的颜色
     */
    @Keep
    private void initTitleTextColor() {
        //修正一下颜色
        if (!TextUtils.isEmpty(mTitleColor)) {
            // These colour fields come from the base activity, and each is applied only when
            // non-empty.
            setTitleandStateColor(rlTitle);
        }
        if (!TextUtils.isEmpty(mTextColor)) {
            setTextsColor(mTvTitle);
        }
        if (!TextUtils.isEmpty(mBackIconColor)) {
            setBackIconColor(mIvBack, R.mipmap.essc_iv_back);
        }
    }

    /**
     * onPause事件中调用
     */
    @Keep
    private void doFaceonPause() {
        //停止人脸检测
        if (isInitSuccess && detector != null) {
            // Detection is stopped only after a successful init. isPause records this so
            // doFaceonResume knows to restart it.
            detector.stopFaceDetect();
            isPause = true;
        }

        //停止预览
        if (cameraSurfaceView != null) {
            // The camera is released on every pause, and doFaceonResume reopens it.
            cameraSurfaceView.stopPreview();
            cameraSurfaceView.relaseCamera();
        }
        if (timer != null) {
            // Cancelling here stops a timeout dialog from appearing while the screen is in the
            // background.
            timer.cancel();
        }
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
        if (mTimeOutDialog != null) {
            mTimeOutDialog.dismiss();
        }
        if (mFaceExitDialog != null) {
            mFaceExitDialog.dismiss();
        }
        // isFinishing separates a final exit from a temporary pause. Only a final exit drops
        // pending messages and releases the detector and surface.
        if (isFinishing()) {
            LogUtils.e("facedestory", "人脸退出");
            if (mMsgHandler != null) {
                // Removing all callbacks and messages keeps a late check result from reaching
                // handleMessage after the screen is gone.
                mMsgHandler.removeCallbacksAndMessages(null);
            }
            if (detector != null) {
                detector.release();
            }
            if (cameraSurfaceView != null) {
                cameraSurfaceView.relase();
            }
            //静态变量可能造成内存泄露，主动释放
            if (pingAnFaceLitenerS != null) {
                // Clearing the static listener drops the caller's object once this screen is
                // finishing.
                pingAnFaceLitenerS = null;
            }

            modleFlag = false;
        } else {
            LogUtils.e("facedestory", "人脸onpause");
        }
    }

    @Keep
    private void doFaceonResume() {
        LogUtils.e("--------------resume--------");
        try {
            // An openCamera failure is only logged, and startPreview below still runs.
            cameraSurfaceView.openCamera();//开启相机
        } catch (Exception e) {
            LogUtils.e("cameraerror", "-------------" + e.toString() + "--------------");
        }
        // On a folded device the surface size is recomputed, matching the folded branch of the
        // circle layout in initPreviewView.
        if (ScreenUtil.isDeviceFolded(this)) {
            cameraSurfaceView.transformSurfaceSize(this);
        }

        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_preview);
        LogUtils.d("获取fl尺寸:" + frameLayout.getHeight());
        cameraSurfaceView.startPreview();

        //首次进入显示引导框，否则恢复人脸检测
        if (tipDialog == null && ((Boolean) SpUtil.get(this, "isGuide", true) || modleFlag)) {
            // Shown only while no guide dialog exists and either isGuide is unset or true (default
            // true) or modleFlag is set. After the first time tipDialog is non-null, so later
            // resumes take the isPause branch.
            tipDialog = new TipDialog();
            if (!tipDialog.isVisible()) {
                tipDialog.show(getFragmentManager(), null);
                // The countdown is cancelled while the guide dialog is on top.
                timer.cancel();
            }
            tipDialog.setOnCloseClickListener(new TipDialog.OnCloseClickListener() {
                @Override
                @Keep
                public void onCloseClick() {
                    // Stores false so later launches skip the guide, unless modleFlag forces it.
                    SpUtil.put(ESSCFaceDetectActivity.this, "isGuide", false);
                }
            });
        } else if (isPause) {
            // Resumes detection stopped by doFaceonPause. startFaceDetect also restarts the
            // countdown.
            startFaceDetect();
            isPause = false;
        }
    }

    @Keep
    private static void errortoSend(WeakReference<ESSCFaceDetectActivity> mThreadActivityRef) {
        LogUtils.e("-------------sendError-----------------");
        if (pingAnFaceLitenerS != null) {
            CheckPhotoReultBean photoReultBean = new CheckPhotoReultBean();
            pingAnFaceLitenerS.onResult(photoReultBean);
        }
        if (mThreadActivityRef != null && mThreadActivityRef.get() != null) {
            mThreadActivityRef.get().finish();
        } else {
            EsscSDK.getInstance().destoryFlagActivity("face");
        }
    }

    @Keep
    private void getFaceParam() {
        try {
            String info = getIntent().getStringExtra("info");
            LogUtils.e("facereq", info);
            // fastjson parses the "info" extra into a HashMap. If anything throws, an empty map is
            // used, so later gets return null and the defaults apply.
            mFaceReqMap = JSONObject.parseObject(info, HashMap.class);
        } catch (Exception e) {
            LogUtils.e(e.toString());
            mFaceReqMap = new HashMap();
        }
    }

    @Keep
    private void initDetector() {
        try {
            LogUtils.e("初始化人脸");
            // A shared manager instance. isInitSuccess, set below, gates onPreviewFrame and the
            // stop in doFaceonPause.
            detector = PaFaceDetectorManager.getInstance();
            detector.setLoggerEnable(false);//关闭日志
            isInitSuccess = detector.initFaceDetector(this);
            LogUtils.e(isInitSuccess + "init");
            detector.setOnFaceDetectorListener(onPaFaceDetectorListener);
            Map<String, String> extendMap = new HashMap<>();
            // Defaults to "70" when qualityThr is missing or empty. The threshold is passed as a
            // string in the extension map.
            String qualityThr = "70";
            if (mFaceReqMap.get("qualityThr") == null || TextUtils.isEmpty(mFaceReqMap.get("qualityThr").toString())) {
                LogUtils.e("默认质量");
            } else {
                qualityThr = mFaceReqMap.get("qualityThr").toString();

            }
            extendMap.put("qualityThr", qualityThr);
            // resizeWidth is sent only when provided, so the detector's own default applies
            // otherwise.
            if (mFaceReqMap.get("resizeWidth") != null && !TextUtils.isEmpty(mFaceReqMap.get("resizeWidth").toString())) {
                extendMap.put("resizeWidth", mFaceReqMap.get("resizeWidth").toString());
            }
            //设置流光背景
            detector.setAuroraBg(auroraView);
            LiveFaceConfig.LiveFaceConfigBuilder builder = new LiveFaceConfig.LiveFaceConfigBuilder().extensionMap(extendMap);
            // farThreshold 0.2f applies only to one exact manufacturer and model pair.
            if (TextUtils.equals("HONOR", DevicMsgUtil.getSystemManufacturer())
                    && TextUtils.equals("ELZ-AN10", DevicMsgUtil.getSystemModel())) {
                builder.farThreshold(0.2f);
            }
            detector.setLiveFaceConfig(builder.build());
            LogUtils.e("开启人脸");
            // Detection and the countdown start as soon as setup finishes. If any step above
            // throws, the error is only logged and detection never starts.
            startFaceDetect();
        } catch (Exception e) {
            LogUtils.e("初始化错误", e.toString());
        }
    }


    @Override
    @Keep
    public void onPreviewFrame(byte[] data) {
        // Frames are dropped until the detector has initialised.
        if (!isInitSuccess) {
            return;
        }
        previewCount++;
        // Frames 1 to 15 are skipped, so frame 16 is the first one detected. The running count is
        // passed to the detector as the frame index.
        if (previewCount > 15) {
            detector.detectPreviewFrame(previewCount, data, cameraSurfaceView.getCameraMode(),
                    cameraSurfaceView.getCameraOri(), cameraSurfaceView.getCameraWidth(), cameraSurfaceView.getCameraHeight());
        }
    }

    @Keep
    private void initPreviewView(FrameLayout frameLayout) {
        cameraSurfaceView = new CameraSurfaceView(this);
        // modleFlag selects the back camera; otherwise the front camera is used.
        int cameraId = modleFlag ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
        cameraSurfaceView.initPreview(frameLayout, cameraId);
        //设置圆圈位置，按宽高3:4取中间值
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // Normally the box is the screen width at 3:4. For example, 1080 wide gives a height of
        // 1440, so the circle centre is at (540, 720).
        int width = display.getWidth();
        int height = display.getWidth() * 4 / 3;
        if (ScreenUtil.isDeviceFolded(this)) {
            // Folded: the box is full height at 9:16. For example, 1920 high gives a width of
            // 1080, so the centre is at (540, 960).
            width = display.getHeight() * 9 / 16;
            height = display.getHeight();
        }
        drawFaceView.setCirclePosition(0.5f * width, 0.5f * height);

        // The aurora is aligned with the circle that drawFaceView computed, so both draw at the
        // same centre and radius.
        auroraView.setCircleXY(drawFaceView.getCircleX(), drawFaceView.getCircleY());
        auroraView.setCircleRadius(drawFaceView.getRadius());
        // Registers this activity so camera frames arrive in onPreviewFrame.
        cameraSurfaceView.setPreviewCallback(this);//设置相机帧回调

    }

    /**
     * view 点击事件，返回及语音处理设置
     *
     * @param v
     */
    @Keep
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_faceback) {
            showExitDialog();
        }
        if (id == R.id.sound_bg) {
            // The icon and text show the state being switched to. Flipping bsound to false is what
            // lets SoundPlay play.
            if (bsound) {
                mIvSound.setImageResource(R.mipmap.essc_opensound);
                tvSoundMsg.setText("语音开启");
            } else {
                mIvSound.setImageResource(R.mipmap.essc_nosound);
                tvSoundMsg.setText("语音关闭");
            }
            bsound = !bsound;
        }
    }

    @Override
    @Keep
    protected void onPause() {
        super.onPause();
        doFaceonPause(); //处理后续逻辑
    }

    @Override
    @Keep
    protected void onResume() {
        super.onResume();
        doFaceonResume();
    }

    @Override
    @Keep
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtils.e("--------------newIntent--------");
    }


    @Override
    @Keep
    protected void onDestroy() {
        super.onDestroy();
        // Empties and drops the shared static request map.
        mFaceReqMap.clear();
        mFaceReqMap = null;
        // The pool is released and bsound reset to its initial true value only when SoundPlayUtils
        // was initialised.
        if (readNumFlag) {
            bsound = true; //关闭置为打开,作为初始值;
            SoundPlayUtils.releaseSoundPool();
        }
    }

    @Keep
    private void startFaceDetect() {
        LogUtils.e("startFaceDetect", "start");
        // The countdown restarts from 20 seconds each time detection starts, including restarts
        // from the dialogs.
        timer.start();
        ArrayList<Integer> mot = new ArrayList<>();
        try {
            // aliveActions is read as a list of strings. "1" to "5" map to detector codes, and
            // other strings are skipped, so a list with only unknown entries yields no motions. A
            // missing or empty list, or any exception, falls back to a single 1003.
            List<String> moto = (List) (mFaceReqMap.get("aliveActions"));
            if (moto != null && moto.size() > 0) {
                //将传入的动作编号转换为检测动作
                for (String mo : moto) {
                    LogUtils.e("startFaceDetect", mo);
                    switch (mo) {
                        case "1":
                            mot.add(1003);
                            break;
                        case "2":
                            mot.add(1004);
                            break;
                        case "3":
                            mot.add(1002);
                            break;
                        case "4":
                            mot.add(1005);
                            break;
                        case "5":
                            mot.add(1006);
                            break;
                    }
                }
            } else {
                LogUtils.e("startFaceDetect", "kong");
                mot.add(1003);
            }
        } catch (Exception e) {
            LogUtils.e("startFaceDetect", "error");
            mot.add(1003);
        }
        if (detector != null) {
            // Motions are set first, then detection is stopped and started, so a running session
            // restarts with the new list.
            detector.setMotions(mot);
            detector.stopFaceDetect();
            detector.startFaceDetect();
        }
        // sLastSoundId in SoundPlayUtils is reset to 0 at the start of every detection session.
        SoundPlayUtils.sLastSoundId = 0;
    }

    @Keep
    private void onDetectMotion(int errorCode) {
        LogUtils.d("当前动作:" + errorCode);

        //根据提示码切换圆圈颜色并播放对应语音
        switch (errorCode) {
            // Tip codes 2003 and 2002 set the border to #1E87DE, and motion codes 1002 to 1005 set
            // it to #70edee. The other listed codes only play a sound, and codes not listed do
            // nothing.
            case 2003:
                toggleFaceBg(false);
                SoundPlay(3);
                break;
            case 2002:
                toggleFaceBg(false);
                SoundPlay(1);
                break;
            case 2012:
                SoundPlay(5);
                break;
            case 2011:
                SoundPlay(6);
                break;
            case 2015:
                SoundPlay(7);
                break;
            case 2014:
                SoundPlay(8);
                break;
            case 2013:
                SoundPlay(4);
                break;
            case 2008:
            case 2006:
            case 2007:
            case 2005:
                SoundPlay(1);
                break;
            case 2009:
                SoundPlay(12);
                break;
            case 2010:
                SoundPlay(13);
                break;
            case 1003:
                toggleFaceBg(true);
                SoundPlay(2);
                break;
            case 1002:
                toggleFaceBg(true);
                SoundPlay(14);
                break;
            case 1004:
                toggleFaceBg(true);
                SoundPlay(15);
                break;
            case 1005:
                toggleFaceBg(true);
                SoundPlay(19);
                break;
            case 1006:
                SoundPlay(16);
                break;
        }
    }

    @Keep
    private void showExitDialog() {
        // Detection and the countdown stop while the exit dialog is open. restart calls
        // startFaceDetect, which starts both again.
        detector.stopFaceDetect();
        tvBlinkTime.setText("");
        tvTime.setText("0");
        timer.cancel();
        mFaceExitDialog = new FaceExitDialog();
        mFaceExitDialog.show(getFragmentManager(), null);
        mFaceExitDialog.setOnExitClickListener(new FaceExitDialog.onFaceExitListener() {
            @Override
            @Keep
            public void exit() {
                finish();
            }

            @Override
            @Keep
            public void restart() {
                startFaceDetect();
            }
        });
    }


    @Keep
    private void showErrorDialog(int code, int errorMsg) {
        // -1 marks a timeout. Any other code is reported as {action: faceFail, clientType:
        // android, result: {PAErrorType: code}}.
        if (code != -1) {//等于-1,则为超时
            Map<String, Object> errorMap = new HashMap<>();
            errorMap.put("action", "faceFail");
            errorMap.put("clientType", "android");
            Map<String, Integer> result = new HashMap<>();
            result.put("PAErrorType", code);
            errorMap.put("result", result);
            pingAnFaceLitenerS.onFaceError(errorMap);
        }
        detector.stopFaceDetect();
        tvBlinkTime.setText("");
        tvTime.setText("0");
        timer.cancel();
        // errorMsg chooses the dialog variant: 0 from the countdown, 1 from an interrupt.
        // Re-detect calls startFaceDetect.
        mTimeOutDialog = new TimeOutDialog(errorMsg);
        mTimeOutDialog.show(getFragmentManager(), null);
        mTimeOutDialog.setOnExitClickListener(new TimeOutDialog.onExitClickListener() {
            @Override
            @Keep
            public void onExitClick() {
                finish();
            }
        });
        mTimeOutDialog.setOnReDetectClickListener(new TimeOutDialog.onReDetectClickListener() {
            @Override
            @Keep
            public void onReDetectClick() {
                startFaceDetect();
            }
        });

    }

    /**
     * 根据检测状态设置圆圈边框颜色
     *
     * @param is
     */
    @Keep
    private void toggleFaceBg(boolean is) {
        drawFaceView.updateBorderColor(is ? Color.parseColor("#70edee") : Color.parseColor("#1E87DE"));
    }

    @Keep
    private void compressBitmap(HashMap faceReq) {
        // Nothing is compressed here. The frame's base64 image and digest are packed into {result:
        // {photo, format JPEG, imageDigest}} and passed to onNewResult.
        String bitmapSrc = detectAllDoneFaceInfo.imageBase64;
        LogUtils.e("图片的大小是", bitmapSrc.getBytes().length + "");
        LogUtils.e("图片的摘要", detectAllDoneFaceInfo.imageDigest + "");
        // The camera is stopped and released before finishing, so no further frames reach the
        // detector.
        cameraSurfaceView.stopPreview();
        cameraSurfaceView.relaseCamera();
        //编辑请求对象
        Map photoCheckRequest = new HashMap();
        photoCheckRequest.put("photo", bitmapSrc);//检测图片
        photoCheckRequest.put("format", "JPEG");//指定图片格式
        photoCheckRequest.put("imageDigest", detectAllDoneFaceInfo.imageDigest);
        LogUtils.d("获取参数:" + photoCheckRequest);
        Map<String, Object> map = new HashMap<>();
        map.put("result", photoCheckRequest);
        pingAnFaceLitenerS.onNewResult(map);

        progressBar.setVisibility(View.GONE);
        // finish leads to onPause with isFinishing true, which releases the detector and surface
        // and clears the static listener.
        finish();
    }
}
