/*
 * Lets the user pick a stop on one bus line and save a boarding reminder for it. initData reads
 * the line id from the intent extras and calls getLineDetail; its success fills the header views
 * and only then calls getLineDetaiMap, which loads the stop list into the adapter. Tapping a stop
 * stores it in mSitelistBean and opens a confirm dialog, and confirming runs insertGetBus, which
 * posts the reminder and opens SsgjRemindAboardActivity. The route-change label reloads both
 * requests with another line id taken from the current line detail. The callbacks share
 * mLineDetailModel, sitelist and mSitelistBean, and stops only appear after both loads have set
 * the first two.
 */
package com.galdedex.ssgjcx.activity;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import com.norlario.qd.core.base.AppInfo;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.core.utils.ButtonUtils;
import com.norlario.qd.core.utils.ToastUtils;
import com.galdedex.ssgjcx.R;
import com.galdedex.ssgjcx.adapter.SsgjAboardStationAdapter;
import com.galdedex.ssgjcx.api.SsgjModule;
import com.galdedex.ssgjcx.model.SsgjInsertGetBusRequest;
import com.galdedex.ssgjcx.model.SsgjLineDetailMapModel;
import com.galdedex.ssgjcx.model.SsgjLineDetailMapRequest;
import com.galdedex.ssgjcx.model.SsgjLineDetailModel;
import com.galdedex.ssgjcx.model.SsgjLineDetailRequest;
import com.galdedex.ssgjcx.util.SsgjLocationUtils;
import com.galdedex.ssgjcx.widget.SsgjConfirmDialog;

import java.util.List;
import java.util.Locale;

public class SsgjAboardAddActiivity extends BaseActivity implements View.OnClickListener {

    RelativeLayout mRlRouteInfo;
    AppCompatTextView mTvRouteName;
    AppCompatTextView mTvStationStart;
    AppCompatTextView mTvStationEnd;
    AppCompatTextView mTvRouteChange;
    RecyclerView mRvStation;
    SsgjConfirmDialog mConfirmDialog;

    private String actionBarTitle;
    private SsgjAboardStationAdapter adapter;
    /**
     * Stops of the current line, replaced on each successful map load; the item click handler
     * indexes into it with the adapter position, so it has to stay the same list the adapter
     * shows.
     */
    private List<SsgjLineDetailMapModel.SitelistBean> sitelist;
    /**
     * Line id sent by both line requests; it is set from the extras, then replaced when the
     * route-change label is tapped.
     */
    private String mLid;
    private String mSname;
    private String mSid;
    /**
     * Null until the first line detail load succeeds; onClick checks it, while the stop dialog and
     * insertGetBus use it directly.
     */
    private SsgjLineDetailModel mLineDetailModel;
    private SsgjLineDetailMapModel mLineDetailMapModel;
    /**
     * Stop chosen by the latest tap; insertGetBus reads its name and code.
     */
    private SsgjLineDetailMapModel.SitelistBean mSitelistBean;

    @Override
    protected int initLayout() {
        return R.layout.ssgj_activity_aboard_add;
    }

    @Override
    protected void init() {
        super.init();
        setSupportHeadLayout(true);
    }

    @Override
    protected void initView() {
        mRlRouteInfo = findViewById(R.id.rl_route_info);
        mTvRouteName = findViewById(R.id.tv_route_name);
        mTvStationStart = findViewById(R.id.tv_station_start);
        mTvStationEnd = findViewById(R.id.tv_station_end);
        mTvRouteChange = findViewById(R.id.tv_route_change);
        mRvStation = findViewById(R.id.rv_station);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        mRvStation.setLayoutManager(linearLayoutManager);

        initAdapter();
    }

    @Override
    protected void initData() {
        super.initData();

        Bundle bundle = getIntent().getExtras();
        actionBarTitle = bundle.getString("actionBarTitle");
        setTitle(actionBarTitle);

        mLid = bundle.getString("lid");
        mSname = bundle.getString("sname");
        mSid = bundle.getString("sid");

        getLineDetail();
    }

    @Override
    protected void initListener() {
        super.initListener();
        mTvRouteChange.setOnClickListener(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        // Drops taps that come too quickly after the previous one, so one press cannot start two
        // reloads.
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }

        // The null check ignores the tap until line detail has loaded, because the new line id
        // comes from it.
        if (v.getId() == R.id.tv_route_change && mLineDetailModel != null) {
            // The new line id is getIfannular of the current detail, turned into a string by
            // concatenation (for example 12 becomes "12"); the stop id is cleared and both
            // requests run again for that line.
            mLid = mLineDetailModel.getIfannular() + "";
            mSid = "";
            getLineDetail();
        }
    }

