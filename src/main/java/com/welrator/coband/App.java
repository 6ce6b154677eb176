/*
 * Application class that loads each feature module's IAppLife by class name and forwards
 * attachBaseContext, onCreate and onTerminate to those modules in list order. onInit sets the
 * static instance and starts the router, the NFC card library and MMKV before any module's
 * onCreate runs. It also gives React Native screens their host, and keeps a lazily built
 * split-install manager whose listener records the names of failed modules in a static set.
 */
package com.welrator.coband;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dallanex.qingdaonfc.lib.QdtApplication;
import com.dallanex.qingdaonfc.lib.improve.rn.QdtReactNativeManager;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener;
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus;
import com.norlario.qd.core.base.app.BaseApplication;
import com.norlario.qd.core.base.callback.IAppLife;
import com.norlario.qd.core.constant.Constant;
import com.tencent.mmkv.MMKV;
import com.welrator.coband.rn.AppReactPackage;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 应用入口：初始化路由，并把生命周期分发给各模块的 IAppLife。
 * It is also the ReactApplication the React Native screens take their host from, and keeps the
 * split-install state that PluginInstallerActivity reads.
 */
public class App extends BaseApplication implements ReactApplication {

    private static final String TAG = "App";

    /**
     * 各模块的生命周期类：a module that is not in this build is skipped.
     */
    private static final String[] MODULE_APPS = {
            "com.norlario.qd.module.qdt.app.QDTApp",
            "com.norlario.qd.module.gov.GOVApp",
            "com.norlario.mudule.property.app.PropertyApp",
            "com.valtabex.qq.zxgylibrary.constants.MyApplication",
    };

    /**
     * Set in onInit, so getInstance returns null before then.
     */
    private static App instance;
    private static SplitInstallManager mInstallManager;

    /**
     * 待安装的插件模块名
     */
    public static ArrayList<String> mModuleNames = new ArrayList<>();
    /**
     * 安装失败的插件模块名
     */
    public static Set<String> faileModuleNames = new HashSet<>();

    /**
     * Filled in attachBaseContext, which runs before onInit, and read by every later lifecycle
     * call.
     */
    private final List<IAppLife> mAppLifes = new ArrayList<>();

    public static App getInstance() {
        return instance;
    }

    /**
     * 插件安装管理：made on first use, and it records which modules fail to install.
     */
    public static synchronized SplitInstallManager getInstallManager() {
        // Created once under the class lock; it needs instance, so it must not be called before
        // onInit.
        if (mInstallManager == null) {
            mInstallManager = SplitInstallManagerFactory.create(instance);
            mInstallManager.registerListener(new SplitInstallStateUpdatedListener() {
                @Override
                public void onStateUpdate(SplitInstallSessionState state) {
                    // A failed install adds its modules to faileModuleNames, and a later
                    // successful install removes them again; all other states leave the set alone.
                    if (state.status() == SplitInstallSessionStatus.FAILED) {
                        faileModuleNames.addAll(state.moduleNames());
                    } else if (state.status() == SplitInstallSessionStatus.INSTALLED) {
                        faileModuleNames.removeAll(state.moduleNames());
                    }
                }
            });
        }
        return mInstallManager;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        for (String name : MODULE_APPS) {
            try {
                // Each listed class needs a public no-argument constructor and must implement
                // IAppLife.
                mAppLifes.add((IAppLife) Class.forName(name).newInstance());
            } catch (ClassNotFoundException e) {
                // A class missing from this build is only logged; other reflection failures are
                // logged as errors, and that module is skipped as well.
                Log.i(TAG, "module not in this build: " + name);
            } catch (ReflectiveOperationException e) {
                Log.e(TAG, "module life not created: " + name, e);
            }
        }
        // Modules get attachBaseContext only after all of them have been created, in MODULE_APPS
        // order.
        for (IAppLife appLife : mAppLifes) {
            appLife.attachBaseContext(base);
        }
    }

    @Override
    protected void onInit() {
        // Set before super.onInit, so code run from the base init and from the modules can already
        // use getInstance.
        instance = this;
        super.onInit();
        //路由初始化
        if (Constant.DEBUG) {
            // The debug switches come before ARouter.init, which needs them in place when it
            // starts.
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(this);
        // the NFC card library keeps its state here; its first use sets up its content
        QdtApplication.getInstance();
        // the step counter (StepUtils) keeps its count in MMKV
        MMKV.initialize(this);
        // Modules start last, so the router, the NFC library and MMKV are ready in their onCreate.
        for (IAppLife appLife : mAppLifes) {
            appLife.onCreate(this);
        }
    }

    @Override
    public void onTerminate() {
        // Modules are told only after the base class has run its own onTerminate.
        super.onTerminate();
        for (IAppLife appLife : mAppLifes) {
            appLife.onTerminate(this);
        }
    }

    @Override
    public ReactNativeHost getReactNativeHost() {
        // the NFC card library's host, with the app's own modules
        return QdtReactNativeManager.getReactNativeHost(this, "index.android.bundle", Constant.DEBUG, "", "",
                new AppReactPackage());
    }
}
