/*
 * Runs the face liveness capture screen, then hands the chosen face image to whichever flow opened
 * it. onCreate reads the launch extras and calls initLib. initLib writes the detection thresholds
 * into the shared FaceSDKManager config, fills the action list and initializes the SDK with one of
 * two license pairs. When the superclass reports a finished capture, getBestImage picks the
 * top-ranked crop and branches on the extras. It can store the image and post an event, upload it
 * through inputFaceInfo and then onGoSuccess, open a wallet SMS request, or route to menuTab's
 * page. A timeout shows a dialog whose buttons either resume capture or close the screen.
 */
package com.norlario.qd.module.face.baiduface;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.baidu.idl.face.platform.listener.IInitCallback;
import com.baidu.idl.face.platform.model.ImageInfo;
import com.baidu.idl.face.platform.ui.FaceLivenessActivity;
import com.blankj.utilcode.util.ImageUtils;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.base.eventbus.Event;
import com.norlario.qd.core.base.eventbus.EventBusUtils;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.constant.Constant;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.net.api.AppModuleCoreNew;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.core.utils.CommonUtils;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.module.face.api.FaceNewModule;
import com.norlario.qd.module.face.baiduface.manager.QualityConfigManager;
import com.norlario.qd.module.face.baiduface.model.QualityConfig;
import com.norlario.qd.module.face.baiduface.widget.DefaultDialog;
import com.norlario.qd.module.face.baiduface.widget.TimeoutDialog;
import com.norlario.qd.module.pay.bean.NewCardRequest;
import com.norlario.qd.module.pay.bean.NewCardResponse;
import com.norlario.qd.module.pay.bean.WalletOpenMenuTab;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/face/FaceRecognitionActivity")
public class FaceLivenessExpActivity extends FaceLivenessActivity implements TimeoutDialog.OnTimeoutDialogClickListener {

    private DefaultDialog mDefaultDialog;
    /**
     * Falls back to menuTab's app id in initLib when no "appId" extra is given; it is sent with
     * the upload in inputFaceInfo.
     */
    private String appId = "";
    /**
     * Any non-empty value sends getBestImage down the branch that stores the image and posts event
     * 9002.
     */
    private String sourceApp = "";
    private MenuTab menuTab;
    private boolean isSetPayPwd;
    /**
     * Read from the "isDereact" extra. Together with isSetPayPwd it decides whether getBestImage
     * uploads the image or only stores it.
     */
    private boolean isDirect;
    /**
     * Chooses sec type 1 rather than 0 in setFaceConfig, and is passed to the upload call in
     * inputFaceInfo.
     */
    private boolean isEncrypteImg = false;// 默认图片加密方式
    /**
     * When true, getBestImage skips every routing branch: it stores the image, posts eventCode and
     * closes.
     */
    private boolean isOnlyFace = false;
    /**
     * Stays -1 unless the launcher supplies "eventCode"; it is used only in the isOnlyFace branch.
     */
    private int eventCode = -1;
    private TimeoutDialog mTimeoutDialog;
    /**
     * Only whether this is empty is checked; its content is never parsed.
     */
    private String faceSequence;//人脸识别的动作序列

    @Override
    public void onCreate(final Bundle icicle) {
        // super.onCreate runs first, so the superclass screen exists before the extras are read
        // and the SDK is configured.
        super.onCreate(icicle);
        if (getIntent() != null) {
            menuTab = (MenuTab) getIntent().getSerializableExtra("menuTab");
            sourceApp = getIntent().getStringExtra("sourceApp");
            appId = getIntent().getStringExtra("appId");
            isSetPayPwd = getIntent().getBooleanExtra("", false);
            isDirect = getIntent().getBooleanExtra("isDereact", false);
            isEncrypteImg = getIntent().getBooleanExtra("isEncrypteImg", false);
            isOnlyFace = getIntent().getBooleanExtra("isOnlyFace", false);
            eventCode = getIntent().getIntExtra("eventCode", -1);
            faceSequence = getIntent().getStringExtra("faceSequence");
            Log.i("isDirect", isDirect + "");
            Log.i("faceSequence", faceSequence + "");
        }
        // Runs even when getIntent() is null, in which case every field keeps its declared
        // default.
        initLib();
    }