    private void initAdapter() {
        adapter = new SsgjAboardStationAdapter(this);
        mRvStation.setAdapter(adapter);
        adapter.setOnItemClickListener(new SsgjAboardStationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position comes from the adapter, whose data is sitelist, so the index points
                // at the tapped stop.
                mSitelistBean = sitelist.get(position);
                String msg;
                // Every stop except the last shows the following stop. With 5 stops, tapping
                // position 2 names the stop at position 3, while position 4 fails 4 < 4 and shows
                // the terminus text instead.
                if (position < sitelist.size() - 1) {
                    msg = String.format(Locale.CHINA, "%s\n\n%s\n\n下一站：%s", mLineDetailModel.getLname(), mSitelistBean.getSname(), sitelist.get(position + 1).getSname());
                } else {
                    msg = String.format(Locale.CHINA, "%s\n\n%s\n\n终点站", mLineDetailModel.getLname(), sitelist.get(position).getSname());
                }

                // The dialog is kept in a field so that both the cancel handler and the success
                // path of insertGetBus can dismiss it; the save button runs insertGetBus.
                mConfirmDialog = new SsgjConfirmDialog(SsgjAboardAddActiivity.this, "上车提醒设置", msg, Gravity.START, "保存", new SsgjConfirmDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick() {
                        insertGetBus();
                    }
                }, new SsgjConfirmDialog.OnCancelClickListener() {
                    @Override
                    public void onCancelClick() {
                        if (mConfirmDialog != null) {
                            mConfirmDialog.dismiss();
                        }
                    }
                });
                mConfirmDialog.show();
            }
        });
    }

    /**
     * 提醒上车设置
     */
    final void insertGetBus() {
        showWaitingDialog();
        SsgjInsertGetBusRequest request = new SsgjInsertGetBusRequest();

        request.setUserId(UserDBHelper.getInstance().getUserId());
        request.setAccessToken(UserDBHelper.getInstance().getAccessToken());
        request.setAppInfo(new AppInfo());
        request.setSname(mSitelistBean.getSname());
        request.setScode(mSitelistBean.getScode());
        request.setLname(mLineDetailModel.getLname());
        // The line id sent here is the detail's getScid value, not mLid.
        request.setLid(mLineDetailModel.getScid());

        SsgjModule.getInstance().insertGetBus(request, new BaseHttpObserver<BaseResBean>() {
            @Override
            public void onSuccess(BaseResBean baseResBean) {
                if (mConfirmDialog != null) {
                    mConfirmDialog.dismiss();
                }
                ToastUtils.showShort(baseResBean.getMessage());

                Bundle bundle = new Bundle();
                // An empty bundle is passed, so the next screen gets no extras from here.
                startActivity(SsgjRemindAboardActivity.class, bundle);
            }

            @Override
            public void onFailure(int status, String msg) {
                // A failure with status 200 is handled like success: the dialog is dismissed, the
                // message shown and SsgjRemindAboardActivity opened. Any other status only shows
                // the message and leaves the dialog open, so the user can save again or cancel.
                if (status == 200) {
                    if (mConfirmDialog != null) {
                        mConfirmDialog.dismiss();
                    }
                    ToastUtils.showShort(msg);

                    Bundle bundle = new Bundle();
                    startActivity(SsgjRemindAboardActivity.class, bundle);
                }else{
                    ToastUtils.showShort(msg);
                }
            }
        });
    }

    /**
     * Fetches line detail for mLid. On success it stores the model, fills the route name and end
     * stops, then chains the stop list request, so the list is only loaded after the detail it is
     * shown with.
     */
    private void getLineDetail() {
        showWaitingDialog();

        SsgjLineDetailRequest request = new SsgjLineDetailRequest();

        request.setUserId(UserDBHelper.getInstance().getUserId());
        // The user id is set through both setUserId and setUserid, and the stop id is always sent
        // empty.
        request.setUserid(UserDBHelper.getInstance().getUserId());
        request.setAccessToken(UserDBHelper.getInstance().getAccessToken());
        request.setAppInfo(new AppInfo());
        request.setLid(mLid);
        request.setSid("");

        SsgjModule.getInstance().getLineDetailList(request, new BaseHttpObserver<BaseResBean<SsgjLineDetailModel>>() {
            @Override
            public void onSuccess(BaseResBean<SsgjLineDetailModel> baseResBean) {
                mLineDetailModel = baseResBean.getResult();

                initLineDetail();
                getLineDetaiMap();
            }

            @Override
            public void onFailure(int status, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    private void initLineDetail() {
        mTvRouteName.setText(mLineDetailModel.getLname());
        mTvStationStart.setText(mLineDetailModel.getStartsite());
        mTvStationEnd.setText(mLineDetailModel.getEndsite());
    }

    private void getLineDetaiMap() {
        SsgjLineDetailMapRequest mapRequest = new SsgjLineDetailMapRequest();

        mapRequest.setUserId(UserDBHelper.getInstance().getUserId());
        mapRequest.setAccessToken(UserDBHelper.getInstance().getAccessToken());
        mapRequest.setAppInfo(new AppInfo());
        mapRequest.setLid(mLid);

        //用户地址坐标转换
        double currentLocation[] = SsgjLocationUtils.gcj02_To_Wgs84(SsgjActivity.currentLatitude, SsgjActivity.currentLongitude);
        // Index 0 of the converted pair is latitude and index 1 is longitude, matching the
        // argument order; both are sent as strings. The source values are static fields on
        // SsgjActivity.
        mapRequest.setLat(currentLocation[0] + "");
        mapRequest.setLng(currentLocation[1] + "");

        // Only this request updates the adapter; a failure shows the message and leaves the
        // previous stop list in place.
        SsgjModule.getInstance().getLineDetaiMap(mapRequest, new BaseHttpObserver<BaseResBean<SsgjLineDetailMapModel>>() {
            @Override
            public void onSuccess(BaseResBean<SsgjLineDetailMapModel> baseResBean) {
                mLineDetailMapModel = baseResBean.getResult();

                sitelist = mLineDetailMapModel.getSitelist();
                adapter.setDataList(sitelist);
            }

            @Override
            public void onFailure(int status, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }
}
