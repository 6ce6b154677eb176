/*
 * Base activity for the sea module that styles the status bar through ImmersionBar and registers
 * each instance with ActivityManageUtils from onCreate until onDestroy. StaticHandler lets
 * subclasses receive Handler messages without holding a strong reference to the activity,
 * forwarding them to a MyHandlerMessageInterface callback.
 */
package com.norlario.qd.module.sea.app;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.utils.ActivityManageUtils;
import com.norlario.qd.module.sea.R;
import com.gyf.immersionbar.ImmersionBar;

import java.lang.ref.WeakReference;

public abstract class BaseSeaActivity<V,T extends BasePresenter<V>> extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mImmersionBar is set by initImmersionBar only when isSupportIBar is true; the title
        // header margin applies only if the layout contains xxm_title_header, then dark status-bar
        // icons and a black navigation bar are applied.
        if (mImmersionBar != null) {
            if (findViewById(R.id.xxm_title_header) != null){
                mImmersionBar .titleBarMarginTop(R.id.xxm_title_header).init();
            }
            mImmersionBar.statusBarDarkFont(true,0.2f).navigationBarColor(R.color.black).init();
        }
        ActivityManageUtils.getInstance().addActivity(this);
    }

    @Override
    protected void initImmersionBar(){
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

    public static class StaticHandler extends Handler {
        WeakReference<Activity> mActivityReference;
        public MyHandlerMessageInterface handlerInterface;

        public StaticHandler(Activity activity, MyHandlerMessageInterface handlerInterface) {
            mActivityReference = new WeakReference<>(activity);
            this.handlerInterface = handlerInterface;
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages are dropped once the activity has been garbage-collected, so
            // handlerInterface is not called for a screen that no longer exists.
            final Activity activity = mActivityReference.get();
            if (activity != null) {
                handlerInterface.onHandlerMessage(msg);
            }
        }
    }

    public interface MyHandlerMessageInterface{
        void onHandlerMessage(Message msg);
    }
}
