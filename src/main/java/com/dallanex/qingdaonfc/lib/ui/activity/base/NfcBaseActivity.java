/*
 * Ties a screen to NFC foreground dispatch. initView builds a PendingIntent aimed at
 * setIntentPage(), and onResume and onPause switch dispatch on and off. onNewIntent turns a tapped
 * IsoDep tag into a fresh NfcApduExecutor before calling the hook, and also stores the tag in
 * ContentManager. Only one executor lives at a time: each new tap shuts down the old one, and
 * onDestroy shuts down the last. A second progress dialog that carries a message is managed
 * alongside the base class one.
 */
package com.dallanex.qingdaonfc.lib.ui.activity.base;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.widget.ProgressBar;

import com.norlario.qd.core.base.mvp.BasePresenter;
import com.dallanex.qingdaonfc.lib.R;
import com.dallanex.qingdaonfc.lib.apdu.executor.NfcApduExecutor;
import com.dallanex.qingdaonfc.lib.base.UnifyBaseActivity;
import com.dallanex.qingdaonfc.lib.common.ContentManager;
import com.dallanex.qingdaonfc.lib.utils.LogUtils;

/**
 * Base of the card screens: while the screen is in front, a tapped IsoDep card comes to it
 * (NFC foreground dispatch), gets an executor in mApduExecutor and onCardTouch() is called.
 * Subclasses set their layout in setView() and fill it in initData().
 */
public abstract class NfcBaseActivity extends UnifyBaseActivity {

    protected Activity mAct;
    protected Context mContext;
    protected NfcAdapter mAdapter;
    protected IsoDep mIsoDep;
    protected NfcApduExecutor mApduExecutor;
    private PendingIntent mPendingIntent;
    private AlertDialog mProgressDialog1;

    /**
     * 设置布局
     */
    protected abstract void setView();

    /**
     * 贴卡后调用，mApduExecutor已就绪
     */
    protected void onCardTouch() {
    }

    /**
     * 状态栏样式
     */
    protected void initStateBar(int style) {
    }

    /**
     * 贴卡时回到的界面，默认是本界面
     */
    protected Class setIntentPage() {
        return this.getClass();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_nfc_base;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void init() {
        mAct = this;
        mContext = this;
        setSupportIBar(false);
    }

    @Override
    protected void initView() {
        initStateBar(0);
        setView();
        mAdapter = NfcAdapter.getDefaultAdapter(this);
        if (mAdapter != null) {
            int flags = PendingIntent.FLAG_UPDATE_CURRENT;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // From Android 12 a PendingIntent must state its mutability. It has to be mutable
                // here because the system fills in the tag extras when it delivers a tap.
                flags |= PendingIntent.FLAG_MUTABLE;
            }
            // SINGLE_TOP makes a tap on a screen that is already in front arrive through
            // onNewIntent instead of starting a new instance.
            mPendingIntent = PendingIntent.getActivity(this, 0,
                    new Intent(this, setIntentPage()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), flags);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mAdapter != null) {
            // Dispatch may only be enabled while the activity is resumed; the tech list limits it
            // to tags that support IsoDep.
            mAdapter.enableForegroundDispatch(this, mPendingIntent, null,
                    new String[][]{new String[]{IsoDep.class.getName()}});
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mAdapter != null) {
            // Dispatch must be switched off before the activity leaves the foreground, which is
            // why this call pairs with the one in onResume.
            mAdapter.disableForegroundDispatch(this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only tech-discovered intents are handled; any other new intent passes through with no
        // effect.
        if (intent == null || !NfcAdapter.ACTION_TECH_DISCOVERED.equals(intent.getAction())) {
            return;
        }
        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        IsoDep isoDep = tag == null ? null : IsoDep.get(tag);
        if (isoDep == null) {
            LogUtils.e("not an IsoDep card");
            return;
        }
        mIsoDep = isoDep;
        ContentManager.getInstance().setIsoDep(isoDep);
        // The old executor is shut down before it is replaced, so a second tap never leaves two
        // executors bound to cards.
        if (mApduExecutor != null) {
            mApduExecutor.shutdown();
        }
        mApduExecutor = new NfcApduExecutor(isoDep);
        onCardTouch();
    }

    /**
     * 带文字的进度框
     */
    protected void showProgressDialog1(Activity activity, String msg) {
        // Closing any earlier dialog first keeps only one on screen and keeps the old one from
        // being left open with no reference to it.
        dismissProgressDialog1();
        mProgressDialog1 = new AlertDialog.Builder(activity)
                .setView(new ProgressBar(activity))
                .setMessage(msg)
                .setCancelable(false)
                .show();
    }

    private void dismissProgressDialog1() {
        if (mProgressDialog1 != null && mProgressDialog1.isShowing()) {
            mProgressDialog1.dismiss();
        }
        mProgressDialog1 = null;
    }

    @Override
    protected void dismissProgressDialog() {
        // Because this overrides the base call, every caller that closes the normal progress
        // dialog also closes the message dialog.
        dismissProgressDialog1();
        super.dismissProgressDialog();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the window goes away, so the dialog does not outlive the activity.
        dismissProgressDialog1();
        if (mApduExecutor != null) {
            mApduExecutor.shutdown();
        }
        super.onDestroy();
    }
}
