/*
 * Wraps ARouter navigation for the app's modules. Thin overloads build a route from a path, Uri or
 * group and may attach a Bundle, a transition, a request code or the green channel.
 * navigation(MenuTab, Context) turns a menu entry into a destination after a 500 ms debounce and
 * login and real-name gates. getMenuTabAndNavigation, verifyNavigation, shiMingRenNavigation and
 * notificationNavigation lead into that method unless a user check sends them elsewhere, and the
 * static lastClickTime is the only field they write. Recently used app IDs are kept as JSON in
 * SharedPreferences, and wallet jumps through navigation(String, Bundle) detour via
 * jumpWalletOther.
 */
package com.norlario.qd.core.base.arouter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norlario.qd.core.R;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.constant.Constant;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.net.api.AppModuleCoreNew;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.core.utils.CommonUtils;
import com.norlario.qd.core.utils.StringUtil;
import com.norlario.qd.core.utils.UMEventUtil;
import com.norlario.qd.core.utils.UpdateHelper;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.module.pay.bean.WalletInfoResponse;
import com.norlario.qd.module.pay.wallet.widget.WalletCommonDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 各模块的路由工具类
 */
public class ARouterUtils {

    /**
     * 页面未找到时提示升级
     */
    private static NavigationCallback navigationCallback = new NavigationCallback() {
        // Only onLost reacts, toasting the missing path with an upgrade hint; arrival, found and
        // interrupt events do nothing.
        @Override
        public void onLost(Postcard postcard) {
            ToastUtils.showShort("页面未找到(" + postcard.getPath() + ")，请升级到最新版本。");
        }

        @Override
        public void onArrival(Postcard postcard) {
        }

        @Override
        public void onFound(Postcard postcard) {
        }

        @Override
        public void onInterrupt(Postcard postcard) {
        }
    };

    /**
     * 以下两个方法用于注入路由参数
     * @param activity
     */
    public static void injectActivity(FragmentActivity activity) {
        // A null activity is ignored; otherwise ARouter fills its @Autowired fields from the
        // intent extras, so this must run before those fields are read.
        if (activity == null) {
            return;
        }
        ARouter.getInstance().inject(activity);
    }

    public static void injectFragment(Fragment fragment) {
        // Same as injectActivity, but the values come from the fragment's arguments instead of
        // intent extras.
        if (fragment == null) {
            return;
        }
        ARouter.getInstance().inject(fragment);
    }

    /**
     * 销毁路由资源
     */
    public static void destroy(){
        LogUtils.i("销毁路由资源");
        ARouter.getInstance().destroy();
    }

