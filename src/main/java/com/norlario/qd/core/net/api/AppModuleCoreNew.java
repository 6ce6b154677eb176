package com.norlario.qd.core.net.api;

import com.norlario.qd.core.base.AppInfo;
import com.norlario.qd.core.base.BaseRequest;
import com.norlario.qd.core.base.app.AppConfig;
import com.norlario.qd.core.bean.AdInsertEventBean;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.CoupanBean;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.bean.OrderSettlementRequest;
import com.norlario.qd.core.bean.OrderSettlementResult;
import com.norlario.qd.core.bean.TradeGoods;
import com.norlario.qd.core.bean.UserCouponListDto;
import com.norlario.qd.core.bean.UserDiccyInfo;
import com.norlario.qd.core.bean.UserDiccyInfoParam;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.net.FaceRequest;
import com.norlario.qd.core.net.RetrofitHelper;
import com.norlario.qd.core.user.UserDBHelper;
import com.welrator.coband.net.bean.ActiveDialogBody;
import com.welrator.coband.net.bean.VUpdateRequest;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Facade over AppApiServiceCore: builds each request body and runs the call on the IO scheduler,
 * with callbacks on the main thread.
 */
public class AppModuleCoreNew {

    private static AppModuleCoreNew model;

    private AppApiServiceCore mApiService;

    private AppModuleCoreNew() {
        mApiService = RetrofitHelper.getInstance(AppApiCore.WALLET_SERVER_URL).create(AppApiServiceCore.class);
    }

    public static AppModuleCoreNew getInstance() {
        if (model == null) {
            model = new AppModuleCoreNew();
        }
        return model;
    }

    private <T> void subscribe(Observable<T> observable, BaseHttpObserver<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //查询应用菜单详情
    public void queryMenuTab(String appId, BaseHttpObserver<BaseResBean<MenuTab>> observer) {
        subscribe(mApiService.queryMenuTab(appId), observer);
    }

    //查询钱包注销次数
    public void queryCancelTimes(BaseHttpObserver<BaseResBean<String>> observer) {
        subscribe(mApiService.queryCancelTimes(new BaseRequest()), observer);
    }

    //活动弹窗
    public void activeDialog(int pageType, BaseHttpObserver<BaseResBean<List<MenuTab>>> observer) {
        ActiveDialogBody body = new ActiveDialogBody();
        body.setPageType(pageType);
        subscribe(mApiService.activeDialog(body), observer);
    }

    //获取更新信息：the installed version is sent so the server can tell whether it is the latest
    public void getVupdateData(BaseHttpObserver<BaseResBean<VUpdateRequest>> observer) {
        VersionRequest request = new VersionRequest();
        request.appVersion = new AppInfo().getAppVersion();
        subscribe(mApiService.getVupdateData(request), observer);
    }

    //广告点击上报
    public void insertAdClick(String activityId, String materialId) {
        insertAdEvent(activityId, materialId);
    }

    //广告展示上报
    public void insertAdShow(String activityId, String materialId) {
        insertAdEvent(activityId, materialId);
    }

    /**
     * Reports are sent in the background; their answer is not shown to the user.
     */
    private void insertAdEvent(String activityId, String materialId) {
        AdInsertEventBean bean = new AdInsertEventBean();
        bean.setAppPhonePlatform("android");
        bean.setActivityId(activityId);
        bean.setMaterialId(materialId);
        bean.setPhoneId(AppConfig.getDeviceId());
        subscribe(mApiService.insertAdEvent(bean), new SilentObserver<>());
    }

    //人脸识别
    public void inputFaceInfo(boolean encrypted, boolean living, String base64, String appId,
                              BaseHttpObserver<BaseResBean<Object>> observer) {
        FaceRequest request = new FaceRequest();
        request.setEncrypted(encrypted);
        request.setLiving(living);
        request.setImage(base64);
        request.setAppId(appId);
        subscribe(mApiService.inputFaceInfo(request), observer);
    }

    //退出登录：the server session ends in the background; the caller clears the local user
    public void loginOut() {
        subscribe(mApiService.logOut(new BaseRequest()), new SilentObserver<>());
    }

    //获取用户币种信息
    public void queryUserDiccyInfo(BaseHttpObserver<BaseResBean<UserDiccyInfo>> observer) {
        UserDiccyInfoParam param = new UserDiccyInfoParam();
        param.setUserId(UserDBHelper.getInstance().getUserId());
        subscribe(mApiService.queryUserDiccyInfo(param), observer);
    }

    //获取用户优惠券列表：states to list, business scene, shop and the amount to pay
    public void getMyCoupons(int[] state, String sceneId, int shopId, String money,
                             BaseHttpObserver<BaseResBean<List<CoupanBean>>> observer) {
        UserCouponListDto dto = new UserCouponListDto();
        dto.setState(state);
        dto.setSceneId(sceneId);
        dto.setShopId(String.valueOf(shopId));
        dto.setMoney(money);
        subscribe(mApiService.getMyCoupons(dto), observer);
    }

    //商品订单结算
    public void getOrderSettlement(List<String> couponCodeList, TradeGoods tradeGoods,
                                   BaseHttpObserver<BaseResBean<OrderSettlementResult>> observer) {
        OrderSettlementRequest request = new OrderSettlementRequest();
        request.setCouponCodeList(couponCodeList);
        List<TradeGoods> goods = new ArrayList<>();
        goods.add(tradeGoods);
        request.setTradeGoodsList(goods);
        subscribe(mApiService.getOrderSettlement(request), observer);
    }

    /**
     * Body of the version query.
     */
    private static class VersionRequest extends BaseRequest {
        String appVersion;
    }

    /**
     * Observer of the background reports: an expired session is handled, nothing is shown.
     */
    private static class SilentObserver<T> extends BaseHttpObserver<T> {
        @Override
        protected boolean isSilent() {
            return true;
        }

        @Override
        public void onSuccess(T response) {
        }

        @Override
        public void onFailure(int code, String msg) {
        }
    }
}
