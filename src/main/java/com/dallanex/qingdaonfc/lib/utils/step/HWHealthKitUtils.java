/*
 * Wraps Health Kit access in a shared instance that handles step-read authorization, authorization
 * checks and reading today's step total. initService stores the activity and step callback, builds
 * the SettingController, and reads steps only when the given timestamp falls on the same day as
 * now. Otherwise it reports -1. Steps flow from getTotayStep through the lazily built
 * DataController and the readTodaySummation task to showSampleSet, and then to
 * HWStepCallBack.getStep. Each failure along that path reports -1 with a message. For
 * authorization, requestAuth starts the grant screen, and the host activity must pass its
 * onActivityResult here so the stored HiHealthCallBack hears the outcome. The activity, the
 * controllers and both callbacks are instance fields that every method shares, so a later call
 * replaces the callback that pending tasks will report to.
 */
package com.dallanex.qingdaonfc.lib.utils.step;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.norlario.qd.core.utils.TimeUtil;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.huawei.hmf.tasks.OnCanceledListener;
import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.hihealth.DataController;
import com.huawei.hms.hihealth.HiHealthOptions;
import com.huawei.hms.hihealth.HuaweiHiHealth;
import com.huawei.hms.hihealth.SettingController;
import com.huawei.hms.hihealth.data.DataType;
import com.huawei.hms.hihealth.data.Field;
import com.huawei.hms.hihealth.data.SamplePoint;
import com.huawei.hms.hihealth.data.SampleSet;
import com.huawei.hms.hihealth.result.HealthKitAuthResult;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.request.AccountAuthParamsHelper;
import com.huawei.hms.support.account.service.AccountAuthService;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class HWHealthKitUtils {
    private final String TAG = "HWHealthKitUtils";
    /**
     * Request code given to startActivityForResult in requestAuth. handleSignInResult ignores any
     * other code, so the host must pass the result through unchanged.
     */
    public final static int REQUEST_SIGN_IN_LOGIN = 1002;
    public final static int REQUEST_HEALTH_AUTH = 1003;
    /**
     * URI scheme checked in isInstallHiHealth. If no installed activity can handle it, the health
     * app counts as not installed and authorization fails at once.
     */
    private static final String HEALTH_APP_SETTING_DATA_SHARE_HEALTHKIT_ACTIVITY_SCHEME = "huaweischeme://healthapp/achievement?module=kit";
    private Activity mActivity;
    private SettingController mSettingController;
    private DataController dataController;
    /**
     * Set in requestAuth and read only when the grant screen's result arrives, so it must live
     * across the two calls.
     */
    private HiHealthCallBack authHiHealthCallBack;
    /**
     * Set by initService. The task listeners read this field when they fire, not when they are
     * registered, so replacing it redirects results that are still pending.
     */
    private HWStepCallBack hwStepCallBack;

    public interface CheckHealthCallBack {
        void onSuccess();

        void onFailure(int errCode, String errorMeg);
    }

    public interface HiHealthCallBack {
        void onSuccess();

        void onFailure();
    }

    public interface HWStepCallBack {
        void getStep(int step, String errorMsg);
    }

    /*************************************
     * 单例模式
     *************************************/
    public HWHealthKitUtils() {

    }

    /**
     * Holder idiom: INSTANCE is created the first time getInstance touches this class, and class
     * loading makes that creation happen once.
     */
    private static class SingletonHolder {
        private static final HWHealthKitUtils INSTANCE = new HWHealthKitUtils();
    }

    public static HWHealthKitUtils getInstance() {
        return SingletonHolder.INSTANCE;
    }


    /**
     * todayTimeStamp must be a millisecond count written as a decimal string. A non-numeric value
     * throws, and the catch below turns that into -1 with "init service exception".
     */
    public void initService(String todayTimeStamp, Activity mainActivity, HWStepCallBack stepCallBack) {
        mActivity = mainActivity;
        hwStepCallBack = stepCallBack;
        initSettingController();
        try {
            // Compares the day strings from TimeUtil.getDay. For example, a stamp taken yesterday
            // yields "not the same day" and no read is made.
            if (!TimeUtil.getDay(Long.valueOf(todayTimeStamp)).equals(TimeUtil.getDay(System.currentTimeMillis()))) {
                if (hwStepCallBack != null) {
                    hwStepCallBack.getStep(-1, "not the same day");
                }
            }else {
                getTotayStep();
            }
        } catch (Exception e) {
            if (hwStepCallBack != null) {
                hwStepCallBack.getStep(-1, "init service exception");
            }
        }
    }

    /**
     * 初始化设置操作的控制器SettingController
     */
    private void initSettingController() {
        // Falls back to the top activity when none has been stored yet, for example when an auth
        // method runs before initService.
        if (mActivity == null) {
            mActivity = ActivityUtils.getTopActivity();
        }
        mSettingController = HuaweiHiHealth.getSettingController(mActivity);
    }

    /**
     * 查询App是否与“华为运动健康”连接授权
     */
    public void checkHiHealthAuth() {
        if (null == mSettingController) {
            initSettingController();
        }
        // The outcome is only logged; nothing is passed back to the caller.
        Task<Void> authTask = mSettingController.checkHealthAppAuthorization();
        // Asynchronous execution mode
        authTask.addOnFailureListener(new OnFailureListener() {

            @Override
            public void onFailure(Exception exception) {
                Log.i(TAG, "checkHealthAppAuthorisation Exception " + exception.getMessage());
            }

        }).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                Log.i(TAG, "checkHealthAppAuthorisation is "
                        + (task.isSuccessful() ? "success" : "failed"));
            }
        });
    }


    /**
     * Grants read access to step data. The answer comes back later through onActivityResult and
     * handleSignInResult, not through the return value.
     */
    public void requestAuth(HiHealthCallBack hiHealthCallBack) {
        try {
            if (null == mSettingController) {
                initSettingController();
            }
            authHiHealthCallBack = hiHealthCallBack;
            // Applies for read permission for step count data.
            final String[] scopeList = new String[]{"https://www.huawei.com/healthkit/step.read"};
            // Creates a method for getting authorisation objects and setting it to obtain authorisation from the user interface (UI).
            Intent intentAuth = mSettingController.requestAuthorizationIntent(scopeList, true);
            // Uses the startActivityForResult method to open the UI for users to grant authorisations in the callback.
            // If Huawei Health is not installed, the callback reports a failure.
            if (isInstallHiHealth()) {
                Log.i(TAG, "start authorization activity");
                LoadingDiaLogUtils.showLoadingDialog(mActivity, "授权中");
                // The loading dialog shown above stays open until handleSignInResult dismisses it,
                // so the host must pass the result through or the dialog remains.
                mActivity.startActivityForResult(intentAuth, REQUEST_SIGN_IN_LOGIN);
            } else if (authHiHealthCallBack != null) {
                authHiHealthCallBack.onFailure();
            }
        } catch (Exception e) {
            Log.i(TAG, e.getMessage());
            if (authHiHealthCallBack != null) {
                authHiHealthCallBack.onFailure();
            }
        }
    }

    /**
     * 检查是否安装了“华为运动健康”app
     */
    private Boolean isInstallHiHealth() {
        Log.i(TAG, "isInstallHiHealth");
        Uri uri = Uri.parse(HEALTH_APP_SETTING_DATA_SHARE_HEALTHKIT_ACTIVITY_SCHEME);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // A null result means no installed app handles the health scheme.
        return intent.resolveActivity(mActivity.getPackageManager()) != null;
    }

    /**
     * 初始化数据控制器DataController
     */
    private void initDataController() {
        // Builds step read options and obtains the signed-in account's extended auth result for
        // them. The controller is then created on the application context rather than the stored
        // activity.
        AuthHuaweiId signInHuaweiId = HuaweiIdAuthManager
                .getExtendedAuthResult(HiHealthOptions.builder()
                        .addDataType(DataType.DT_CONTINUOUS_STEPS_DELTA, HiHealthOptions.ACCESS_READ)
                        .build());
        // Obtains the data controller of Health Kit.
        dataController = HuaweiHiHealth.getDataController(Utils.getApp().getApplicationContext(), signInHuaweiId);
        Log.i(TAG, "initDataController");
        // The -1 report here lets getTotayStep return silently afterwards without calling the
        // callback a second time.
        if (null == dataController) {
            Log.i(TAG, " dataController is null");
            if (hwStepCallBack != null) {
                hwStepCallBack.getStep(-1, "dateController is null");
            }
        }
    }


    /**
     * 获取当前用户此刻的步数累计
     */
    public void getTotayStep() {
        if (null == mSettingController) {
            initSettingController();
        }
        // The DataController is built once and reused. If building fails, the failure has already
        // been reported inside initDataController.
        if (dataController == null) {
            Log.i(TAG, " dataController is null");
            initDataController();
            if (dataController == null) {
                return;
            }
        }
        Log.i(TAG, " getTotayStep");
        // Asks the service for today's aggregated step deltas. The success, failure and cancel
        // listeners each end in one getStep call, and the complete listener only logs.
        Task<SampleSet> todaySummationTask = dataController.readTodaySummation(DataType.DT_CONTINUOUS_STEPS_DELTA);
        todaySummationTask.addOnSuccessListener(new OnSuccessListener<SampleSet>() {
            @Override
            public void onSuccess(SampleSet sampleSet) {
                Log.i(TAG, "Success read today summation from HMS core");
                showSampleSet(sampleSet);
            }
        });
        todaySummationTask.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.i(TAG, "addOnFailureListener:" + e.getMessage());
                if (hwStepCallBack != null) {
                    hwStepCallBack.getStep(-1, e.getMessage());
                }
            }
        });
        todaySummationTask.addOnCanceledListener(new OnCanceledListener() {
            @Override
            public void onCanceled() {
                Log.i(TAG, "addOnCanceledListener");
                if (hwStepCallBack != null) {
                    hwStepCallBack.getStep(-1, "todaySummationTask cancle");
                }
            }
        });
        todaySummationTask.addOnCompleteListener(new OnCompleteListener<SampleSet>() {
            @Override
            public void onComplete(Task<SampleSet> task) {
                Log.i(TAG, "addOnCompleteListener");
            }
        });
    }

    /*****************************************************************************
     *
     *          显示从sampleSet中提取的数据。
     */
    // Display data extracted from SampleSet objects.
    private void showSampleSet(SampleSet sampleSet) {
        // Used only to format the log lines below.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Log.i(TAG, "showSampleSet ");
        // Stays -1 when points exist but none has a field named "steps". In that case the callback
        // receives -1 together with an empty message.
        int stepSum = -1;
        if (sampleSet != null && sampleSet.getSamplePoints().size() > 0) {
            // 遍历数据，获取步数值
            for (SamplePoint samplePoint : sampleSet.getSamplePoints()) {

                Log.i(TAG, "Sample point type: " + samplePoint.getDataType().getName());
                Log.i(TAG, "Start: " + dateFormat.format(new Date(samplePoint.getStartTime(TimeUnit.MILLISECONDS))));
                Log.i(TAG, "End: " + dateFormat.format(new Date(samplePoint.getEndTime(TimeUnit.MILLISECONDS))));
                for (Field field : samplePoint.getDataType().getFields()) {
                    Log.i(TAG, "Field: " + field.getName() + " Value: " + samplePoint.getFieldValue(field));
                    // If several points carry a "steps" field, each one overwrites stepSum, so the
                    // last one in iteration order is the value reported.
                    if (TextUtils.equals("steps", field.getName())) {
                         stepSum = samplePoint.getFieldValue(field).asIntValue();
                    }
                }
            }
            Log.i(TAG, "华为当天步数: " + stepSum);
            if (hwStepCallBack != null) {
                hwStepCallBack.getStep(stepSum, "");
            }
        } else {
            Log.i(TAG, "sampleSet is null");
            if (hwStepCallBack != null) {
                hwStepCallBack.getStep(-1, "sampleSet is null");
            }
        }
    }


    /**
     * 授权回调
     */
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // resultCode is not consulted. Success or failure is decided only by parsing data in
        // handleSignInResult.
        handleSignInResult(requestCode, data);
    }

    /**
     * 处理授权的结果。
     */
    // Handle the authorisation result.
    private void handleSignInResult(int requestCode, Intent data) {
        // Processes the authorisation response in the callback.
        if (requestCode == REQUEST_SIGN_IN_LOGIN) {
            try {
                // The dialog is dismissed before parsing, so it closes on every outcome, including
                // when parsing throws.
                LoadingDiaLogUtils.dismisDialog();
                HealthKitAuthResult result = mSettingController.parseHealthKitAuthResultFromIntent(data);
                // A null parse result counts as a failure, the same as a result whose isSuccess is
                // false.
                if (null == result) {
                    Log.i(TAG, "authorization fail");
                    if (authHiHealthCallBack != null) {
                        authHiHealthCallBack.onFailure();
                    }
                    return;
                }
                if (result.isSuccess()) {
                    Log.i(TAG, "authorization success");
                    if (authHiHealthCallBack != null) {
                        authHiHealthCallBack.onSuccess();
                    }
                } else {
                    Log.i(TAG, "authorization fail, errorCode:" + result.getErrorCode());
                    if (authHiHealthCallBack != null) {
                        authHiHealthCallBack.onFailure();
                    }
                }
            } catch (Exception e) {
                if (authHiHealthCallBack != null) {
                    authHiHealthCallBack.onFailure();
                }
            }
        }
    }


    /**
     * 查询"华为运动健康"的授权
     */
    // Use the query API to query the authorisation status.
    public void queryHealthAuthorization(HWHealthKitUtils.CheckHealthCallBack hiHealthCheckAuthCallBack) {
        // Error codes passed to onFailure: -1 means the query answered "not authorized", -2 means
        // the query task failed, and -3 means starting the query threw synchronously.
        Log.d(TAG, "begint to queryHealthAuthorization");
        try {
            if (null == mSettingController) {
                initSettingController();
            }
            Task<Boolean> queryAuth = mSettingController.getHealthAppAuthorization();
            queryAuth.addOnSuccessListener(new OnSuccessListener<Boolean>() {
                @Override
                public void onSuccess(Boolean status) {
                    // The Boolean is unboxed here, so a null status would throw inside the
                    // listener rather than reach the callback.
                    if (status) {// 已经授权
                        Log.i(TAG, "queryHealthAuthorization get result is authorized");
                        if (hiHealthCheckAuthCallBack != null) {
                            hiHealthCheckAuthCallBack.onSuccess();
                        }
                    } else {// 未授权
                        Log.i(TAG, "queryHealthAuthorization get result is unauthorized");
                        if (hiHealthCheckAuthCallBack != null) {
                            hiHealthCheckAuthCallBack.onFailure(-1, "queryHealthAuthorization get result is unauthorized");
                        }
                    }
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception exception) {
                    if (null != exception) {
                        Log.i(TAG, "queryHealthAuthorization onFailure: " + exception.getMessage());
                    }
                    if (hiHealthCheckAuthCallBack != null) {
                        hiHealthCheckAuthCallBack.onFailure(-2, exception.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            Log.i(TAG, "queryHealthAuthorization has exception: " + e.getMessage());
            if (hiHealthCheckAuthCallBack != null) {
                hiHealthCheckAuthCallBack.onFailure(-3, e.getMessage());
            }
        }
    }

    /**
     * 华为手机 解绑取消操作
     */
    public void cancelAuthorization(HiHealthCallBack hiHealthCallBack) {
        // Account auth params with an access token and an empty scope list. The service built from
        // them runs the revocation through the account kit rather than the health
        // SettingController.
        AccountAuthParams authParams = new AccountAuthParamsHelper()
                .setAccessToken()
                .setScopeList(new ArrayList<>())
                .createParams();
        // Uses mActivity as it stands; unlike the other entry points, this method does not fall
        // back to the top activity.
        AccountAuthService service = AccountAuthManager.getService(mActivity, authParams);

        // hiHealthCallBack is called without a null check on both branches, so callers must pass
        // one.
        service.cancelAuthorization()
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (task.isSuccessful()) {
                            Log.i("TAG", "cancelAuthorization success");
                            hiHealthCallBack.onSuccess();
                        } else {
                            try {
                                Exception e = task.getException();
                                // The status code is only logged for ApiException. Either way the
                                // callback gets a bare onFailure with no code.
                                if (e instanceof ApiException) {
                                    int errorCode = ((ApiException) e).getStatusCode();
                                    Log.e(TAG, "cancelAuthorization fail for errorCode: " + errorCode);
                                }
                            } catch (Exception e) {
                                Log.e(TAG, e.getMessage());
                            }
                            hiHealthCallBack.onFailure();
                        }
                    }
                });
    }
}