    /**
     * 根据菜单id查询菜单并跳转
     * @param menuId
     */
    public static void getMenuTabAndNavigation(String menuId, Activity activity) {
        // Nothing happens for an empty id or an activity that is finishing or destroyed, so no
        // loading dialog is shown on a dead window.
        if (TextUtils.isEmpty(menuId) || activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        LoadingDiaLogUtils.showLoadingDialog(activity);

        // The menu tab is fetched by id and routed asynchronously through navigation(MenuTab,
        // Context), so it is still subject to that method's debounce and its login and auth gates.
        AppModuleCoreNew.getInstance().queryMenuTab(menuId, new BaseHttpObserver<BaseResBean<MenuTab>>() {
            @Override
            public void onSuccess(BaseResBean<MenuTab> response) {
                // 防止弹框崩溃，需判断页面是否销毁或结束
                if (response != null && response.getResult() != null && !activity.isDestroyed() && !activity.isFinishing()) {
                    MenuTab menuTab = response.getResult();

                    navigation(menuTab, activity);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // The server message is shown centred through the app's own ToastUtils, not the
                // utilcode one used elsewhere in this class.
                com.norlario.qd.core.utils.ToastUtils.showShortCenter(msg);
            }
        });
    }

    /**
     * 简单跳
     * @param path
     */
    public static void navigation(String path){
        // A null path is dropped silently; with no callback, ARouter reports a route it can't find
        // to the registered DegradeService.
        if (path == null) {
            return;
        }
        ARouter.getInstance()
                .build(path)
                .navigation();
    }

    public static void navigationInterceptor(String path){
        if (path == null) {
            return;
        }
        // greenChannel makes ARouter skip the registered interceptors, so the page opens even
        // where an interceptor would stop it.
        ARouter.getInstance()
                .build(path)
                .greenChannel()
                .navigation();
    }

    public static void navigationInterceptor(String path, Bundle bundle){
        if (path == null) {
            return;
        }
        // Same as the single-argument version, with the bundle attached as extras.
        ARouter.getInstance()
                .build(path)
                .with(bundle)
                .greenChannel()
                .navigation();
    }

    /**
     * 简单跳
     * @param path
     */
    public static void navigation(String path , String param){
        if (path == null) {
            return;
        }
        ARouter.getInstance()
                .build(path)
                .navigation();
    }

    /**
     * 简单跳
     * @param path
     */
    public static void navigationGroup(String path , String group){
        if (path == null) {
            return;
        }
        // The explicit group replaces the one ARouter would take from the path's first segment, so
        // it must match the group the target was registered under.
        ARouter.getInstance()
                .build(path,group)
                .navigation();
    }

    /**
     * 使用回调跳转页面
     */
    public static void navigation(String path , Context context, NavigationCallback navigationCallback){
        if (path == null) {
            return;
        }
        // With a non-null callback, ARouter reports a lost route to that callback instead of the
        // degrade service.
        ARouter.getInstance()
                .build(path)
                .navigation(context,navigationCallback);
    }

    /**
     * 拿到一个Uri 去目标页面
     *
     * @param uri
     */
    public static void navigation(Uri uri) {
        // ARouter resolves the route from the Uri's path and turns its query parameters into
        // extras.
        if (uri == null) {
            return;
        }

        ARouter.getInstance().build(uri).navigation();
    }

    /**
     * 只传递序列化的数据对象
     * @param path
     * @param bundle
     */
    public static void navigation(String path,Bundle bundle){
        if (path == null || bundle == null) {
            return;
        }
        // Only the wallet main page with a non-negative actionType takes the wallet detour. For
        // example, actionType 0 or 1 goes to jumpWalletOther, while a bundle without the key
        // (default -1) falls through to a plain jump.
        if (TextUtils.equals(path, "/module_pay/WalletMainActivity") && bundle.getInt("actionType", -1) >= 0) {
            Activity activity = ActivityUtils.getTopActivity();
            // jumpWalletOther shows dialogs on the top activity, so it needs a live one; without
            // it the wallet page opens directly with the same bundle.
            if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
                jumpWalletOther(activity, path, bundle);
            } else {
                ARouter.getInstance()
                        .build(path)
                        .with(bundle)
                        .navigation();
            }
        } else {
            ARouter.getInstance()
                    .build(path)
                    .with(bundle)
                    .navigation();
        }
    }

    /**
     * 各种参数，此方法能动态适应
     * @param path
     * @param bundle
     */
    public static void navigation(String path, Bundle bundle, Activity activity, int requestCode){
        if (path == null) {
            return;
        }
        // The bundle is optional. With an Activity context and a request code of zero or more,
        // ARouter starts the page for a result, which comes back to that activity's
        // onActivityResult.
        if (bundle == null){
            ARouter.getInstance()
                    .build(path)
                    .navigation(activity,requestCode);
        }else {
            ARouter.getInstance()
                    .build(path)
                    .with(bundle)
                    .navigation(activity, requestCode);
        }
    }


    /**
     * 各种参数，此方法能动态适应
     * @param path
     * @param bundle
     */
    public static void navigation(String path, Bundle bundle, int enterAnim, int exitAnim){
        if (path == null) {
            return;
        }
        // enterAnim and exitAnim are applied as the pending transition when the page starts; a
        // null bundle just means no extras.
        if (bundle == null){
            ARouter.getInstance()
                    .build(path)
                    .withTransition(enterAnim,exitAnim)
                    .navigation();
        }else {
            ARouter.getInstance()
                    .build(path)
                    .with(bundle)
                    .withTransition(enterAnim,exitAnim)
                    .navigation();
        }

    }


    /**
     * 带绿色通道/非绿色通道页面
     *
     * @param path
     * @param isGreen
     */
    public static void navigation(String path, boolean isGreen) {
        if (path == null) {
            return;
        }
        // true skips the interceptors, false lets them run.
        if (isGreen) {
            ARouter.getInstance().build(path).greenChannel().navigation();
        } else {
            ARouter.getInstance().build(path).navigation();
        }
    }


    /**
     * 跳转RN页面
     *
     * @param libName      库名
     * @param moduleName   包名
     * @param rnParameters rn传递过来的参数
     */
    public static void navigationRN(String libName, String moduleName, Bundle rnParameters) {
        // Builds a MenuTab with app type 0, libName as androidGoPage and moduleName as
        // appStartUrl, so the target page gets both names in the menuTab extra.
        MenuTab tab = new MenuTab();
        tab.setAppType(0);
        tab.setAndroidGoPage(libName);
        tab.setAppStartUrl(moduleName);
        // A missing parameter bundle is replaced so the menuTab extra can always be attached.
        if (rnParameters == null) {
            rnParameters = new Bundle();
        }
        rnParameters.putSerializable("menuTab", tab);
        // libName doubles as the route path, so it must be a registered ARouter path. This goes
        // through navigation(String, Bundle), not the MenuTab overload, so no debounce or login
        // checks apply.
        navigation(libName, rnParameters);
    }

    /**
     * 此方法 返回带全局降级处理的跳转回调
     * @return
     */
    private NavigationCallback getCallback() {
        // Returns a callback that only logs each stage; onLost also calls
        // PathReplaceServiceImpl.replacePath.
        return new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                /**
                 * 跳完了
                 */
                LogUtils.i("ARouterUtils---跳转完了");
            }

            @Override
            public void onFound(Postcard postcard) {
                super.onFound(postcard);
                /**
                 * 连接找到了...
                 */
                LogUtils.i("ARouterUtils---找到了");
            }

            @Override
            public void onInterrupt(Postcard postcard) {
                super.onInterrupt(postcard);
                /**
                 * 被拦截了
                 */
                LogUtils.i("ARouterUtils---被拦截了");
            }

            @Override
            public void onLost(Postcard postcard) {
                super.onLost(postcard);
                /**
                 *  全局降级策略
                 */
                LogUtils.i("ARouterUtils---找不到了");
                new PathReplaceServiceImpl().replacePath("", "");
            }
        };
    }

    /**
     * With alwaysRealFlag 1, the entry goes to doHumanAndJump until Constant.isGOVFaceFlag is set.
     * Once it is set, and for any other flag value, the entry goes to navigation(MenuTab,
     * Context).
     */
    public static final void verifyNavigation(MenuTab appInfo, Context context) {
        if (1 == appInfo.getAlwaysRealFlag()) {
            if (!Constant.isGOVFaceFlag) {
                UserDBHelper.getInstance().doHumanAndJump(appInfo);
            } else {
                navigation(appInfo, context);
            }
        } else {
            navigation(appInfo, context);
        }
    }

    /**
     * 必须实名认证后才能进这个页面，未实名时跳转实名认证页
     * @param path
     */
    public static void navigationNeedShiMing(String path){
        if (path == null) {
            return;
        }
        // Only a name-auth flag equal to 1 counts as verified; any other value opens the ID card
        // page, and the requested path is not passed to it.
        if (UserDBHelper.getInstance().getNameAuthFlag() != 1){
            ARouter.getInstance()
                    .build("/idcard/IDCardActivity")
                    .navigation();
        }else {
            ARouter.getInstance()
                    .build(path)
                    .navigation();
        }
    }

    public static void shiMingRenNavigation(MenuTab appInfo, Context context) {
        // Only the face-auth flag is checked here; the menu tab travels in the bundle so the ID
        // card page receives the original entry.
        if (UserDBHelper.getInstance().getFaceAuthFlag() != 1) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("menuTab", appInfo);
            ARouter.getInstance()
                    .build("/idcard/IDCardActivity")
                    .with(bundle)
                    .navigation();
        } else {
            navigation(appInfo, context);

        }
    }

    /**
     * Main menu-entry dispatcher: after the debounce and the user checks, it picks the destination
     * from appType. A null appInfo still updates lastClickTime but does nothing else.
     */
    public static void navigation(MenuTab appInfo, Context context) {
        long time = System.currentTimeMillis();
        // lastClickTime is updated before the check, so every call, accepted or not, restarts the
        // 500 ms window. After an accepted call at 0 ms, calls at 1000, 1300 and 1700 ms give gaps
        // of 1000, 300 and 400, so only the 1000 ms call goes through.
        long timeD = time - lastClickTime;
        lastClickTime = time;
        if (timeD < 500) {
            return;
        }
        if (Constant.DEBUG && appInfo != null) {
            Log.i("zzww", "ARouterUtils::navigation: " + appInfo.toString());
        }
        if (appInfo != null) {
            // The click is reported to analytics before any gate, so blocked attempts are counted
            // too.
            UMEventUtil.onEventObject(context, appInfo.getAppId(), appInfo.getAppName());

            // 跳转前判断是否需要登录，登录后跳转
            if (appInfo.getLogin() == 1 && UserDBHelper.getInstance().getUserInfo() == null) {
                // 去登录
                ARouter.getInstance().build("/module_user/login/LoginPwdActivity").navigation();
                // The menu tab is not passed to the login page, so the entry is not reopened by
                // this call after logging in.
                return;
            }

            // 跳转前判断是否需要实名称二要素认证，认证后跳转
            if (appInfo.getAuthorize() == 1 && UserDBHelper.getInstance().getNameAuthFlag() != 1) {
                // authorize 1 needs only the name flag; the tab rides along in the bundle for the
                // ID card page.
                Toast.makeText(context, "请进行实名认证", Toast.LENGTH_SHORT).show();
                Bundle bundle = new Bundle();
                bundle.putSerializable("menuTab", appInfo);
                ARouter.getInstance()
                        .build("/idcard/IDCardActivity")
                        .with(bundle)
                        .navigation();
                return;
            }

            // 跳转前判断是否需要实名实人认证，认证后跳转
            if (appInfo.getAuthorize() == 2 && (UserDBHelper.getInstance().getFaceAuthFlag() != 1 || UserDBHelper.getInstance().getNameAuthFlag() != 1)) {
                // authorize 2 needs both the face and the name flag equal to 1; failing either
                // sends the user to the same ID card page.
                Toast.makeText(context, "请进行实名实人认证", Toast.LENGTH_SHORT).show();
                Bundle bundle = new Bundle();
                bundle.putSerializable("menuTab", appInfo);
                ARouter.getInstance()
                        .build("/idcard/IDCardActivity")
                        .with(bundle)
                        .navigation();
                return;
            }

            // 跳转前判断是否需要政务实人认证，认证后跳转
            if (appInfo.getAuthorize() == 3 && !Constant.isGOVFaceFlag) {
                // authorize 3 hands the entry to doHumanAndJump until Constant.isGOVFaceFlag is
                // set; once it is set, the entry falls through to the appType switch.
                UserDBHelper.getInstance().doHumanAndJump(appInfo);
                return;
            }
            // 每次都需要实人认证，认证成功后再跳转自身
            if (appInfo.getAuthorize() == 4) {
                // A copy is used so the caller's appInfo keeps authorize 4. The copy has authorize
                // 0, which matches none of the authorize checks above if it comes back to this
                // method.
                MenuTab menuTab = appInfo.clone();
                menuTab.setAuthorize(0);
                UserDBHelper.getInstance().doHumanAndJump(menuTab);
                return;
            }

            // appType picks the destination. Depending on the type, androidGoPage holds a route
            // path, a mini program user name or a browser address.
            switch (appInfo.getAppType()) {
                case 1://跳转到普通H5
                    String path = StringUtil.getString(appInfo.getAndroidGoPage());
                    // A page is used only when it looks like a route path. For example, "/x/Y" is
                    // kept, while an empty value or a full web address falls back to the generic
                    // web page.
                    if (path.equals("") || !path.startsWith("/")) {//跳转普通H5
                        path = "/web/WebViewActivity";
                    }
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("menuTab", appInfo);
                    ARouter.getInstance().build(path)
                            .with(bundle)
                            .navigation();
                    break;
                case 2://跳转到教育的H5
                    String path1 = StringUtil.getString(appInfo.getAndroidGoPage());
                    // Same fallback rule as case 1, with the education web page as the default.
                    if (path1.equals("") || !path1.startsWith("/")) {//跳转教育H5
                        path1 = "/web/EducateWebActivity";
                    }
                    Bundle bundle1 = new Bundle();
                    bundle1.putSerializable("menuTab", appInfo);
                    ARouter.getInstance().build(path1)
                            .with(bundle1)
                            .navigation();
                    break;
                case 3: //跳转微信小程序
                    // Nothing launches until the user confirms, and tapping outside does not
                    // dismiss the dialog.
                    new XPopup.Builder(context)
                            .dismissOnTouchOutside(false)
                            .asConfirm("温馨提示", "该功能将跳转到微信小程序，是否允许",
                                    new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            IWXAPI api = WXAPIFactory.createWXAPI(context, "WX_APP_ID_PLACEHOLDER");
                                            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                            // androidGoPage carries the mini program user name and
                                            // appStartUrl the page path inside it; the release
                                            // build of the mini program is requested.
                                            req.userName = StringUtil.getString(appInfo.getAndroidGoPage());
                                            req.path = StringUtil.getString(appInfo.getAppStartUrl());
                                            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                                            api.sendReq(req);
                                        }
                                    })
                            .show();
                    break;
                case 4: //跳转系统浏览器
                    // An app name containing a fixed name opens androidGoPage as an external link;
                    // every other entry opens appStartUrl.
                    if (appInfo.getAppName().contains("青岛银行")) {
                        try {
                            Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(appInfo.getAndroidGoPage()));
                            // NEW_TASK lets the activity start from a non-activity context.
                            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(it);
                        } catch (Exception e) {
                            // If the link can't be opened, a fixed web page is opened in a browser
                            // 500 ms later instead.
                            new Handler().postDelayed(() -> {
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                intent.addCategory("android.intent.category.BROWSABLE");
                                Uri content_url = Uri.parse("http://www.qdccb.com/xzzx/sjyh/index.shtml");
                                intent.setData(content_url);
                                context.startActivity(intent);
                            }, 500);

                        }


                    } else {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        intent.addCategory("android.intent.category.BROWSABLE");
                        // Here the address comes from appStartUrl, not androidGoPage.
                        Uri content_url = Uri.parse(appInfo.getAppStartUrl());
                        intent.setData(content_url);
                        context.startActivity(intent);
                    }
                    break;
                case 5: //更新提示
                    // appType 5 starts the app's update check instead of opening a page.
                    UpdateHelper.doGetVupdate(context);
                    break;
                default:
                    /**
                     * 只需要传一个path 路径即可实现页面跳转了
                     */
                    String route = StringUtil.getString(appInfo.getAndroidGoPage());
                    // Unknown types, including 0, land here; an entry whose androidGoPage doesn't
                    // start with "/" is ignored silently.
                    if (!route.equals("") && route.startsWith("/")) {
                        Bundle bundle2 = new Bundle();
                        bundle2.putSerializable("menuTab", appInfo);
                        ARouter.getInstance().build(route)
                                .with(bundle2)
                                .navigation();
                    }
                    break;
            }
        }
    }

    /**
     * Time of the last call to navigation(MenuTab, Context), shared by every caller of the class.
     */
    private static long lastClickTime;

    /**
    * 跳转支付弹框页面
    * @param orderNo 订单号
    * @param payWay 支付方式
    */
    public static void navigation(@NonNull String orderNo, @NonNull String payWay, String goPage) {
        // Order number and pay way are both required; goPage is passed through unchecked.
        if (StringUtil.isEmptyStr(orderNo)) {
            ToastUtils.showShort("订单号不能为空");
            return;
        }
        if (StringUtil.isEmptyStr(payWay)) {
            ToastUtils.showShort("支付方式不能为空");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("TradeId", orderNo);
        bundle.putString("PayWay", payWay);
        bundle.putString("GoPage", goPage);
        ARouter.getInstance()
                .build("/module_pay/GxpayDialogActivity")
                .with(bundle)
                .navigation();
    }

    /**
     * 应用未存活时先打开主页并携带菜单，否则直接跳转
     */
    public static void notificationNavigation(Context mContext, MenuTab menuTab) {
        // Only a result of 1 from isAppAlive for the fixed package name counts as alive; otherwise
        // the main page is opened with the menu tab in its extras.
        if (CommonUtils.isAppAlive(mContext, "com.welrator.coband") != 1) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("menuTab", menuTab);
            ARouter.getInstance().build("/app/MainActivity").with(bundle).navigation();
        } else {
            navigation(menuTab, mContext);
        }
    }

    /**
     * 获取最近应用的appid列表
     *
     * @return appid列表，都是字符串类型
     */
    public static List<String> getRecentAppLocal() {
        List<String> list = new ArrayList<>();
        // The list is stored as a JSON array of strings under RecentAppIdList. A missing or empty
        // value, or JSON that fails to parse, yields a new empty list.
        String idListStr = SPUtils.getInstance().getString("RecentAppIdList");
        if (null == idListStr || idListStr.isEmpty()) {//第一次点击应用，是没有存储id列表的
            return list;
        }

        try {
            list = new Gson().fromJson(idListStr, new TypeToken<List<String>>() {
            }.getType());
        } catch (Exception e) {
            return list;
        }

        try {
            if (StringUtil.noEmptyList(list)) {
                return list;
            }
        } catch (Exception e) {
        }
        return list;
    }

    /**
     * 把新点击应用的appid存入本地最近应用列表
     *
     * @param appTab appid
     */
    public static void addRecentAppLocal(MenuTab appTab) {
        // The entry is skipped when it is null, flagged uneditable, has no ID, is not nine
        // characters after trimming, or equals one excluded ID.
        if (null == appTab) return;
        if (appTab.getUneditable() == 1) {
            //不可编辑类型应用不能存入最新使用列表
            return;
        }
        String appId = appTab.getAppId();
        if (null == appId) return;
        if (appId.trim().isEmpty()) return;
        if (appId.trim().length() != 9) {//只存9位的应用id
            return;
        }
        if (appId.equals("200800002")) {//该应用不存入最新应用列表
            return;
        }
        // Earlier copies of the ID are removed first, so it appears only once.
        List<String> list = getRecentAppLocal();
        Iterator<String> it = list.iterator();
        while (it.hasNext()) {
            if (it.next().equals(appId)) {
                it.remove();
            }
        }

        // The new ID goes first, followed by at most seven older ones, so the list holds at most
        // eight. With A to H stored, clicking C gives C,A,B,D,E,F,G,H, and clicking a new X gives
        // X then A to G, dropping H.
        List<String> newList = new ArrayList<>();
        newList.add(appId);
        for (int i = 0; i < 7; i++) {
            if (i < list.size()) {
                newList.add(list.get(i));
            }
        }
        SPUtils.getInstance().put("RecentAppIdList", new Gson().toJson(newList));//传入一个新值赋予到老值
    }

    public static void deleteRecentAppLocal() {
        // getRecentAppLocal treats the empty string as no list, so the next read returns an empty
        // list.
        SPUtils.getInstance().put("RecentAppIdList", "");//用空串清空列表
    }

    /**
     * Runs the wallet main page's action on a live activity. actionType 0 fetches a count via
     * queryCancelTimes before offering to open the wallet, and 1 goes straight to
     * WalletPayLessOpenAct with the parsed wallet info. Other values do nothing, and an exception
     * thrown in this method ends it without navigating.
     */
    private static void jumpWalletOther(Activity activity, String path, Bundle bundle) {
        try {
            final int actionType = bundle.getInt("actionType", -1);
            // Only actionType 1 uses this value; the onSuccess parameter of the same name below
            // hides it.
            final WalletInfoResponse response = GsonUtils.fromJson(bundle.getString("walletInfoResponse"), WalletInfoResponse.class);
            if (actionType == 0) {
                // The manual loading dialog is dismissed in both callbacks, but only while the
                // activity is still alive.
                LoadingDiaLogUtils.showManualLoadingDialog(activity);
                AppModuleCoreNew.getInstance().queryCancelTimes(new BaseHttpObserver<BaseResBean<String>>() {
                    @Override
                    public void onSuccess(BaseResBean<String> response) {
                        if (!CommonUtils.checkActivityAlive(activity)) {
                            return;
                        }
                        LoadingDiaLogUtils.dismissManualDialog();
                        // The result is parsed as a number: a count of 3 or more blocks opening
                        // with a toast, while "2", for example, shows the confirm dialog.
                        if (Integer.parseInt(response.getResult()) >= 3) {
                            ToastUtils.showShort(R.string.wallet_open_times_out);
                        } else {
                            new WalletCommonDialog.Builder(activity)
                                    .setTitle("温馨提醒")
                                    .setMessage(R.string.wallet_open_message)
                                    .setMessageGravity(Gravity.LEFT)
                                    .setNegativeButton("考虑一下", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                        }
                                    })
                                    .setPositiveButton("确认开通", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            UMEventUtil.onEventObject(activity, "201400012", "");
                                            // The original bundle, still holding actionType and
                                            // the wallet JSON, is forwarded to the ID card upload
                                            // page.
                                            ARouter.getInstance().build("/module_pay/WalletUploadIDCardActivity")
                                                    .with(bundle)
                                                    .navigation();
                                        }
                                    }).show();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (!CommonUtils.checkActivityAlive(activity)) {
                            return;
                        }
                        LoadingDiaLogUtils.dismissManualDialog();
                    }
                });
            } else if (actionType == 1) {
                // The parsed WalletInfoResponse is added under OPEN_INFO next to the original
                // extras.
                bundle.putParcelable("OPEN_INFO", response);
                ARouter.getInstance()
                        .build("/module_pay/WalletPayLessOpenAct")
                        .with(bundle)
                        .navigation();
            }
        } catch (Exception e) {

        }
    }
}
