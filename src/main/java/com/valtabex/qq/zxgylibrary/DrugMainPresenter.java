/*
 * Runs the drug home screen: it takes one location fix, copies it into the static ConstantInfo
 * fields and uploads it. After the upload answers, it loads the shop list and the hot-drug list,
 * but only while the city name contains 青岛. Banner and first-level category data load separately.
 * The location request and each list request show a manual loading dialog, and the isHotDataSucc
 * and isShopDataSucc flags close it only once both lists have answered. Every network callback
 * returns early when the activity is finishing.
 */
package com.valtabex.qq.zxgylibrary;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.valtabex.qq.zxgylibrary.constants.ConstantInfo;
import com.valtabex.qq.zxgylibrary.service.manager.GXDrugModuleNew;
import com.valtabex.qq.zxgylibrary.service.model.DrugShopBean;
import com.valtabex.qq.zxgylibrary.service.model.FirstCategoryBean;
import com.valtabex.qq.zxgylibrary.service.model.HotDrugResult;
import com.valtabex.qq.zxgylibrary.ui.adapters.HomeHotAdapter;
import com.valtabex.qq.zxgylibrary.ui.adapters.HomeShopAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.net.RefuseHttpObserver;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class DrugMainPresenter extends BasePresenter<DrugMainActivity> {
    /**
     * A new client and listener are created on each startLocation call.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationListener mLocationListener;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * City from the last successful fix; it stays null until then, and isOutLocation treats that
     * as outside.
     */
    public String mCity;
    List<MenuTab> mBannerData = new ArrayList<>();
    private List<FirstCategoryBean.ResultBean> mFirstCategoryBean;
    //商家排序方式
    public String sortType = "11";
    /**
     * The hot and shop adapters live as long as the presenter, so the activity can attach them to
     * its lists.
     */
    HomeHotAdapter mHomeHotAdapter;
    HomeShopAdapter mHomeShopAdapter;
    /**
     * The full shop list from the last successful request; the footer uses it to expand beyond the
     * first ten rows.
     */
    List<DrugShopBean> mShopData = new ArrayList<>();
    /**
     * Each flag is cleared when its request starts and set on success or failure alike. Example:
     * shops answer first, giving true and false, so the dialog stays; when hot data answers, both
     * are true and the dialog closes.
     */
    private boolean isHotDataSucc = false;
    private boolean isShopDataSucc = false;

    DrugMainPresenter(LifecycleProvider<ActivityEvent> lifecycleProvider, DrugMainActivity view) {
        super(lifecycleProvider, view);
        mHomeHotAdapter = new HomeHotAdapter();
        mHomeShopAdapter = new HomeShopAdapter();
        mHomeShopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Object item = adapter.getItem(position);
                // Only the tag layout and the open arrow toggle a row; taps on other child views
                // are ignored.
                if ((view.getId() == R.id.tag_layout || view.getId() == R.id.iv_open_arrow) && item != null
                        && item instanceof DrugShopBean) {
                    DrugShopBean bean = (DrugShopBean) item;
                    bean.setShowMoreTags(!bean.isShowMoreTags());
                    // Writes the same item back at its position so the adapter rebinds that row
                    // with the flipped tag state.
                    adapter.setData(position, bean);
                }
            }
        });
    }


    /**
     * On a successful fix the dialog shown here is left open for the upload and the list requests;
     * a failed fix closes it.
     */
    public void startLocation() {
        LoadingDiaLogUtils.showManualLoadingDialog(mContext);
        mLocationClient = new AMapLocationClient(mContext);
        //设置监听器
        mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    Log.d("MyLog", aMapLocation.toStr());
                    // An error code of 0 is a successful fix; any other code is a failure.
                    if (aMapLocation.getErrorCode() == 0) {
                        //可在其中解析amapLocation获取相应内容。
                        ConstantInfo.lat = aMapLocation.getLatitude();
                        ConstantInfo.lng = aMapLocation.getLongitude();
                        ConstantInfo.mCity = aMapLocation.getCity();
                        // The POI name, not a district, is stored as mDistrict and shown in
                        // tvLocation.
                        ConstantInfo.mDistrict = aMapLocation.getPoiName();
                        getView().tvLocation.setText(ConstantInfo.mDistrict);
                        // mCity must be set before the check below, otherwise isOutLocation would
                        // still test the previous city.
                        mCity = aMapLocation.getCity();
                        //定位成功判断用户是不是在青岛
                        if (isOutLocation()) {
                            getView().outLocation();
                        }
                        //上传定位
                        updateLocation(String.valueOf(ConstantInfo.lat),
                                String.valueOf(ConstantInfo.lng));
                    } else {
                        LoadingDiaLogUtils.dismissManualDialog();
                        //定位失败
                        Log.e("AmapError", "location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());
                        // Codes 4, 18 and 19 produce a network toast; any other failure code goes
                        // to the view's getLocationFailed.
                        if (aMapLocation.getErrorCode() == 4
                                || aMapLocation.getErrorCode() == 18 || aMapLocation.getErrorCode() == 19) {
                            Toast.makeText(mContext, "网络未连接，请稍后重试！", Toast.LENGTH_SHORT).show();
                        } else {
                            getView().getLocationFailed();
                        }
                    }
                }
            }
        };
        mLocationClient.setLocationListener(mLocationListener);

        mLocationOption = new AMapLocationClientOption();
        // 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        // 设置是否只定位一次
        mLocationOption.setOnceLocation(true);
        // 设置是否获取最新的一次定位结果
        if (mLocationOption.isOnceLocationLatest()) {
            mLocationOption.setOnceLocationLatest(true);
        }
        // 设置是否强制刷新WIFI
        mLocationOption.setWifiActiveScan(true);
        // 设置是否允许模拟位置
        mLocationOption.setMockEnable(false);
        // 设置是否开启缓存
        mLocationOption.setLocationCacheEnable(false);
        mLocationOption.setInterval(2000);

        // The options must be applied before startLocation, or the request runs with default
        // settings.
        mLocationClient.setLocationOption(mLocationOption);
        // 启动定位
        mLocationClient.startLocation();
    }

    /**
     * 上传当前定位
     *
     * @param lat
     * @param lng
     */
    public void updateLocation(String lat, String lng) {
        // The dialog is shown only inside 青岛, because outside it the list requests that would
        // close it never run.
        if (!isOutLocation()) {
            LoadingDiaLogUtils.showManualLoadingDialog(mContext);
        }
        GXDrugModuleNew.getInstance().saveUpdateLocationOne(lat, lng,
                new RefuseHttpObserver<ResponseBody>() {

                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        if (getView().isActivityFinish()) {
                            return;
                        }
                        // The shop and hot-drug lists load only after the upload answers, so the
                        // server has the new position first.
                        getShopData();
                        getHotData();
                    }

                    @Override
                    public void onFailure(int errorId, String errorMessage) {
                        if (getView().isActivityFinish()) {
                            return;
                        }
                        // An errorId of 200 is handled like success, so both lists still load; any
                        // other failure closes the dialog and shows the message.
                        if (errorId == 200) {
                            getShopData();
                            getHotData();
                            return;
                        }
                        LoadingDiaLogUtils.dismissManualDialog();
                        ToastUtils.showShort(errorMessage);
                    }
                });
    }

    /**
     * 获取轮播图数据
     */
    public void getBannerData() {
        GXDrugModuleNew.getInstance().getFirstBanner(
                new BaseHttpObserver<BaseResBean<List<MenuTab>>>() {
                    @Override
                    public void onSuccess(BaseResBean<List<MenuTab>> baseResBean) {
                        if (getView().isActivityFinish()) {
                            return;
                        }
                        // The list is cleared first so stale banners never remain. A null result
                        // leaves it empty, yet the banner is still shown and started.
                        mBannerData.clear();
                        if (baseResBean.getResult() != null) {
                            mBannerData.addAll(baseResBean.getResult());
                        }
                        getView().banner_app.setVisibility(View.VISIBLE);
                        getView().banner_app.setImages(mBannerData);
                        getView().banner_app.start();
                    }

                    @Override
                    public void onFailure(int errId, String errMsg) {
                        if (getView().isActivityFinish()) {
                            return;
                        }
                        // Any failure hides the banner; errId 200 hides it without a toast.
                        getView().banner_app.setVisibility(View.GONE);
                        if (errId == 200) {
                            return;
                        }
                        ToastUtils.showShort(errMsg);
                    }
                });
    }

    /**
     * 获取数据 一级分类的数据
     */
    public void getFirstCategoryData() {

        GXDrugModuleNew.getInstance().getFirstCategoryData(new BaseHttpObserver<BaseResBean<List<FirstCategoryBean.ResultBean>>>() {
            @Override
            public void onSuccess(BaseResBean<List<FirstCategoryBean.ResultBean>> listBaseResBean) {
                if (getView().isActivityFinish()) {
                    return;
                }
                // The result may be null; it is passed to the view unchanged.
                mFirstCategoryBean = listBaseResBean.getResult();
                getView().initFirstClassify(mFirstCategoryBean);

            }

            @Override
            public void onFailure(int errId, String errMsg) {
                if (getView().isActivityFinish()) {
                    return;
                }
                if (errId != 200) {
                    ToastUtils.showShort(errMsg);
                }
                // On failure the view receives null, just as it might from a null success result.
                getView().initFirstClassify(null);
            }
        });
    }
    /**
     * 获取热销药品数据
     */
    public void getHotData(){
        // Outside 青岛 this returns before showing the dialog or touching the flag.
        if(isOutLocation()){
            return;
        }
        LoadingDiaLogUtils.showManualLoadingDialog(mContext);
        // Reset before the request so the dialog cannot close until this request answers.
        isHotDataSucc = false;
        GXDrugModuleNew.getInstance().getHotDrugList(new BaseHttpObserver<BaseResBean<HotDrugResult>>() {
            @Override
            public void onSuccess(BaseResBean<HotDrugResult> hotDrugResultBaseResBean) {
                if(getView().isActivityFinish()){
                    return;
                }
                isHotDataSucc = true;
                // isHotDataSucc was just set, so only the shop flag decides whether the dialog
                // closes.
                if(isHotDataSucc && isShopDataSucc){
                    LoadingDiaLogUtils.dismissManualDialog();
                }
                getView().getHotData(hotDrugResultBaseResBean.getResult());
            }

            @Override
            public void onFailure(int errId, String errMsg) {
                if(getView().isActivityFinish()){
                    return;
                }
                // Failure counts as answered too, otherwise a failed request would leave the
                // dialog open forever.
                isHotDataSucc = true;
                if(isHotDataSucc && isShopDataSucc){
                    LoadingDiaLogUtils.dismissManualDialog();
                }
                getView().getHotData(null);
            }

            @Override
            protected boolean isSilent() {
                return true;
            }
        });
    }
    /**
     * 当前用户是否在青岛之外
     *
     * @return true 代表不在青岛
     */
    public boolean isOutLocation() {
        // A null or empty city counts as outside, so no list loads before the first successful
        // fix.
        if (TextUtils.isEmpty(mCity)) {
            return true;
        }
        // A substring match, so any city name containing 青岛, with or without a suffix, counts as
        // inside.
        return !mCity.contains("青岛");
    }

    /**
     * 获取商店列表
     */
    public void getShopData() {
        if(isOutLocation()){
            return;
        }
        LoadingDiaLogUtils.showManualLoadingDialog(mContext);
        isShopDataSucc = false;
        // sortType is sent to the shop-list request unchanged.
        GXDrugModuleNew.getInstance().getDrugsShopList(sortType, new BaseHttpObserver<BaseResBean<List<DrugShopBean>>>() {

            @Override
            public void onSuccess(BaseResBean<List<DrugShopBean>> listBaseResBean) {
                if(getView().isActivityFinish()){
                    return;
                }
                mShopData = listBaseResBean.getResult();
                List<DrugShopBean> moreData = new ArrayList<>();
                int count = 0;
                // Copies at most the first ten shops. Example: 14 shops show 10 rows plus a
                // footer, and tapping the footer shows all 14.
                for (DrugShopBean drugShopBean : mShopData) {
                    if (count >= 10) {
                        break;
                    }
                    moreData.add(drugShopBean);
                    count++;
                }
                mHomeShopAdapter.setNewData(moreData);
                // Old footers are removed before one may be added again, so repeated loads never
                // stack footers.
                mHomeShopAdapter.removeAllFooterView();
                //超过10个代表没显示完 点击展开效果
                if (mShopData.size() > 10) {
                    // Inflated against rv_shop without attaching, so the footer gets the list's
                    // layout params.
                    View view = LayoutInflater.from(mContext).inflate(R.layout.drug_footer_item,
                            getView().rv_shop, false);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Swaps in the whole list kept in mShopData and removes the footer
                            // itself.
                            mHomeShopAdapter.setNewData(mShopData);
                            mHomeShopAdapter.removeAllFooterView();
                        }
                    });
                    mHomeShopAdapter.addFooterView(view);
                }
                // Set only after the adapter is updated, so the dialog closes once the rows are in
                // place.
                isShopDataSucc = true;
                if(isHotDataSucc && isShopDataSucc){
                    LoadingDiaLogUtils.dismissManualDialog();
                }
            }

            @Override
            public void onFailure(int errId, String errMsg) {
                if(getView().isActivityFinish()){
                    return;
                }
                isShopDataSucc = true;
                if(isHotDataSucc && isShopDataSucc){
                    LoadingDiaLogUtils.dismissManualDialog();
                }
                // errId 200 skips the toast, but the empty shop view is added on every failure.
                if (errId != 200) {
                    ToastUtils.showShort(errMsg);
                }
                getView().addEmptyShopView();
            }
        });


    }
}
