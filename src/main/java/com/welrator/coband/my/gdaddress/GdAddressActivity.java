/*
 * Screen listing the user's shipping addresses, loaded through GdAddressAtPresenter, which calls
 * back onShowAddressData or showError. Tapping an item opens AddAddressActivity in modify mode
 * with that address as extras, and the toolbar action opens it in add mode. When started with
 * isFromDm true, choosing an item posts event 5004 with the address and closes the screen. With
 * isExceptLatLng true, addresses lacking usable coordinates are dropped. Data loads with a dialog
 * in initData, and without one on pull-to-refresh and onRestart.
 */
package com.welrator.coband.my.gdaddress;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.valtabex.qq.zxgylibrary.ui.activities.AddAddressActivity;
import com.welrator.coband.R;
import com.welrator.coband.my.gdaddress.adapter.AddressListAdapter;
import com.welrator.coband.net.bean.AddressBean;
import com.welrator.coband.utils.SpaceItemDecoration;
import com.norlario.qd.core.base.eventbus.Event;
import com.norlario.qd.core.base.eventbus.EventBusUtils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.utils.StringUtil;
import com.norlario.qd.core.utils.UMEventUtil;
import com.norlario.qd.core.widget.AddressMessageEvent;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * ARouter path under which other modules open this screen.
 */