    private void initLib() {
        // 设置活体，质量检测的参数，然后调用初始化
        if (!setFaceConfig()) {
            // When thresholds cannot be loaded, the SDK is never initialized and the screen stays
            // open without a working detector.
            ToastUtils.showShort("");
            return;
        }
        ExampleApplication.livenessList.clear();
        // 没有动作序列时只做张嘴，否则使用固定的三个动作
        if (TextUtils.isEmpty(faceSequence)) {
            ExampleApplication.livenessList.add(LivenessTypeEnum.Mouth);
        } else {
            ExampleApplication.livenessList.add(LivenessTypeEnum.Mouth);
            ExampleApplication.livenessList.add(LivenessTypeEnum.HeadLeft);
            ExampleApplication.livenessList.add(LivenessTypeEnum.HeadUp);
        }

        // An explicit "appId" extra wins; menuTab supplies the id only when the extra is absent or
        // empty.
        if (TextUtils.isEmpty(appId) && menuTab != null) {
            appId = menuTab.getAppId();
        }
        Log.i("FaceSDKManager", "sourceApp: " + sourceApp);
        // Selects which license ID and license file are passed to initialize, according to the
        // application code constant. Both calls report through iInitCallback.
        if ("".equals(Constant.APPCLICATION_CODE)) {
            Log.i("FaceSDKManager", "");
            FaceSDKManager.getInstance().initialize(this, Config.QDTLicenseID, Config.QDTLicenseFileName, iInitCallback);
        } else {
            Log.i("FaceSDKManager", "");
            FaceSDKManager.getInstance().initialize(this, Config.licenseID, Config.licenseFileName, iInitCallback);
        }
    }

    /**
     * 设置人脸识别的各项阈值
     *
     * @return 是否设置成功
     */
    private Boolean setFaceConfig() {
        // Edits the SDK's current config object and writes it back at the end, so values not set
        // here keep whatever the SDK already held.
        FaceConfig faceConfig = FaceSDKManager.getInstance().getFaceConfig();
        // 质量等级
        QualityConfigManager qualityConfigManager = QualityConfigManager.getInstance();
        // Loads the QUALITY_NORMAL threshold set. A missing or unreadable set leaves getConfig()
        // null, and the method returns false before touching faceConfig.
        qualityConfigManager.readQualityFile(getApplicationContext(), QualityConfigManager.QUALITY_NORMAL);
        QualityConfig config = qualityConfigManager.getConfig();
        if (config == null) {
            return false;
        }

        // 模糊度
        faceConfig.setBlurnessValue(config.getBlur());
        // 最小光照
        faceConfig.setBrightnessValue(config.getMinIllum());
        // 最大光照
        faceConfig.setBrightnessMaxValue(config.getMaxIllum());
        // 左眼遮挡
        faceConfig.setOcclusionLeftEyeValue(config.getLeftEyeOcclusion());
        // 右眼遮挡
        faceConfig.setOcclusionRightEyeValue(config.getRightEyeOcclusion());
        // 鼻子遮挡
        faceConfig.setOcclusionNoseValue(config.getNoseOcclusion());
        // 嘴巴遮挡
        faceConfig.setOcclusionMouthValue(config.getMouseOcclusion());
        // 左脸颊遮挡
        faceConfig.setOcclusionLeftContourValue(config.getLeftContourOcclusion());
        // 右脸颊遮挡
        faceConfig.setOcclusionRightContourValue(config.getRightContourOcclusion());
        // 下颚遮挡
        faceConfig.setOcclusionChinValue(config.getChinOcclusion());
        // 人脸姿态角，三个角度
        faceConfig.setHeadPitchValue(config.getPitch());
        // Yaw and roll limits come from the same quality file as pitch, so all three pose angles
        // share one source.
        faceConfig.setHeadYawValue(config.getYaw());
        faceConfig.setHeadRollValue(config.getRoll());


        // 最小检测人脸（在图片人脸能够被检测到最小值）
        faceConfig.setMinFaceSize(200);
        // 人脸未检测出的阈值设置
        faceConfig.setNotFaceValue(0.6f);
        // 闭眼阈值设置
        faceConfig.setEyeClosedValue(0.7f);
        // 图片缓存数量
        faceConfig.setCacheImageNum(3);
        // 设置活体动作，通过枚举值设置
        faceConfig.setLivenessTypeList(ExampleApplication.livenessList);
        // 设置动作活体是否随机
        faceConfig.setLivenessRandom(ExampleApplication.isLivenessRandom);
        // 设置开启提示音
        faceConfig.setSound(ExampleApplication.isOpenSound);
        // 原图缩放系数
        faceConfig.setScale((float) 1);
        // 抠图高度和宽度
        faceConfig.setCropHeight(640);
        // Crops are 480 wide by 640 high; getBestImage later reads the encoded crops from these.
        faceConfig.setCropWidth(480);
        // 抠图人脸框大小缩放系数
        faceConfig.setEnlargeRatio(1.5f);
        Log.i("isEncrypteImg", isEncrypteImg + "");
        // 加密类型
        faceConfig.setSecType(isEncrypteImg ? 1 : 0);
        //超时时间
        faceConfig.setTimeDetectModule(15000);
        // 是否根据图像人脸大小进行远近提示
        faceConfig.setFaceFarRatio(0.4f);
        faceConfig.setFaceClosedRatio(1.0f);

        // Writes the edited config back into the SDK before initLib calls initialize.
        FaceSDKManager.getInstance().setFaceConfig(faceConfig);
        return true;
    }

