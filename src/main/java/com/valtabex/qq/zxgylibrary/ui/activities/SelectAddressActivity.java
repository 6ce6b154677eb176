/*
 * Offers four ways to choose a delivery place: the located district, a list of nearby places, the
 * user's saved addresses and a separate search screen. SelectAddressPresenter owns both list
 * adapters, the full saved-address data and the locating, while this activity binds views and
 * clicks to them. A place goes back with result 22 as strings, a saved address with result 24 as
 * an AddressBean, and a place picked on the search screen is passed back unchanged.
 */
package com.valtabex.qq.zxgylibrary.ui.activities;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.valtabex.qq.zxgylibrary.R;
import com.valtabex.qq.zxgylibrary.constants.ConstantInfo;
import com.valtabex.qq.zxgylibrary.service.model.AddressBean;
import com.valtabex.qq.zxgylibrary.service.presenter.SelectAddressPresenter;

/**
 * Description :选择收货位置：当前定位、附近地点、我的收货地址、搜索地址。
 * 选中地点以 22 返回 lat、lon、address、city；选中收货地址以 24 返回 AddressBean。
 */
public class SelectAddressActivity extends BaseActivity<SelectAddressActivity, SelectAddressPresenter> {

    public TextView tv_current_position;
    public TextView tvCurrentCity;
    public TextView tv_more_address;

    @Override
    protected int initLayout() {
        return R.layout.drug_activity_select_address;
    }

    @Override
    protected SelectAddressPresenter createPresenter() {
        // The presenter receives this activity as both context and view; its adapters are read in
        // initView, so it has to exist before that call.
        return new SelectAddressPresenter(this, this);
    }

    @Override
    protected void initView() {
        tv_current_position = findViewById(R.id.tv_current_position);
        tvCurrentCity = findViewById(R.id.tv_current_city);
        tv_more_address = findViewById(R.id.tv_more_address);
        String city = getIntent().getStringExtra("city");
        // The city extra wins, and without it the city comes from ConstantInfo.mCity; the position
        // line always starts as ConstantInfo.mDistrict.
        tvCurrentCity.setText(city == null ? ConstantInfo.mCity : city);
        tv_current_position.setText(ConstantInfo.mDistrict);

        RecyclerView rvNearby = findViewById(R.id.rv_nearby);
        rvNearby.setLayoutManager(new LinearLayoutManager(this));
        // Both adapters belong to the presenter; the activity only attaches them to their lists.
        rvNearby.setAdapter(mPresenter.searchAdapter);
        RecyclerView rvMyAddress = findViewById(R.id.rv_my_address);
        rvMyAddress.setLayoutManager(new LinearLayoutManager(this));
        rvMyAddress.setAdapter(mPresenter.myAddressAdapter);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.ll_search).setOnClickListener(v -> {
            Intent intent = new Intent(this, LocationSearchActivity.class);
            // The city text currently on screen goes to the search screen, and request code 20 is
            // what onActivityResult matches.
            intent.putExtra("city", tvCurrentCity.getText().toString());
            startActivityForResult(intent, 20);
        });
        // Tapping the position line starts locating again.
        tv_current_position.setOnClickListener(v -> mPresenter.startLocation());
        tv_more_address.setOnClickListener(v -> {
            // Swaps in the presenter's full myAddressData and hides the link, so the list expands
            // only once per screen.
            mPresenter.myAddressAdapter.setNewData(mPresenter.myAddressData);
            tv_more_address.setVisibility(View.GONE);
        });
        mPresenter.searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PoiItem poiItem = (PoiItem) adapter.getItem(position);
                if (poiItem == null) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("address", poiItem.getTitle());
                // Coordinates go out as Strings here, unlike LocationFromMapActivity, which sends
                // doubles, so the caller reads them with getStringExtra.
                intent.putExtra("lat", String.valueOf(poiItem.getLatLonPoint().getLatitude()));
                intent.putExtra("lon", String.valueOf(poiItem.getLatLonPoint().getLongitude()));
                intent.putExtra("city", poiItem.getCityName());
                // Uses the same result code 22 as a place passed back from the search screen, so
                // the caller handles both alike.
                setResult(22, intent);
                finish();
            }
        });
        mPresenter.myAddressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AddressBean bean = (AddressBean) adapter.getItem(position);
                if (bean == null) {
                    return;
                }
                Intent intent = new Intent();
                // Passing the bean as an extra needs AddressBean to be Serializable or Parcelable;
                // code 24 tells the caller to read this key instead of the place fields.
                intent.putExtra("AddressBean", bean);
                setResult(24, intent);
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // Locating and the address request both start on entry, and neither waits for the other.
        mPresenter.startLocation();
        mPresenter.doGetAddressData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result 22 with data from request 20 is passed back; leaving the search screen any
        // other way keeps this screen open.
        super.onActivityResult(requestCode, resultCode, data);
        // 搜索页选中的地点原样交回上一页
        if (requestCode == 20 && resultCode == 22 && data != null) {
            setResult(22, data);
            finish();
        }
    }
}
