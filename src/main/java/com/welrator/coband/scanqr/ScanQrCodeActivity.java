/*
 * Runs a camera preview that decodes QR codes through a CaptureActivityHandler and routes each
 * decoded text to another screen. startScanQr releases any previous handler and camera, builds a
 * new CameraManager, and calls initCamera once the preview surface exists, either at once or later
 * from surfaceCreated. initCamera opens the camera, creates the handler with mQrScanListener, and
 * derives mCropRect from the scan frame's position in the layout. A decode reaches handleDecode,
 * and dealCodeGoPage then chooses a target by the text's prefix. onPause releases the handler, the
 * camera and the animation, and onResume builds them again.
 */
package com.welrator.coband.scanqr;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valtabex.qq.zxgylibrary.ui.widgets.CommonDialog;
import com.welrator.coband.R;
import com.welrator.coband.net.api.AppNewModule;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.constant.Constant;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.core.utils.CommonUtils;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.core.zxing.camera.CameraManager;
import com.norlario.qd.core.zxing.utils.CaptureActivityHandler;
import com.norlario.qd.core.zxing.utils.IQrScanCallback;
import com.norlario.qd.core.zxing.utils.InactivityTimer;
import com.google.zxing.Result;

import java.io.IOException;

/**
 * 二维码扫描Activity
 */