    @Override
    public void onLivenessCompletion(FaceStatusNewEnum status, String message, HashMap<String, ImageInfo> base64ImageCropMap,
                                     HashMap<String, ImageInfo> base64ImageSrcMap, int currentLiveness) {
        // The superclass runs first, which is where mIsCompletion is read from before it is tested
        // here.
        super.onLivenessCompletion(status, message, base64ImageCropMap, base64ImageSrcMap, currentLiveness);
        // Only a completed OK result yields images. Statuses other than OK and timeout are left to
        // the superclass.
        if (status == FaceStatusNewEnum.OK && mIsCompletion) {
            getBestImage(base64ImageCropMap, base64ImageSrcMap);
        } else if (status == FaceStatusNewEnum.DetectRemindCodeTimeout) {
            if (mViewBg != null) {
                // mViewBg is made visible behind the timeout dialog, and onRecollect hides it
                // again.
                mViewBg.setVisibility(View.VISIBLE);
            }
            showMessageDialog();
        }
    }

    /**
     * 初始化回调
     */
    IInitCallback iInitCallback = new IInitCallback() {
        @Override
        public void initSuccess() {
            Log.i("FaceSDKManager", "");
        }

        @Override
        public void initFailure(int errCode, String errMsg) {
            Log.i("FaceSDKManager", "" + errCode + " " + errMsg);
        }
    };

