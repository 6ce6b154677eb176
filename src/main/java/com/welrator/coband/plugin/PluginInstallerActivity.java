/*
 * Hosts the progress screen shown while on-demand feature modules are delivered through a Play
 * Core SplitInstallManager, taking both the manager and the requested module list from App. Each
 * resume registers myListener and each pause removes it, and only the first resume runs
 * startInstall, which goes straight to onInstalled when every requested module is already present.
 * The listener acts only on sessions whose module set equals the requested list and hands each
 * status to a handler that updates the progress bar or text. onInstalled forwards the launching
 * intent's extras to the route named by its "ARouterConstant" extra and closes the screen, and an
 * EventBus event can trigger the same step.
 */
package com.welrator.coband.plugin;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.GsonUtils;
import com.welrator.coband.App;
import com.welrator.coband.R;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.base.eventbus.Event;
import com.norlario.qd.core.base.eventbus.EventBusUtils;
import com.norlario.qd.core.utils.ToastUtils;
import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener;
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;
import com.gyf.immersionbar.ImmersionBar;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

@Route(path = "/app/PluginInstallerActivity")
public class PluginInstallerActivity extends RxAppCompatActivity {
    public static final int INSTALL_REQUEST_CODE = 10;
    public static final String KEY_MODULE_NAMES = "moduleNames";
    private static final int USER_CONFIRMATION_REQ_CODE = 11;
    private static final String TAG = "QigsawInstaller";
    private ProgressBar mProgress;
    private TextView mProgressText;
    private ArrayList<String> mModuleNames;
    /**
     * Last status of a matching session, written by myListener; it keeps its default of 0 until
     * such an update arrives, and onBackPressed compares it with UNKNOWN.
     */
    private int mStatus;
    private int mSessionId;
    private boolean startInstallFlag;
    /**
     * Makes startInstall run only on the first onResume; later resumes, such as returning from the
     * confirmation dialog, only register the listener again.
     */
    private boolean mFirstStartup = true;

    private SplitInstallManager mInstallManager;

    /**
     * The pattern always prints two decimals, so a progress of 45 is shown as "45.00".
     */
    private final DecimalFormat decimalFormat = new DecimalFormat("#.00");