@Route(path = "/address/GdAddressActivity")
public class GdAddressActivity extends BaseActivity<IGdAdressAtView, GdAddressAtPresenter> implements IGdAdressAtView{

    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.refreshlayout)
    SwipeRefreshLayout mRefreshlayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.rlt_empty)
    RelativeLayout mRltEmpty;
    @BindView(R.id.tv_finish)
    TextView mTvFinish;
    @BindView(R.id.empty_text)
    TextView mEmptyText;

    private AddressListAdapter mListAdapter;
    /**
     * Filled in place and never reassigned, because the adapter was built with this list and
     * notifyDataSetChanged is what refreshes the rows.
     */
    private List<AddressBean> mAddressList = new ArrayList<>();
    /**
     * When true, choosing an item hands the address back through an event and finishes, instead of
     * only allowing edits.
     */
    private boolean isFromDm;
    private boolean isExceptLatLng = false;//排除经纬度没有的地址


    @Override
    protected int initLayout() {
        return R.layout.gdaddress_activity;
    }

    @Override
    protected void initView() {
        mToolbarTitle.setText("收货地址");
        mTvFinish.setText("新增地址");
        mTvFinish.setVisibility(View.VISIBLE);
        // Falls back to the field's initial false when the extra is absent, and the same holds for
        // isExceptLatLng below.
        isFromDm = getIntent().getBooleanExtra("isFromDm", isFromDm);
        isExceptLatLng = getIntent().getBooleanExtra("isExceptLatLng", isExceptLatLng);
        mRefreshlayout.setColorSchemeColors(getResources().getColor(R.color.refuse_refresh));
        // Pull-to-refresh skips the loading dialog because the swipe spinner already shows
        // progress; hideProgressDialog and showError stop it.
        mRefreshlayout.setOnRefreshListener(() -> mPresenter.doGetAddressData(false));

        mListAdapter = new AddressListAdapter(mAddressList, new AddressListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes mAddressList directly, so the list and the adapter rows must
                // stay in step. No onActivityResult handles request code 10; the edit is picked up
                // by the reload in onRestart when this screen comes back.
                Intent intent = new Intent(activity, AddAddressActivity.class);
                intent.putExtra("type", "modify");
                intent.putExtra("addressId", mAddressList.get(position).getId());
                intent.putExtra("userName", mAddressList.get(position).getContactPerson());
                intent.putExtra("userPhone", mAddressList.get(position).getContactPhone());
                intent.putExtra("address", mAddressList.get(position).getAddress());
                intent.putExtra("detailAddress", mAddressList.get(position).getAttachAddress());
                intent.putExtra("fullAddress", mAddressList.get(position).getFullAddress());
                intent.putExtra("isDefault", mAddressList.get(position).getIsDefault());
                intent.putExtra("sex", mAddressList.get(position).getSex());
                intent.putExtra("tag", mAddressList.get(position).getTag());
                intent.putExtra("cityName", "");
                intent.putExtra("adCode", mAddressList.get(position).getCityCode());
                intent.putExtra("lat", mAddressList.get(position).getLatitude());
                intent.putExtra("lng", mAddressList.get(position).getLongitude());
                startActivityForResult(intent, 10);
            }
        });
        DefaultItemAnimator animator = new DefaultItemAnimator();
        // With change animations off, notifyDataSetChanged redraws rows without a cross-fade
        // flicker.
        animator.setSupportsChangeAnimations(false);
        mRecyclerview.setItemAnimator(animator);
        mRecyclerview.addItemDecoration(new SpaceItemDecoration(0,6));
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setAdapter(mListAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Uses mListAdapter and isFromDm, both set in initView. Outside the choose flow no choose
        // listener is installed, so items only open the edit screen.
        if (!isFromDm) {
            return;
        }
        mListAdapter.setOnItemChooseListener(new AddressListAdapter.OnItemChooseListener() {
            @Override
            public void onItemChoose(int position) {
                AddressBean bean = mAddressList.get(position);
                if (bean == null) {
                    return;
                }
                // 5004: event code for a chosen address
                EventBusUtils.sendEvent(new Event<>(5004, new AddressMessageEvent(bean.getId()
                        ,bean.getIsDefault(), bean.getContactPerson(), bean.getContactPhone(),
                        bean.getAddress(), bean.getAttachAddress(),bean.getFullAddress(), bean.getCityCode())));
                // Closing right after posting the event returns the user to the screen that asked
                // for an address.
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load shows the loading dialog; later reloads rely on the swipe spinner or
        // none.
        mPresenter.doGetAddressData(true);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs when returning from AddAddressActivity (or any other screen), so added or edited
        // addresses appear without a dialog.
        mPresenter.doGetAddressData(false);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        setStatusBar(R.id.base_toorbar);
    }

    @Override
    protected GdAddressAtPresenter createPresenter() {
        return new GdAddressAtPresenter(this, this);
    }

    @OnClick({R.id.toolbar_left, R.id.rlt_empty, R.id.tv_finish})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.toolbar_left) {
            finish();
        } else if (view.getId() == R.id.rlt_empty) {
            // reload only when the empty view shows an error, not the "no address" hint
            if (!"收货地址为空，请新增收货地址".equals(mEmptyText.getText().toString())) {
                mPresenter.doGetAddressData(true);
            }
        }else if (view.getId() == R.id.tv_finish) {
            // Records an analytics event before opening the add screen.
            UMEventUtil.onEventObject(this, "2005002", "");
            Intent intent = new Intent(this, AddAddressActivity.class);
            intent.putExtra("type", "add");
            startActivityForResult(intent, 10);
        }
    }

    @Override
    public void showProgressDialog() {
        LoadingDiaLogUtils.showLoadingDialog(this);
    }

    /**
     * Stops only the swipe-refresh spinner; the null check covers calls that arrive after the
     * views were unbound.
     */
    @Override
    public void hideProgressDialog() {
        if (mRefreshlayout != null && mRefreshlayout.isRefreshing()) {
            mRefreshlayout.setRefreshing(false);
        }
    }

    /**
     * The empty view is shown only when no addresses are held, so a failed refresh keeps the
     * current list on screen. The message then becomes the empty text, which the rlt_empty click
     * handler treats as retryable.
     */
    @Override
    public void showError(String msg) {
        if (!StringUtil.isEmptyStr(msg)) {
            ToastUtils.showShort(msg);
        }
        if (mRefreshlayout != null && mRefreshlayout.isRefreshing()) {
            mRefreshlayout.setRefreshing(false);
        }
        if (mAddressList.size() == 0) {
            mRltEmpty.setVisibility(View.VISIBLE);
            mEmptyText.setText(msg);
        }
    }

    @Override
    public void onShowAddressData(List<AddressBean> addressBeans) {
        if (mRefreshlayout != null && mRefreshlayout.isRefreshing()) {
            mRefreshlayout.setRefreshing(false);
        }
        // Hidden up front; only the empty-input branch below shows it again.
        mRltEmpty.setVisibility(View.GONE);
        if (StringUtil.noEmptyList(addressBeans)) {
            if (mAddressList.size() > 0) {
                mAddressList.clear();
            }

            if (isExceptLatLng) {
                List<AddressBean> temp = new ArrayList<>();
                for (AddressBean bean : addressBeans) {
                    // Keeps an address only if both coordinates are non-empty and not "0" or
                    // "0.0", e.g. latitude "30.27" with longitude "120.15" is kept, while
                    // longitude "0" or "" drops the entry.
                    if (!TextUtils.isEmpty(bean.getLatitude()) && !"0".equals(bean.getLatitude()) && !"0.0".equals(bean.getLatitude())
                            && !TextUtils.isEmpty(bean.getLongitude()) && !"0".equals(bean.getLongitude()) && !"0.0".equals(bean.getLongitude())) {
                        temp.add(bean);
                    }
                }
                mAddressList.addAll(temp);
            } else {
                mAddressList.addAll(addressBeans);
            }
            mListAdapter.notifyDataSetChanged();
        } else {
            // Notifies the adapter only when there were rows to remove.
            if (mAddressList.size() > 0) {
                mAddressList.clear();
                mListAdapter.notifyDataSetChanged();
            }
            mEmptyText.setText("收货地址为空，请新增收货地址");
            mRltEmpty.setVisibility(View.VISIBLE);
        }
    }

}