    /**
     * 获取抠图
     *
     * @param base64ImageCropMap
     * @param base64ImageSrcMap
     */
    private void getBestImage(HashMap<String, ImageInfo> base64ImageCropMap, HashMap<String, ImageInfo> base64ImageSrcMap) {
        String base64;
        // A null or empty crop map yields an empty base64 string, which is still stored or sent by
        // the branches below.
        if (base64ImageCropMap != null && base64ImageCropMap.size() > 0) {
            List<Map.Entry<String, ImageInfo>> list = new ArrayList<Map.Entry<String, ImageInfo>>(base64ImageCropMap.entrySet());
            Collections.sort(list, new Comparator<Map.Entry<String, ImageInfo>>() {
                @Override
                public int compare(Map.Entry<String, ImageInfo> o1,
                                   Map.Entry<String, ImageInfo> o2) {
                    // Each key must have at least three underscore-separated parts with a float
                    // third part, or the sort throws. For example, x_y_0.92 sorts before x_y_0.85.
                    String key1 = o1.getKey().split("_")[2];
                    // o2 is compared against o1, which gives descending order, so list.get(0)
                    // holds the highest number.
                    return Float.valueOf(o2.getKey().split("_")[2]).compareTo(Float.valueOf(key1));
                }
            });
            if (mFaceConfig.getSecType() == 0) {
                base64 = list.get(0).getValue().getBase64();
            } else {
                base64 = list.get(0).getValue().getSecBase64();
            }
        } else {
            base64 = "";
        }
        // Logs the string length in KB using integer division; 307200 characters logs 300.
        Log.i("人脸图片压缩前大小", base64.length() / 1024 + "");
        if (isOnlyFace) {
            LoadingDiaLogUtils.dismisDialog();
            UserDBHelper.getInstance().saveFaceBase64(base64);
            EventBusUtils.sendEvent(new Event<>(eventCode));
            finish();
            return;
        } else if (TextUtils.isEmpty(sourceApp)) {
            if (isDirect && !isSetPayPwd) {
                inputFaceInfo(base64, appId);
            } else {
                LoadingDiaLogUtils.dismisDialog();
                UserDBHelper.getInstance().saveFaceBase64(base64);
                if (menuTab != null) {
                    // Only a WalletOpenMenuTab whose target page is the wallet SMS page triggers
                    // the card request. Any other tab is opened directly.
                    if (menuTab instanceof WalletOpenMenuTab && "/module_pay/WalletOpenSmsActivity".equals(menuTab.getAndroidGoPage())) {
                        LoadingDiaLogUtils.showLoadingDialog(FaceLivenessExpActivity.this, "", false);
                        final WalletOpenMenuTab walletOpenMenuTab = (WalletOpenMenuTab) menuTab;
                        if (walletOpenMenuTab == null || walletOpenMenuTab.getWalletOpenInfo() == null) {
                            finish();
                            return;
                        }
                        // The base64 text is XOR-encoded with a key before sending, and an empty
                        // result closes the screen without a request.
                        String faceImg = CommonUtils.xorWithKey(base64.getBytes(), "".getBytes());
                        if (TextUtils.isEmpty(faceImg)) {
                            finish();
                            return;
                        }
                        NewCardRequest request = new NewCardRequest();
                        request.setImageSeriaNo(walletOpenMenuTab.getWalletOpenInfo().getImageSeriaNo());
                        request.setFaceImage(faceImg);
                        FaceNewModule.getInstance().walletOpenSMS(request,
                                new BaseHttpObserver<BaseResBean<NewCardResponse>>() {
                                    @Override
                                    public void onSuccess(BaseResBean<NewCardResponse> response) {
                                        walletOpenMenuTab.setNewCardResponse(response.getResult());
                                        // Posts event 1988 carrying the same tab, now holding the
                                        // card response, and closes the screen whether the request
                                        // succeeds or fails.
                                        EventBusUtils.sendEvent(new Event<>(1988, walletOpenMenuTab));
                                        finish();
                                    }

                                    @Override
                                    public void onFailure(int errCode, String errMsg) {
                                        ToastUtils.showShort(errMsg);
                                        finish();
                                    }
                                });
                    } else {
                        ARouterUtils.navigation(menuTab, FaceLivenessExpActivity.this);
                        finish();
                    }
                } else {
                    finish();
                }
            }
        } else {
            LoadingDiaLogUtils.dismisDialog();
            UserDBHelper.getInstance().saveFaceBase64(base64);
            EventBusUtils.sendEvent(new Event<>(9002));
            finish();
        }
    }

    /**
     * 超时提示框
     */
    private void showMessageDialog() {

        // A new dialog is built on each timeout. Being non-cancelable, it can only be closed by
        // its own buttons, which call onRecollect or onReturn.
        mTimeoutDialog = new TimeoutDialog(this);
        mTimeoutDialog.setDialogListener(this);
        mTimeoutDialog.setCanceledOnTouchOutside(false);
        mTimeoutDialog.setCancelable(false);
        mTimeoutDialog.show();
        // onPause is called by hand so capture stays halted while the dialog is up. It is reversed
        // only by onRecollect's onResume.
        onPause();
    }

    //超时重新采集
    @Override
    public void onRecollect() {
        if (mTimeoutDialog != null) {
            mTimeoutDialog.dismiss();
        }
        if (mViewBg != null) {
            mViewBg.setVisibility(View.GONE);
        }
        // Calls onResume directly to restart capture after the manual onPause in
        // showMessageDialog.
        onResume();
    }

    //超时返回
    @Override
    public void onReturn() {
        if (mTimeoutDialog != null) {
            mTimeoutDialog.dismiss();
        }
        finish();
    }