@Route(path = "/app/ScanQrCodeActivity")
public class ScanQrCodeActivity extends BaseActivity implements SurfaceHolder.Callback,View.OnClickListener{
    @BindView(R.id.scanQrCode_surfaceView_sfv)
    SurfaceView scanPreview = null;     //预览SurfaceView
    @BindView(R.id.scanQrCode_container)
    LinearLayout scanContainer;         //容器
    @BindView(R.id.scanQrCode_crop_view)
    FrameLayout scanCropView;           //裁剪位置层
    @BindView(R.id.scanQrCode_scan_line_iv)
    ImageView scanLine;                 //扫描线
    @BindView(R.id.scanQrCode_flashlight_tbtn)
    ToggleButton tbtn;                  //闪光灯
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.scanQrCode_top)
    LinearLayout scanQrCode_top;

    private Rect mCropRect = null;      //二维码裁剪矩形
    private boolean isHasSurface = false;   //是否有Surface
    private Boolean isFromMain;//是否来自于主页

    //初始化二维码 相关对象
    private CaptureActivityHandler handler;
    /**
     * Follows the lifecycle: paused in onPause, resumed in startScanQr, told of each decode in
     * handleDecode, and shut down in onDestroy.
     */
    private InactivityTimer inactivityTimer;
    /**
     * Replaced with a new instance on every startScanQr call, after the old one's driver has been
     * closed.
     */
    private CameraManager cameraManager;

    //TranslateAnimation
    private TranslateAnimation animation;

    //回调接口
    private IQrScanCallback mQrScanListener= new IQrScanCallback() {
        // The decoding side reads the handler, preview size and crop rectangle through these
        // methods, so it sees whatever the fields hold at the time of each call.
        @Override
        public Handler onGetHandler() {
            return handler;
        }

        @Override
        public Camera.Size onGetCameraPreviewSize() {
            return cameraManager.getPreviewSize();
        }

        @Override
        public Rect onGetCropRect() {
            return mCropRect;
        }

        @Override
        public void onHandleDecode(Result rawResult, Bundle bundle) {
            handleDecode(rawResult, bundle);
        }

        @Override
        public void onSetScanResult(int resultCode,Intent data) {
            // Always sets RESULT_OK with the given data and then closes the screen.
            setResult(RESULT_OK, data);
            finish();
        }
    };

    @Override
    protected void initView() {
        //顶部留出状态栏高度
        int startVersion = Build.VERSION.SDK_INT;
        if (startVersion >= Build.VERSION_CODES.KITKAT) {
            scanQrCode_top.setPadding(0,CommonUtils.getStatusBarHeight(this),0,0);
        }
        if (getIntent()!=null){
            isFromMain = this.getIntent().getBooleanExtra("isFromMain",false);
        }
        //初始化对象
        inactivityTimer = new InactivityTimer(this);

        // Slides the scan line from the top of its parent down to 90% of the parent's height,
        // taking 2500 ms per pass and restarting from the top each time.
        animation=new TranslateAnimation(Animation.RELATIVE_TO_PARENT,0.0f
                ,Animation.RELATIVE_TO_PARENT,0.0f,Animation.RELATIVE_TO_PARENT,0.0f
                ,Animation.RELATIVE_TO_PARENT,0.90f);
        animation.setDuration(2500);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.RESTART);
        scanLine.startAnimation(animation);

        //打开或关闭闪光灯
        tbtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The camera manager is null until the first startScanQr, so a toggle before then
                // does nothing.
                if(cameraManager != null){
                    if(isChecked){
                        cameraManager.openLight();
                    }
                    else {
                        cameraManager.offLight();
                    }
                }
            }
        });

        //设置屏幕方向
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        startScanQr();
    }

    /**
     * Also used to restart scanning after an empty result, a null server response, or a retry from
     * the error dialog.
     */
    public void startScanQr(){
        //释放上一次的解码线程和相机
        if(handler != null){
            handler.quitSynchronously();
        }
        if(cameraManager != null){
            cameraManager.closeDriver();
        }
        //初始化CameraManager
        cameraManager = new CameraManager(getApplication());

        //重置handler，在initCamera()中重新创建
        handler = null;

        //获取SurfaceHolder并传递给initCamera()方法
        SurfaceHolder surfaceHolder = scanPreview.getHolder();
        if(isHasSurface){
            //如果已经有Surface则调用initCamera()
            initCamera(surfaceHolder);
        }
        else {
            //如果没有Surface，则添加callback到Surface中
            surfaceHolder.addCallback(this);
        }
        //恢复inactivityTimer
        inactivityTimer.onResume();
        //重新开始扫描线动画
        scanLine.startAnimation(animation);
    }

    /**
     * 初始化相机
     * @param surfaceHolder
     */
    private void initCamera(SurfaceHolder surfaceHolder){
        if(surfaceHolder == null){
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        // Returns early while the camera is already open, so repeated calls do not open it twice.
        if(cameraManager.isOpen()){
            return;
        }
        try {
            //打开Camera硬件设备
            cameraManager.openDriver(surfaceHolder);
            //创建CaptureActivityHandler
            if(handler == null){
                handler = new CaptureActivityHandler(mQrScanListener, cameraManager, 768);
            }
            // Runs after openDriver, since the crop maths reads the camera resolution that the
            // open camera reports.
            initCrop();
        }
        catch (IOException | RuntimeException ioe){
            displayFrameworkBugMessageAndExit();
        }
    }

    private void displayFrameworkBugMessageAndExit() {
        Toast.makeText(this,"相机打开出错，请检查权限",Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * 处理扫描结果
     * @param rawResult
     * @param barcode
     */
    private void handleDecode(final Result rawResult, Bundle barcode){
        inactivityTimer.onActivity();
        vibrate();//震动
        // Waits 100 ms on the decode handler, after the vibration has started, before routing the
        // text.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dealCodeGoPage(rawResult.getText());
            }
        },100);
    }

    /**
     * 处理扫描到的识别码
     * @param code
     */
    private void dealCodeGoPage(String code){
        // An empty text does not leave the screen; it restarts the camera and scanning.
        if (TextUtils.isEmpty(code)){
            startScanQr();
            return;
        }
        // Checked before the URL prefixes, so a link that contains this marker is sent to
        // menuTabJump. The character after the six-letter marker is the tab type and the remainder
        // is the id; for example, "gxbjqd3123" gives type "3" and id "123".
        if (code.contains("gxbjqd")){
            String tabType =code.substring(6,7);
            String tabId =code.substring(7,code.length());
            menuTabJump(tabType,tabId);
        }else if (code.startsWith("http")||code.startsWith("https")){
            MenuTab menuTab = new MenuTab();
            menuTab.setAppName("扫描结果");
            menuTab.setAddToorbar(1);
            menuTab.setAppStartUrl(code);
            menuTab.setAndroidGoPage("/web/WebViewActivity");
            ARouterUtils.navigation(menuTab,this);
            finish();
        }else if (code.startsWith("CONSON_MER")){
            Intent intent = new Intent(ScanQrCodeActivity.this,MerchantListActivity.class);
            intent.putExtra("code",code);
            startActivity(intent);
            finish();
        }else if (code.startsWith("MERVERIFY")){
            // A merchant verification code that is scanned from the main page is refused with a
            // toast, and the screen closes.
            if (isFromMain){
                ToastUtils.showShortCenter(ScanQrCodeActivity.this,"该二维码为商户码，请确认拥有商户中心权限，并前往商户中心扫码");
                finish();
                return;
            }
            // Keeps the text after the first underscore; for example, "MERVERIFY_abc" gives "abc".
            // When there is no underscore, indexOf returns -1, so the whole code is kept.
            String url = code.substring(code.indexOf("_")+1,code.length());
            // The user's token goes only to the app's own H5 host.
            if (url.startsWith(Constant.WEB_BASEURL)){
                // The token is appended directly, with no separator.
                url = url + UserDBHelper.getInstance().getAccessToken();
            }
            Bundle mBundle=new Bundle();
            mBundle.putString("url", url);
            mBundle.putString("title", "商户核销");
            ARouterUtils.navigation("/web/DsBridgeWebActivity",mBundle);
            finish();
        }else {
            // Any text that matches none of the prefixes opens the generic result screen.
            Intent intent = new Intent(ScanQrCodeActivity.this,QrCodeElseActivity.class);
            intent.putExtra("code",code);
            startActivity(intent);
            finish();
        }
    }

    /**
     * 模块跳转
     * @param tabType
     * @param tabId
     */
    private void menuTabJump(String tabType, String tabId) {
        // The loading dialog is closed in both callbacks before anything else is done.
        LoadingDiaLogUtils.showLoadingDialog(this);
        AppNewModule.getInstance().qrInfo(tabType, tabId, new BaseHttpObserver<BaseResBean<MenuTab>>() {
            @Override
            public void onSuccess(BaseResBean<MenuTab> bean) {
                LoadingDiaLogUtils.dismisDialog();
                // A null response restarts scanning. A response with a null result only closes the
                // dialog and leaves the screen as it is.
                if (bean==null){
                    startScanQr();
                    return;
                }
                MenuTab menuTab = bean.getResult();
                if (menuTab!=null){
                    ARouterUtils.navigation(menuTab,ScanQrCodeActivity.this);
                    finish();
                }
            }
            @Override
            public void onFailure(int reason, String msg) {
                LoadingDiaLogUtils.dismisDialog();
                // The dialog cannot be dismissed by tapping outside it, so the user must choose
                // between retry, which restarts the camera, and back, which closes the screen.
                new CommonDialog.Builder(ScanQrCodeActivity.this)
                        .setCanceledOnTouchOutside(false)
                        .setTitle("")
                        .setMessage(msg)
                        .setPositiveButton("重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startScanQr();
                            }
                        })
                        .setNegativeButton("返回", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        }).show();
            }
        });
    }

    /**
     * 震动完成扫描后的效果
     */
    private void vibrate(){
        (( Vibrator ) getSystemService(VIBRATOR_SERVICE)).vibrate(200);
    }

    /**
     * 暂停Activity时，断开相关连接（释放相关资源）
     */
    @Override
    protected void onPause() {
        // The handler is stopped and cleared before the camera driver is closed, so that
        // startScanQr or initCamera can make a new one on resume.
        super.onPause();
        if(handler != null){
            handler.quitSynchronously();
            handler = null;
        }
        if(inactivityTimer != null){
            inactivityTimer.onPause();
        }
        if(cameraManager != null){
            cameraManager.closeDriver();
        }
        //移除Surface回调
        if(!isHasSurface){
            SurfaceHolder surfaceHolder = scanPreview.getHolder();
            surfaceHolder.removeCallback(this);
        }
        if (scanLine!=null){
            scanLine.clearAnimation();
        }
    }

    @Override
    protected void onDestroy() {
        // shutdown is only reached here, while onPause only pauses the timer, so the timer lasts
        // for the whole life of the activity.
        super.onDestroy();
        if(inactivityTimer != null){
            inactivityTimer.shutdown();
        }
        //清除屏幕常亮标志
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * 初始化截取的矩形区域
     */
    private void initCrop() {
        //获取摄像头的宽、高的像素
        int cameraWidth = cameraManager.getCameraResolution().y;
        // The camera resolution's x and y are swapped, so the width used below is its y and the
        // height is its x.
        int cameraHeight = cameraManager.getCameraResolution().x;

        /** 获取布局中扫描框的位置信息 */
        int[] location = new int[2];
        scanCropView.getLocationInWindow(location);

        int cropLeft = location[0];
        // Moves the top coordinate up by the status bar height, out of window space into the space
        // below the status bar.
        int cropTop = location[1]-CommonUtils.getStatusBarHeight(this);

        int cropWidth = scanCropView.getWidth();
        int cropHeight = scanCropView.getHeight();

        /** 获取布局容器的宽- 高*/
        int containerWidth = scanContainer.getWidth();
        int containerHeight = scanContainer.getHeight();

        /** 计算最终截取的矩形的左上角顶点x坐标 */
        int x = cropLeft * cameraWidth / containerWidth;
        /** 计算最终截取的矩形的左上角顶点y坐标 */
        int y = cropTop * cameraHeight / containerHeight;

        /** 计算最终截取的矩形的宽度*/
        int width = cropWidth * cameraWidth / containerWidth;
        /**计算最终截取的矩形的高度*/
        int height = cropHeight * cameraHeight / containerHeight;

        /** 生成最终的截取的矩形 */
        mCropRect = new Rect(x, y, width + x, height + y);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The flag makes sure initCamera runs only once per surface, even when startScanQr has
        // also registered this callback.
        if(!isHasSurface){
            isHasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // The next startScanQr then waits for surfaceCreated instead of opening the camera at
        // once.
        isHasSurface = false;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; all logic lives in this activity.
        return null;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_scan_qr;
    }

    @OnClick({R.id.iv_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The back arrow closes the screen without setting a result.
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
