/*
 * Registers this module's activities with ARouter. onCreate calls initRouter, which adds one route
 * group. When ARouter calls that group's loadInto, it walks the list from getSocialRouterMap and
 * puts one ACTIVITY route per entry into ARouter's map, keyed by path, in group "module_social".
 */
package com.norlario.qd.module.social.app;

import android.app.Application;
import android.util.Log;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.norlario.qd.module.social.activity.ELeCommonWebActivity;
import com.norlario.qd.module.social.activity.EleCardHomeActivity;
import com.norlario.qd.module.social.activity.EleCardProgressActivity;
import com.norlario.qd.module.social.activity.ElePayQRCodeActivity;
import com.norlario.qd.module.social.activity.InsuranceAccountActivity;
import com.norlario.qd.module.social.activity.InsuranceSearchActivity;
import com.norlario.qd.module.social.activity.JobRegisterActivity;
import com.norlario.qd.module.social.activity.PaymentInfoQueryActivity;
import com.norlario.qd.module.social.bean.RouterBean;
import com.norlario.qd.module.social.elecard.EleCardActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 封装需要初始化应用
 */

public class SocialZjApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        initRouter();
        Log.e("SplitInstall", "SocialZjApp ARouter");
    }

    /**
     * Builds a new list on each call, pairing each path with the activity it opens. Every path
     * begins with "/module_social/", which matches the group name used in initRouter, and a new
     * screen needs its own line here to be reachable by path.
     */
    private List<RouterBean> getSocialRouterMap() {
        List<RouterBean> mRouter = new ArrayList<>();
        mRouter.add(new RouterBean("/module_social/InsuranceSearchActivity", InsuranceSearchActivity.class));
        mRouter.add(new RouterBean("/module_social/EleCardActivity", EleCardActivity.class));
        mRouter.add(new RouterBean("/module_social/EleCardHomeActivity", EleCardHomeActivity.class));
        mRouter.add(new RouterBean("/module_social/EleCardProgressActivity", EleCardProgressActivity.class));
        mRouter.add(new RouterBean("/module_social/InsuranceAccountActivity", InsuranceAccountActivity.class));
        mRouter.add(new RouterBean("/module_social/ElePayQRCodeActivity", ElePayQRCodeActivity.class));
        mRouter.add(new RouterBean("/module_social/ELeCommonWebActivity", ELeCommonWebActivity.class));
        mRouter.add(new RouterBean("/module_social/PaymentInfoQueryActivity", PaymentInfoQueryActivity.class));
        mRouter.add(new RouterBean("/module_social/JobRegisterActivity", JobRegisterActivity.class));
        return mRouter;
    }

    private void initRouter() {
        ARouter.getInstance().addRouteGroup(new IRouteGroup() {

            @Override
            public void loadInto(Map<String, RouteMeta> map) {
                // Each loadInto run calls getSocialRouterMap again, so the entries come from a
                // freshly built list.
                for (RouterBean routerBean : getSocialRouterMap()) {
                    Log.e("SplitInstall", "SocialZjApp ARouter" + routerBean.getRouter());
                    // The path is both the map key and the route's path, and priority and extra
                    // are both 0. If two entries shared a path, Map.put would keep only the later
                    // one.
                    map.put(routerBean.getRouter(), RouteMeta.build(RouteType.ACTIVITY, routerBean.getDestination(), routerBean.getRouter(), "module_social", 0, 0));
                }
            }
        });
    }
}
