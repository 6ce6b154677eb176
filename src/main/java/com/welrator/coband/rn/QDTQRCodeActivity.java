/*
 * React Native screen that always starts on the "QrCodeMainPage" start URL, whatever its launcher
 * passed. While the delegate is built it writes "qdtnfc" to the shared page type and replaces the
 * activity's intent with one carrying a fixed MenuTab, then hands over to the parent. Screen
 * adaptation uses a fixed 375 width design, compared against the saved "designed_width".
 */
package com.welrator.coband.rn;

import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.constant.Constant;
import com.norlario.qd.core.utils.SaveUtils;
import com.facebook.react.ReactActivityDelegate;
import com.dallanex.qingdaonfc.lib.MainActivity;

/**
 * 青岛通 RN 界面
 */
@Route(path = "/ReactNative/QDTQRCodeActivity")
public class QDTQRCodeActivity extends MainActivity {
    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected ReactActivityDelegate createReactActivityDelegate() {
        Constant.RN_PAGE_TYPE = "qdtnfc";
        LogUtils.e("createReactActivityDelegate");
        Intent intent = getIntent();
        // A null intent is replaced by an empty one so the MenuTab can still be attached and read
        // back below.
        if (intent == null){
            intent= new Intent();
        }
        MenuTab menuTab = new MenuTab();
        menuTab.setAppType(0);
        menuTab.setAndroidGoPage("/ReactNative/QDTQRCodeActivity");
        menuTab.setAppStartUrl("QrCodeMainPage");
        // Overwrites any "menuTab" extra the caller supplied, so this screen always carries these
        // fixed values.
        intent.putExtra("menuTab", menuTab);
        // Installed before super.createReactActivityDelegate so anything reading getIntent
        // afterwards sees the fixed MenuTab.
        setIntent(intent);
        // Read back from the installed intent only to log it as JSON.
        MenuTab menuTab1 = (MenuTab)getIntent().getSerializableExtra("menuTab");
        if (menuTab1 == null){
            LogUtils.e("menuTab is null");

        }else {
            LogUtils.e( "menuTab", GsonUtils.toJson(menuTab1));

        }
        return super.createReactActivityDelegate();
    }

    public boolean needResetAdapt() {
        // 与保存的设计尺寸不一致时需要重新适配
        int size=getScreenSize();
        // The key is "designed_width" because isBaseOnWidth returns true; with no saved value, 0
        // differs from 375 and this returns true.
        int lasetSize=SaveUtils.getInt(isBaseOnWidth()?"designed_width":"designed_height",0);
        return size!=lasetSize;
    }

    public boolean cancelAdapt() {
        return false;
    }

    public int getScreenSize() {
        return 375;
    }

    public boolean isBaseOnWidth() {
        return true;
    }
}