    private void comPressBitmap(String bitMap, CommonUtils.BitmapToStrListener mListener) {
        // 600 * 1024 = 614400 characters is the cutoff. Longer strings are decoded, subsampled by
        // 2 (half width and half height) and re-encoded through the listener.
        if (bitMap.length() > 600 * 1024) {//压缩至600K以下传输
            Bitmap bitmap = CommonUtils.stringToBitmap(bitMap);
            bitmap = ImageUtils.compressBySampleSize(bitmap, 2);//长宽各为原来的一半
            CommonUtils.bitmapToString(bitmap, mListener);
        } else {
            // Short strings reach the listener unchanged with a null bitmap.
            mListener.onResult(null, bitMap);
        }
    }


    //人脸输入
    public void inputFaceInfo(String bitMap, String appId) {
        Log.i("人脸图片上传比对", "");
        // The loading dialog stays up until either callback dismisses it.
        LoadingDiaLogUtils.showLoadingDialog(FaceLivenessExpActivity.this, "", false);
        AppModuleCoreNew.getInstance().inputFaceInfo(isEncrypteImg, true, bitMap, appId,
                new BaseHttpObserver<BaseResBean<Object>>() {
                    @Override
                    public void onSuccess(BaseResBean<Object> response) {
                        LoadingDiaLogUtils.dismisDialog();
                        onGoSuccess(response.getResult());
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        LoadingDiaLogUtils.dismisDialog();
                        // An error code of 200 counts as success, and its message is passed to
                        // onGoSuccess as the data.
                        if (errCode == 200) {
                            onGoSuccess(errMsg);
                        } else {
                            // Codes 50034 and 40112 open the failure page only when a menuTab
                            // exists. That page gets the launch extras plus the message and code;
                            // other failures just show a toast.
                            if (menuTab != null && (errCode == 50034 || errCode == 40112)) {
                                Bundle bundle = getIntent().getExtras();
                                bundle.putString("faileDesc", errMsg);
                                bundle.putInt("errCode", errCode);
                                ARouterUtils.navigation("/module_user/UserPwdShiRenFaileActivity", bundle);
                            } else {
                                Toast.makeText(FaceLivenessExpActivity.this, errMsg, Toast.LENGTH_SHORT).show();
                            }
                            finish();
                        }
                    }
                });
    }

    public void onGoSuccess(Object data) {
        Log.i("inputFaceInfo", "onGoSuccess");
        // Sets the global face flag and resets appPauseTime to -1 before event 5003 is posted.
        Constant.isGOVFaceFlag = true;
        Constant.appPauseTime = -1;//重新认证
        EventBusUtils.sendEvent(new Event<>(5003));
        if (menuTab != null) {
            // Only a String result is stored as the tab's face token; other result types are
            // ignored.
            if (data != null && data instanceof String) {
                menuTab.setFaceToken((String) data);
            }
            // The React Native home page is reached by posting event 5007 with the tab instead of
            // navigating, and the method returns early.
            if (TextUtils.equals(menuTab.getAndroidGoPage(), "/ReactNative/QDTHomeActivity")) {
                EventBusUtils.sendEvent(new Event<>(5007, menuTab));
                finish();
                return;
            }
            // An empty target page also posts event 5005, and navigation is still attempted with
            // the tab.
            if (TextUtils.isEmpty(menuTab.getAndroidGoPage())) {
                EventBusUtils.sendEvent(new Event<>(5005));
            }
            ARouterUtils.navigation(menuTab, FaceLivenessExpActivity.this);
        }
        finish();
    }


    private void showMessageDialog(String title, String message) {
        // The dialog is built once and reused, so later calls keep the first title and message.
        if (mDefaultDialog == null) {
            DefaultDialog.Builder builder = new DefaultDialog.Builder(this);
            builder.setTitle(title)
                    .setMessage(message)
                    .setNegativeButton("",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(
                                        DialogInterface dialog, int which) {
                                    mDefaultDialog.dismiss();
                                    finish();
                                }

                            });
            mDefaultDialog = builder.create();
            mDefaultDialog.setCancelable(true);
        }
        // Dismissing before show keeps repeated calls from stacking another copy of the dialog.
        mDefaultDialog.dismiss();
        mDefaultDialog.show();
    }


    @Override
    public void finish() {
        super.finish();
    }


    @Override
    protected void onDestroy() {
        // The SDK is released after the superclass teardown. A new instance of this screen
        // therefore initializes it again in initLib.
        super.onDestroy();
        // 释放内存
        FaceSDKManager.getInstance().release();
    }

}
