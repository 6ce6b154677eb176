/*
 * Intercepts ARouter navigation so that opening the tree home route first fetches the user's tree
 * info from the server, with a loading dialog shown over the top activity meanwhile. Every other
 * path continues unchanged. When the response says a tree exists, the guide flag for the current
 * user is saved from treeFlag, the returned url and title are written into the postcard's extras,
 * and navigation continues to the tree home. Otherwise the flag is saved as false and the guide
 * route is opened instead, carrying the TreeInfo as a parcelable. A static timestamp and a static
 * observer are shared across calls to throttle requests and to replace one that is still in
 * flight.
 */
package com.norlario.qd.module.tree;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.core.utils.SaveUtils;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.module.tree.api.AppModule;
import com.norlario.qd.module.tree.bean.TreeInfo;

@Interceptor(name = "OpenTreeHomeInterceptor", priority = 3)
public class OpenTreeHomeInterceptor implements IInterceptor {
    private Context mContext;

    /**
     * Time in milliseconds of the last accepted tree-home request; it is static, so it spans every
     * interceptor call, and its starting value of zero lets the first request through.
     */
    private static long isLoading = 0;

    @Override
    public void process(final Postcard postcard, final InterceptorCallback callback) {
        if (postcard == null) {
            return;
        }
        // Limits how long ARouter waits, in seconds, for this interceptor to continue or interrupt
        // the postcard.
        postcard.setTimeout(2);
        final String url = postcard.getPath();
        if (url.equals("/module_tree/TreeHomeActivity")) {
            final Activity activity = ActivityUtils.getTopActivity();
            // Requests within 1000 ms of the last accepted one stop here: one at time 1500 after
            // one at 1000 gives 500, which is under 1000, so the method returns without calling
            // the callback.
            if(System.currentTimeMillis() - isLoading < 1000) {
                return;
            }
            isLoading = System.currentTimeMillis();

            if (activity != null) LoadingDiaLogUtils.showLoadingDialog(activity);

            // Cancels any earlier request that is still pending, so only the newest response
            // drives navigation.
            if (null != observer) {
                observer.cancel();
            }
            observer = new BaseHttpObserver<BaseResBean<TreeInfo>>() {
                @Override
                public void onSuccess(BaseResBean<TreeInfo> model) {
                    // The top activity captured before the request is checked again because the
                    // response can arrive after it is gone; in that case neither the dialog nor
                    // the callback is touched.
                    if (activity == null || activity.isDestroyed() || activity.isFinishing()) return;
                    LoadingDiaLogUtils.dismisDialog();
                    TreeInfo result = model.getResult();
                    if (result.isHasTree()) {
                        // A treeFlag of 0 stores true under the key built from the user id plus
                        // TREE_GUIDE; any other value stores false.
                        if (result.getTreeFlag() == 0) {
                            SaveUtils.save(UserDBHelper.getInstance().getUserId() + TreeHomeActivity.TREE_GUIDE, true);
                        }else {
                            SaveUtils.save(UserDBHelper.getInstance().getUserId() + TreeHomeActivity.TREE_GUIDE, false);
                        }
                        // These extras travel in the same postcard passed to onContinue, so
                        // TreeHomeActivity reads them as its url and title intent extras.
                        Bundle extras = postcard.getExtras();
                        if (extras != null) {
                            extras.putString("url", result.getUrl());
                            extras.putString("title", result.getTitle());
                        }
                        callback.onContinue(postcard);
                    } else {
                        SaveUtils.save(UserDBHelper.getInstance().getUserId() + TreeHomeActivity.TREE_GUIDE, false);
                        Bundle bundle = new Bundle();
                        // TreeGuideActivity finishes at once if this treeInfo extra is missing.
                        bundle.putParcelable("treeInfo", result);
                        ARouterUtils.navigationInterceptor("/module_tree/TreeGuideActivity", bundle);
                    }
                }

                @Override
                public void onFailure(int errorCode, String msg) {
                    if (activity == null || activity.isDestroyed() || activity.isFinishing()) return;
                    LoadingDiaLogUtils.dismisDialog();
                    ToastUtils.showShort(msg);
                }

            };
            AppModule.getInstance().getTreeInfo(observer);

        } else {
            callback.onContinue(postcard);
        }

    }

    @Override
    public void init(Context context) {
        mContext = context;
    }

    /**
     * Shared by every call so that a new request can cancel the previous one.
     */
    private static BaseHttpObserver<BaseResBean<TreeInfo>> observer;
}
