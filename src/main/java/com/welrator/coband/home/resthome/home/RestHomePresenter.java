/*
 * Supplies the rest home screen with its banner adverts, its paged list and the device location,
 * and writes results straight into the activity's views. The presenter holds the banner items, the
 * list adapter and the paging counters, which RestHomeActivity reads and changes. getData requests
 * page pageNo for the coordinates currently in the shared ConstantInfo; it replaces the list on
 * page 1 and appends on later pages. initLocation asks for one high-accuracy fix, stores it in
 * ConstantInfo and then reloads the list, so the results follow whatever position was last stored
 * there.
 */
package com.welrator.coband.home.resthome.home;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.valtabex.qq.zxgylibrary.constants.ConstantInfo;
import com.welrator.coband.App;
import com.welrator.coband.R;
import com.welrator.coband.home.resthome.adapter.RestHomeAdapter;
import com.welrator.coband.home.resthome.bean.PensionBaseResult;
import com.welrator.coband.net.api.AppNewModule;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

public class RestHomePresenter extends BasePresenter<RestHomeActivity> {

    /**
     * The banner displays this same list, and the activity indexes it by banner position, so it is
     * refilled in place rather than replaced.
     */
    List<MenuTab> mAdvertiseBannerData = new ArrayList<>();

    /**
     * Page to request; the activity resets it to 1 on refresh and raises it on load-more.
     */
    int pageNo = 1;
    /**
     * Page count from the last response. It starts at 1, so the first load-more is allowed.
     */
    int totalPage = 1;

    /**
     * Starts with no data; getData fills it.
     */
    RestHomeAdapter mAdapter = new RestHomeAdapter(null);

    RestHomePresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity activity) {
        super(provider, activity);
    }

    public void getBanner() {
        AppNewModule.getInstance().getCouponCenterAd(209, getView(), new BaseHttpObserver<BaseResBean<List<MenuTab>>>() {
            @Override
            public void onSuccess(BaseResBean<List<MenuTab>> bean) {
                // Each callback checks first for a finishing activity, because it goes on to touch
                // the activity's views.
                if(getView().isActivityFinish()){
                    return;
                }
                mAdvertiseBannerData.clear();
                // A null or empty result leaves the list cleared, yet the banner is still made
                // visible and started, with no items.
                if(bean.getResult() != null && !bean.getResult().isEmpty()) {
                    mAdvertiseBannerData.addAll(bean.getResult());
                }

                getView().banner_advertise.setVisibility(View.VISIBLE);
                getView().banner_advertise.setImages(mAdvertiseBannerData);
                getView().banner_advertise.start();
                LoadingDiaLogUtils.dismisDialog();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if(getView().isActivityFinish()){
                    return;
                }
                LoadingDiaLogUtils.dismisDialog();
            }
        });
    }

    public void getData(boolean isDialog) {
        if(isDialog) {
            // Only the first load, a tap on the empty view and the reloads after locating or
            // picking a place show this dialog.
            LoadingDiaLogUtils.showManualLoadingDialog(getView());
        }
        // The coordinates are sent in their decimal string form; for example, 36.07 becomes
        // "36.07".
        AppNewModule.getInstance().getRestHomeList(ConstantInfo.lat + "", ConstantInfo.lng + "", pageNo, new BaseHttpObserver<BaseResBean<PensionBaseResult>>() {
            @Override
            public void onSuccess(BaseResBean<PensionBaseResult> bean) {
                if(getView().isActivityFinish()){
                    return;
                }
                totalPage = bean.getResult().getPages();  // 获取分页信息，共多少页

                if(pageNo ==1 ) {
                    // The empty view is built only once, on the first page-1 response. Tapping it
                    // reruns getData with the dialog for the current pageNo.
                    if (mAdapter.getEmptyView() == null) {
                        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_empty, getView().recyclerView, false);
                        TextView tv_text = (TextView) view.findViewById(R.id.empty_text);
                        tv_text.setText("暂无数据，请稍后再试");
                        view.setOnClickListener((view1) ->
                        getData(true));
                        mAdapter.setEmptyView(view);
                    }

                    // setNewData replaces the whole list; later pages are appended by addData.
                    mAdapter.setNewData(bean.getResult().getRecords());
                } else {
                    mAdapter.addData(bean.getResult().getRecords());
                }

                mAdapter.notifyDataSetChanged();
                LoadingDiaLogUtils.dismissManualDialog();
                // Both finish calls are made because the callback cannot tell whether a refresh or
                // a load-more started the request.
                getView().mRefreshlayout.finishRefresh();
                getView().mRefreshlayout.finishLoadMore();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                if(getView().isActivityFinish()){
                    return;
                }
                LoadingDiaLogUtils.dismissManualDialog();
                ToastUtils.showShortCenter(msg);
                getView().mRefreshlayout.finishRefresh();
                getView().mRefreshlayout.finishLoadMore();
            }
        });
    }


    /**
     * A new client is created on each initLocation call.
     */
    public AMapLocationClient mLocationClient = null;

    /**
     * 开启定位
     */
    public void initLocation() {
        LoadingDiaLogUtils.showManualLoadingDialog(getView());
        // The client is built on the application context, not on the activity.
        mLocationClient = new AMapLocationClient(App.getInstance());
        //设置定位回调监听

        mLocationClient.setLocationListener(new AMapLocationListener(){
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    // Error code 0 means success. The coordinates, the city and a
                    // street-plus-number district are then stored globally and shown in the title
                    // before the list reloads.
                    if (aMapLocation.getErrorCode() == 0) {
                        //解析定位结果
                        ConstantInfo.lat = aMapLocation.getLatitude();
                        ConstantInfo.lng = aMapLocation.getLongitude();
                        ConstantInfo.mCity = aMapLocation.getCity();
                        ConstantInfo.mDistrict = aMapLocation.getStreet() + aMapLocation.getStreetNum();
                        Log.d("MyLog", "高德获取定位信息："+aMapLocation);
                        getView().tv_position.setText(ConstantInfo.mDistrict);
                        getData(true);
                    } else {
                        //定位失败
                        Log.e("AmapError","location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());
                        // Only these three codes get the network toast. Every failure still
                        // reloads the list with whatever position ConstantInfo already holds.
                        if (aMapLocation.getErrorCode() == 4 || aMapLocation.getErrorCode() == 18 || aMapLocation.getErrorCode() == 19) {
                            Toast.makeText(mContext,"网络未连接，请稍后重试！",Toast.LENGTH_SHORT).show();
                        }
                        LoadingDiaLogUtils.dismisDialog();
                        getData(true);
                    }
                }
            }
        });

        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //获取一次定位结果
        option.setOnceLocation(true);
        //获取最近精度最高的一次定位结果
        option.setOnceLocationLatest(true);
        //设置返回地址信息
        option.setNeedAddress(true);

        if(null != mLocationClient){
            mLocationClient.setLocationOption(option);
            // Stopping before starting discards any request already running; with once-location
            // set, the listener then receives a single result.
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }
    }
}
