/*
 * Handles a tapped push notification by opening the main screen and then closing itself, without
 * reading the message payload.
 */
package com.norlario.qd.core.push;

import android.content.Intent;
import android.os.Bundle;

import com.norlario.qd.core.R;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.bean.MenuTab;
import com.umeng.message.UmengNotifyClickActivity;

public class PushRouteActivity extends UmengNotifyClickActivity {
    private static String TAG = PushRouteActivity.class.getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_route);
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        // Skips routing when the activity is already closing, so navigation never starts from a
        // finished context.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        MenuTab menuTab = new MenuTab();
        // An empty appId combined with the main-activity path is what notificationNavigation
        // receives.
        menuTab.setAppId("");
        String path = "/app/MainActivity";
        menuTab.setAndroidGoPage(path);
        ARouterUtils.notificationNavigation(this, menuTab);
        finish();
    }
}
