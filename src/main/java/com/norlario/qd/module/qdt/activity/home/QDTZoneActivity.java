/*
 * Builds the transit card zone screen, which has a single-image auto-playing banner, a five-entry
 * service list, three fixed buttons and a header button that opens the city list. initView creates
 * the adapter from getAdapterData, and initListener then attaches the item click handler to that
 * adapter, so initView has to run first. List taps are dispatched by adapter position against the
 * DZFP to FWWD constants. Each tap starts an activity, a URI intent or a route, and most also log
 * an analytics event. initData starts the banner and fetches the user's ID details, which are
 * cached through UserDBHelper.
 */
package com.norlario.qd.module.qdt.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.base.mvp.BaseHeaderActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.UserIdNo;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.core.utils.UMEventUtil;
import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.activity.balancequrey.QueryBalanceActivity;
import com.norlario.qd.module.qdt.activity.citylink.CityListActivity;
import com.norlario.qd.module.qdt.activity.device.DeviceActivity;
import com.norlario.qd.module.qdt.activity.device.SearchDevicesActivity;
import com.norlario.qd.module.qdt.activity.electronicInvoice.BusCardActivity;
import com.norlario.qd.module.qdt.activity.home.adapter.QDTZoneAdapter;
import com.norlario.qd.module.qdt.activity.moreService.ServiceDotActivity;
import com.norlario.qd.module.qdt.activity.moreService.SubwayActivity;
import com.norlario.qd.module.qdt.ble.BleError;
import com.norlario.qd.module.qdt.business.BleBusiness;
import com.norlario.qd.module.qdt.dialog.OpenBlueToothView;
import com.norlario.qd.module.qdt.utils.CommUtils;
import com.norlario.qd.module.user.api.UserNewModule;
import com.norlario.qd.module.user.bean.UserIDRes;
import com.lxj.easyadapter.MultiItemTypeAdapter;
import com.lxj.xpopup.widget.VerticalRecyclerView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/qdt/QDTZoneActivity")
public class QDTZoneActivity extends BaseHeaderActivity {

    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.rv_qd)
    VerticalRecyclerView rvQd;
    /**
     * The order of this list is what maps a tapped position to an action.
     */
    private List<QDTZoneAdapter.QDZoneBean> qdZoneBeanList;
    private QDTZoneAdapter qdtZoneAdapter;
    /**
     * These values equal each entry's index in getAdapterData, because onItemClick switches on the
     * adapter position rather than reading the bean. Reordering the list without renumbering these
     * constants sends taps to the wrong case.
     */
    private static final int DZFP = 0x00; // 电子发票
    private static final int DTZD = 0x01; // 地铁站点
    private static final int TBSD = 0x02; // 淘宝商店
    private static final int CZJL = 0x03; // 客服电话
    private static final int FWWD = 0x04; // 服务网点


    private BleBusiness bleBusiness;

    /**
     * This is the Bluetooth prompt popup. It is created in initView and is shown or dismissed from
     * onViewClicked.
     */
    private OpenBlueToothView mSetBlePop;

    @Override
    protected int initLayout() {
        return R.layout.qdt_activity_qdt_zone;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {

        setTitle("琴岛通专区");

        bleBusiness = BleBusiness.getInstance();

        // The null check means a repeated initView reuses the existing popup instead of creating a
        // second one.
        if (mSetBlePop == null)
            mSetBlePop = new OpenBlueToothView(this);

        qdZoneBeanList = getAdapterData();
        qdtZoneAdapter = new QDTZoneAdapter(qdZoneBeanList);
        rvQd.setAdapter(qdtZoneAdapter);
        // rightBaseBtn3 comes from the header base class, and its click handler is set in
        // initListener.
        rightBaseBtn3.setVisibility(View.VISIBLE);
        rightBaseText.setText("切换城市");
        rightBaseText.setTextColor(Color.parseColor("#333333"));
    }

    @Override
    public void initData() {
        super.initData();
        initBannerData();
        getIdNum();

    }

    /**
     * Fetches the user's ID number and real name and stores them locally. A null result returns
     * early and leaves the stored record untouched, and failures are ignored, so the screen still
     * works without this data.
     */
    private void getIdNum() {
        UserNewModule.getInstance().GetUserIDNO(new BaseHttpObserver<BaseResBean<UserIDRes>>() {

            @Override
            public void onSuccess(BaseResBean<UserIDRes> userIDResBaseResBean) {

                if (userIDResBaseResBean.getResult() == null) return;
                UserIDRes res = userIDResBaseResBean.getResult();
                UserIdNo userIdNo = new UserIdNo();
                userIdNo.setIdNo(res.getIdNumber());
                userIdNo.setRealName(res.getRealName());
                UserDBHelper.getInstance().saveUserIdNo(userIdNo);
            }

            @Override
            public void onFailure(int code, String text) {

            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();

        rightBaseBtn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UMEventUtil.onEventObject(QDTZoneActivity.this,"1001018","");
                startActivity(new Intent(activity, CityListActivity.class));
            }
        });

        // This dereferences qdtZoneAdapter, which exists only after initView has run.
        qdtZoneAdapter.setOnItemClickListener(new MultiItemTypeAdapter.SimpleOnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {


                // For example, a tap on the third row gives position 2, which matches TBSD and
                // opens the shop.
                switch (position) {
                    case DZFP:
                        int nameAuthFlag = UserDBHelper.getInstance().getNameAuthFlag();
                        // Only a flag of exactly 1 opens the invoice screen. Any other value sends
                        // the user to the ID card route, and no analytics event is logged in that
                        // case.
                        if (nameAuthFlag == 1) {
                            UMEventUtil.onEventObject(QDTZoneActivity.this,"1001022","");
                            Intent intent = new Intent(QDTZoneActivity.this, BusCardActivity.class);
                            startActivity(intent);
                        } else {
                            ARouterUtils.navigationInterceptor("/idcard/IDCardActivity");
                        }

                        break;
                    case DTZD:
                        UMEventUtil.onEventObject(QDTZoneActivity.this,"1001024","");
                        startActivity(new Intent(QDTZoneActivity.this, SubwayActivity.class));
                        break;
                    case TBSD:
                        UMEventUtil.onEventObject(QDTZoneActivity.this,"1001025","");
                        // When the package is installed, the custom-scheme URI is tried, and if
                        // starting it throws, the exception is caught and the tap does nothing.
                        // When the package is missing, the web URL is opened with ACTION_VIEW
                        // instead.
                        boolean isInstall = CommUtils.checkPackage(QDTZoneActivity.this, "com.taobao.taobao");
                        if (isInstall)
                            try {
                                Intent intent3 = new Intent();
                                intent3.setData(Uri.parse("taobao://shop.example"));
                                startActivity(intent3);
                            } catch (Exception e) {

                            }
                        else {
                            Uri uri = Uri.parse("https://shop.example");
                            Intent it = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(it);
                        }

                        break;
                    case CZJL:
                        UMEventUtil.onEventObject(QDTZoneActivity.this,"1001026","");
                        // ACTION_DIAL opens the dialer with the number filled in but does not
                        // place the call, so no call permission is needed.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:0000-00000000"));
                        startActivity(intent);
                        break;
                    case FWWD:

                        UMEventUtil.onEventObject(QDTZoneActivity.this,"1001027","");
                        startActivity(new Intent(QDTZoneActivity.this, ServiceDotActivity.class));
                        break;
                }
            }
        });
    }

    /**
     * Handles the three fixed buttons, whose clicks are wired through the binding class, by
     * comparing view ids.
     */
    @OnClick({R.id.query_remain, R.id.intelligence_watch, R.id.service_store})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.query_remain) {
            UMEventUtil.onEventObject(QDTZoneActivity.this,"1001019","");
            startActivity(new Intent(this, QueryBalanceActivity.class));
        } else if (id == R.id.intelligence_watch) {
            UMEventUtil.onEventObject(QDTZoneActivity.this,"1001020","");
            // 103: Bluetooth is switched off, ask the user to turn it on
            if (bleBusiness.getBluetoothState() == BleError.BLUETOOTH_DISABLED.getErrorCode()) {
                mSetBlePop.showAtLocation((View) findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            } else {
                // This closes a popup left open from an earlier tap made while Bluetooth was off,
                // before navigating away.
                mSetBlePop.dismiss();
                // A connected device goes straight to the device screen, and otherwise the user is
                // sent to scan for devices.
                if (bleBusiness.isConnect()) {
                    startActivity(new Intent(this, DeviceActivity.class));
                } else {
                    startActivity(new Intent(this, SearchDevicesActivity.class));
                }
            }
        } else if (id == R.id.service_store) {
            // no action
        }
    }

    /**
     * Each bean carries an icon, a label and its constant, and the add order must match the
     * constants' values.
     */
    private List<QDTZoneAdapter.QDZoneBean> getAdapterData() {

        List<QDTZoneAdapter.QDZoneBean> datas = new ArrayList<>();
        datas.add(new QDTZoneAdapter.QDZoneBean(R.mipmap.qdt_icon_dianzifapiao, "电子发票", DZFP));
        datas.add(new QDTZoneAdapter.QDZoneBean(R.mipmap.qdt_icon_location, "地铁站点", DTZD));
        datas.add(new QDTZoneAdapter.QDZoneBean(R.mipmap.qdt_icon_shop, "淘宝商店", TBSD));
        datas.add(new QDTZoneAdapter.QDZoneBean(R.mipmap.qdt_icon_qdtzq_kfdh, "客服电话", CZJL));
        datas.add(new QDTZoneAdapter.QDZoneBean(R.mipmap.qdt_icon_fuwuwangdian, "服务网点", FWWD));
        return datas;
    }

    /**
     * Sets the banner to auto-play every 3000 ms with the accordion transition. The style and the
     * indicator gravity are passed as raw ints, and the loader and images are set before start so
     * that start has them available.
     */
    private void initBannerData() {
        banner.setBannerStyle(1);
        banner.setImageLoader(new MyLoader());
        banner.setBannerAnimation(Transformer.Accordion);
        banner.isAutoPlay(true);
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(6);
        //设置图片集合
        ArrayList images = new ArrayList();
        images.add("http://pic49.nipic.com/file/20140923/12106414_110747139072_2.jpg");
        banner.setImages(images);
        //启动
        banner.start();
    }


    /**
     * Bridges the banner's loader interface to the app's own image helper. path is cast to String,
     * so any non-String element passed to setImages throws ClassCastException when it is
     * displayed.
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            com.norlario.qd.core.utils.ImageLoader.loadImg(context, (String) path, R.drawable.qdt_drawer_shadow, imageView);
        }
    }
}
