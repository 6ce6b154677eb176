/*
 * Account screens share one in-app finish signal. Each instance registers a receiver for
 * ACTION_ACCOUNT_FINISH_ALL with the app-local broadcast manager in onCreate and unregisters it in
 * onDestroy. When any of them calls sendLocalReceiver, every account screen still registered, the
 * sender included, sets RESULT_OK and runs finishActivity with the received intent.
 */
package com.dallanex.qingdaonfc.lib.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

/**
 * 账户管理模块基类
 */
public abstract class AccountBaseActivity<V, T extends UnifyBasePresenter<V>> extends UnifyBaseActivity<V, T> {

    /**
     * Serves as the broadcast action and the filter action, and onReceive checks it again before
     * finishing.
     */
    public static final String ACTION_ACCOUNT_FINISH_ALL = "com.dallanex.qingdaonfc.action.finish.all";
    /**
     * Set only in registerLocalReceiver, so before onCreate it is null and sendLocalReceiver
     * returns false without sending.
     */
    protected LocalBroadcastManager mManager;
    private BroadcastReceiver mReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerLocalReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mManager != null && mReceiver != null) {
            mManager.unregisterReceiver(mReceiver);
        }
    }

    /**
     * 发送数据到广播
     */

    public boolean sendLocalReceiver(int result, Bundle bundle) {
        if (mManager != null) {
            Intent intent = new Intent();
            intent.putExtras(bundle);
            // Under the key "result"; finishActivity overrides can read this value from the intent
            // they receive.
            intent.putExtra("result", result);
            intent.setAction(ACTION_ACCOUNT_FINISH_ALL);
            // LocalBroadcastManager returns false when no registered receiver matched the action.
            return mManager.sendBroadcast(intent);
        }
        return false;
    }

    /**
     * 注册广播
     */

    private void registerLocalReceiver() {
        if (mManager == null) {
            mManager = LocalBroadcastManager.getInstance(this);
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_ACCOUNT_FINISH_ALL);
        if (mReceiver == null) {
            mReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (ACTION_ACCOUNT_FINISH_ALL.equals(intent.getAction())) {
                        // Set before finishing so a screen opened with startActivityForResult
                        // reports RESULT_OK to its caller.
                        AccountBaseActivity.this.setResult(RESULT_OK);
                        finishActivity(intent);
                    }
                }
            };
        }
        mManager.registerReceiver(mReceiver, filter);
    }

    /**
     * Default ignores the intent; subclasses can override to read the extras and decide whether to
     * finish.
     */
    protected void finishActivity(Intent intent) {
        finish();
    }


}
