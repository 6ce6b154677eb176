/*
 * Base for museum Activities that styles the status and navigation bars through ImmersionBar. It
 * adds each activity to ActivityManageUtils on create and calls its finishActivity on destroy. It
 * also offers StaticHandler, which forwards messages to a MyHandlerMessageInterface only while the
 * activity it was built with is still reachable.
 */
package com.norlario.qd.module.museum.app;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.utils.ActivityManageUtils;
import com.norlario.qd.module.museum.R;
import com.gyf.immersionbar.ImmersionBar;

import java.lang.ref.WeakReference;

/**
 * 所有V,P层模式的 Activity 继承本类
 */
public abstract class BaseMuseumActivity<V, T extends BasePresenter<V>> extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // In this class mImmersionBar is assigned only in initImmersionBar when isSupportIBar is
        // true; the null check skips all styling when it was never created.
        if (mImmersionBar != null) {
            // The title-bar margin is applied only when the layout has an xxm_title_header view,
            // so layouts without that header are not affected.
            if (findViewById(R.id.xxm_title_header) != null) {
                mImmersionBar.titleBarMarginTop(R.id.xxm_title_header).init();
            }
            mImmersionBar.statusBarDarkFont(true, 0.2f)
                    .navigationBarColor(R.color.black)//设置虚拟按键的颜色
                    .init();
        }

        ActivityManageUtils.getInstance().addActivity(this);
    }

    @Override
    protected void initImmersionBar() {
        if (isSupportIBar) {
            mImmersionBar = ImmersionBar.with(this);
            mImmersionBar.init();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManageUtils.getInstance().finishActivity(this);
    }

    /**
     * 静态的handler 内部类
     */
    public static class StaticHandler extends Handler {
        /**
         * A weak reference lets a pending message not hold a finished activity in memory;
         * handleMessage drops the message once the activity has been collected.
         */
        WeakReference<Activity> mActivityReference;
        public MyHandlerMessageInterface handlerInterface;

        public StaticHandler(Activity activity, MyHandlerMessageInterface messageInterface) {
            mActivityReference = new WeakReference<>(activity);
            handlerInterface = messageInterface;
        }

        @Override
        public void handleMessage(Message msg) {
            final Activity activity = mActivityReference.get();
            if (activity != null) {
                handlerInterface.onHandlerMessage(msg);
            }
        }
    }

    /**
     * Handler 消息回调接口
     */
    public interface MyHandlerMessageInterface {
        void onHandlerMessage(Message msg);
    }

}