    /**
     * Registered in onResume and removed in onPause, so updates that arrive while the screen is
     * paused are never handled here.
     */
    private SplitInstallStateUpdatedListener myListener = new SplitInstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(SplitInstallSessionState splitInstallSessionState) {
            Log.d("Split", "onStateUpdate1");
            // Updates are ignored while no module list has been read, either before onCreate or
            // when App.mModuleNames is null.
            if (mModuleNames == null) {
                return;
            }
            Log.d("Split", "onStateUpdate2");
            // Only react to sessions covering exactly the requested modules
            if (splitInstallSessionState.moduleNames().containsAll(mModuleNames)
                    && mModuleNames.containsAll(splitInstallSessionState.moduleNames())) {
                // The two containsAll checks compare the lists as sets: a session for [a, b]
                // matches a request of [b, a], while a session for just [a] is skipped. The status
                // is stored before dispatch so onBackPressed can see it.
                mStatus = splitInstallSessionState.status();
                Log.d("Split", "onStateUpdate3" + mStatus);
                // Statuses without a case here, such as CANCELED, leave the screen unchanged.
                switch (splitInstallSessionState.status()) {
                    case SplitInstallSessionStatus.PENDING:
                        onPending(splitInstallSessionState);
                        break;
                    case SplitInstallSessionStatus.DOWNLOADING:
                        onDownloading(splitInstallSessionState);
                        break;
                    case SplitInstallSessionStatus.DOWNLOADED:
                        onDownloaded();
                        break;
                    case SplitInstallSessionStatus.INSTALLING:
                        onInstalling();
                        break;
                    case SplitInstallSessionStatus.INSTALLED:
                        onInstalled();
                        break;
                    case SplitInstallSessionStatus.FAILED:
                        onFailed();
                        break;
                    case SplitInstallSessionStatus.REQUIRES_USER_CONFIRMATION:
                        onRequiresUserConfirmation(splitInstallSessionState);
                        break;
                }
            }
        }
    };
    private ImmersionBar mImmersionBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The portrait lock is requested before super.onCreate on every version except API 26,
        // where the requested orientation is left unset.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {  //8.0系统需要特殊处理
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
        // Stays registered until onDestroy, so onMyRefreshEvent can fire even while the activity
        // is paused.
        EventBusUtils.register(this);
        setContentView(R.layout.activity_plugin_installer);
        initImmersionBar();//设置沉浸栏
        setStatusBar(R.id.pluggin);
        mInstallManager = App.getInstallManager();
        // This is the same list object as App.mModuleNames, not a copy, so changes made through
        // App are seen by the listener.
        mModuleNames = App.mModuleNames;
        mProgress = findViewById(R.id.qigsaw_installer_progress);
        mProgressText = findViewById(R.id.qigsaw_installer_status);
        // The bar works in whole percent, matching the 0 to 100 value computed in onDownloading.
        mProgress.setMax(100);
    }

    /**
     * 初始化沉浸栏
     */
    protected void initImmersionBar() {
        //设置共同沉浸式样式
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            // The null check makes repeated calls initialise the bar only once; on API 21 and
            // below it stays null and setStatusBar does nothing.
            if (mImmersionBar == null) {
                mImmersionBar = ImmersionBar.with(this);
                mImmersionBar.init();
            }
        }
    }

    /**
     * 设置沉浸状态栏
     */
    public void setStatusBar(@IdRes int titleBarId) {
        // A zero id or a missing ImmersionBar skips the styling entirely.
        if (titleBarId != 0 && mImmersionBar != null) {
            mImmersionBar.titleBar(titleBarId).init();
            mImmersionBar.statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.white).init();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mInstallManager.registerListener(myListener);
        if (mFirstStartup) {
            //开始加载
            startInstall();
        }
        mFirstStartup = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        mInstallManager.unregisterListener(myListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);// 注销EventBus
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void startInstall() {
        Log.e("onInstall", "startInstall");
        // A null module list skips this shortcut, and the screen then waits for listener updates.
        if (mModuleNames != null && mInstallManager.getInstalledModules().containsAll(mModuleNames)) {
            onInstalled();
            return;
        }
        // A non-empty failed list from App makes onFailed show a toast and finish the activity.
        if (App.faileModuleNames.size() > 0) {
            onFailed();
        }
        checkForActiveDownloads();
    }

    @Subscribe
    public void onMyRefreshEvent(Event event) {
        // Only events carrying this exact code lead to navigation; all others are ignored.
        if (event.getCode() == 198801) {
            onInstalled();
        }
    }

    private void handleInstallRequestError(String errorMessage) {
        handleInstallRequestError(errorMessage, true);
    }

    /**
     * An empty message skips the toast. Only when finishOnError is true is the message shown on
     * screen and the activity closed.
     */
    private void handleInstallRequestError(String errorMessage, boolean finishOnError) {
        if (!TextUtils.isEmpty(errorMessage)) {
            Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT)
                    .show();
        }
        if (finishOnError) {
            updateProgressMessage(errorMessage);
            finish();
        }
    }

    /**
     * Asks the manager for its current sessions asynchronously and only logs each session's module
     * names as JSON, or the exception on failure; it changes no state, so progress reaches the
     * screen only through myListener.
     */
    void checkForActiveDownloads() {
        mInstallManager
                .getSessionStates()
                .addOnCompleteListener(
                        new OnCompleteListener<List<SplitInstallSessionState>>() {
                            @Override
                            public void onComplete(Task<List<SplitInstallSessionState>> task) {
                                if (task.isSuccessful()) {
                                    for (SplitInstallSessionState state : task.getResult()) {
                                        Log.e("onInstall", "checkForActiveDownloads " + GsonUtils.toJson(state.moduleNames()));
                                    }
                                } else {
                                    Log.e("onInstall", "faile " + task.getException().toString());

                                }
                            }
                        });
    }

    private void onRequiresUserConfirmation(SplitInstallSessionState splitInstallSessionState) {
        try {
            // The resolution intent opens the platform confirmation screen under
            // USER_CONFIRMATION_REQ_CODE; after it closes, further progress comes through listener
            // updates once onResume has registered the listener again.
            startIntentSenderForResult(splitInstallSessionState.resolutionIntent().getIntentSender(), USER_CONFIRMATION_REQ_CODE, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }


    private void onPending(SplitInstallSessionState splitInstallSessionState) {
        updateProgressMessage("加载中");
    }

    @SuppressLint("StringFormatInvalid")
    private void onDownloading(SplitInstallSessionState splitInstallSessionState) {
        // Gives an integer percentage, with a zero total mapped to 0 so there is no division by
        // zero; for example 3,000,000 of 12,000,000 bytes gives 300,000,000 / 12,000,000 = 25.
        int progress = splitInstallSessionState.totalBytesToDownload() == 0 ? 0 : (int) (100 * splitInstallSessionState.bytesDownloaded() / splitInstallSessionState.totalBytesToDownload());
        mProgress.setProgress(progress);
        Log.e("onInstall", "onDownloading" + "正在加载" + decimalFormat.format(progress) + "%");
        updateProgressMessage("正在加载" + decimalFormat.format(progress) + "%");
    }

    private void onDownloaded() {
        updateProgressMessage("下载完成");
    }

    private void onInstalling() {
        updateProgressMessage("加载中");
    }

    private void onInstalled() {
        updateProgressMessage("请稍后..");

        // The launching intent must carry extras with an "ARouterConstant" entry naming the target
        // route; the whole bundle is passed on to that route.
        Bundle bundle = getIntent().getExtras();

        ARouterUtils.navigation(bundle.getString("ARouterConstant"), bundle);
        this.finish();
    }

    private void onFailed() {
        ToastUtils.showShort("当前设备暂不支持此功能");
        // Reports RESULT_CANCELED to an activity that started this one for a result.
        setResult(RESULT_CANCELED);
        finish();
    }


    private void updateProgressMessage(String message) {
        mProgressText.setText(message);
    }

    @Override
    public void onBackPressed() {
        // UNKNOWN here means no update for the requested modules has arrived yet, which is logged
        // before the normal back handling.
        if (mStatus == SplitInstallSessionStatus.UNKNOWN) {
            Log.d(TAG, "Split download is not started!");
            super.onBackPressed();
            return;
        }
        super.onBackPressed();
    }
}
