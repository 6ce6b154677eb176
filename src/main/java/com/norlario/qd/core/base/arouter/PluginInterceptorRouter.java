/*
 * Supplies a fixed list of route paths in the gov, social and module_social groups, built as a new
 * ArrayList on every call so a caller can change its copy freely.
 */
package com.norlario.qd.core.base.arouter;

import java.util.ArrayList;
import java.util.List;

public class PluginInterceptorRouter {

    /**
     * Twelve paths. The insurance search and electronic card pages appear under both the /social/
     * and /module_social/ prefixes.
     */
    public static List<String> getPluginInterceptorRouters() {
        List<String> routers = new ArrayList<>();
        routers.add("/gov/GOVHomeActivity");
        routers.add("/social/InsuranceSearchActivity");
        // 电子社保卡首页
        routers.add("/social/EleCardActivity");
        routers.add("/module_social/InsuranceSearchActivity");

        routers.add("/module_social/EleCardActivity");
        routers.add("/module_social/EleCardProgressActivity");
        routers.add("/module_social/InsuranceAccountActivity");
        routers.add("/module_social/ElePayQRCodeActivity");
        routers.add("/module_social/ELeCommonWebActivity");
        routers.add("/module_social/EleCardHomeActivity");
        routers.add("/module_social/PaymentInfoQueryActivity");
        routers.add("/module_social/JobRegisterActivity");
        return routers;
    }
}
