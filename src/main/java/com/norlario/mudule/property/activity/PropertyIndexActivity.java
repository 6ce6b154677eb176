/*
 * Shows the signed-in user's saved addresses in a pull-to-refresh list, hides the empty-state view
 * when the list has entries, and routes taps to other screens. Each address load and delete goes
 * through the PropertyModule singleton with the user id and access token from UserDBHelper. A
 * successful delete, a pull-to-refresh and an OK result from the add-address screen each re-run
 * getAddressList, so the adapter shows the list the server last returned. Tapping an item opens
 * the unpaid screen with that item attached under Property_Address, and the record link and add
 * row each log an event before starting their screen.
 */
package com.norlario.mudule.property.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norlario.mudule.property.R;
import com.norlario.mudule.property.adapter.PropertyAddressAdapter;
import com.norlario.mudule.property.api.BaseResp;
import com.norlario.mudule.property.api.HttpObserver;
import com.norlario.mudule.property.api.PropertyModule;
import com.norlario.mudule.property.bean.AddAddressResp;
import com.norlario.mudule.property.bean.AddressBean;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.constant.Constant;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.core.utils.UMEventUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.List;

/**
 * 物业缴费首页
 */
@Route(path = "/property/PropertyIndexActivity")
public class PropertyIndexActivity extends BaseActivity implements View.OnClickListener{
    private TextView tv_fee_record;
    private LinearLayout  ll_no_address,ll_add_address;
    /**
     * Intent extra key under which the tapped AddressBean is handed to PropertyUnPayActivity; the
     * receiver must read it with the same key.
     */
    public static final String Property_Address = "Property_Address";

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView rv_address;
    private PropertyAddressAdapter adapter;
    /**
     * Last list the server returned; it is replaced whole on each successful load, never appended
     * to.
     */
    private List<AddressBean> addrList;

    @Override
    protected void init() {
        super.init();
        setSupportHeadLayout(true);
    }

    @Override
    protected int initLayout() {
        return R.layout.property_activity_fee_index;
    }

    @Override
    protected void initView() {
        setTitle("物业缴费");
        ll_no_address=findViewById(R.id.ll_no_address);
        ll_add_address=findViewById(R.id.ll_add_address);
        rv_address=findViewById(R.id.rc_address);
        tv_fee_record=findViewById(R.id.tv_fee_record);
        swipeRefreshLayout = findViewById(R.id.srl);
        // Sets a shared static value on Constant each time this screen's views are built, so other
        // code reading Constant.sceneId sees it from here on.
        Constant.sceneId="1806";
    }

    @Override
    protected void initListener() {
        super.initListener();
        tv_fee_record.setOnClickListener(this);
        ll_add_address.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
         // Initial load; later loads come from pull-to-refresh, a successful delete and the
         // add-address result.
         getAddressList();

        swipeRefreshLayout.setNestedScrollingEnabled(false);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
            getAddressList();
            }
        });
        rv_address.setHasFixedSize(true);
        rv_address.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PropertyAddressAdapter(this);
        rv_address.setAdapter(adapter);
        adapter.setOnItemClickListener(new PropertyAddressAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(PropertyIndexActivity.this, PropertyUnPayActivity.class);
                // The bean is cast to Serializable for the extra, so AddressBean must implement it
                // or the tap throws ClassCastException.
                intent.putExtra(Property_Address, (Serializable) adapter.getDataList().get(position));
                ActivityUtils.startActivity(intent);
            }

            @Override
            public void onDelete(int position) {
                    // Only the id goes to the server; the row stays in the adapter until the
                    // reloaded list replaces it.
                    String id=adapter.getDataList().get(position).getId();
                    deleteAddress(id);
            }
        });
    }

    /**
     * 删除地址
     */
    private void deleteAddress(String id) {


        // The waiting dialog is closed in onError or onComplete, not in onNext, so it stays up
        // while the result toast is shown.
        showWaitingDialog();
        String  token= UserDBHelper.getInstance().getAccessToken();
        PropertyModule.getInstance().propertyDelAddress(token,id, new Observer<AddAddressResp>() {
            @Override
            public void onSubscribe(Disposable d) {


            }

            @Override
            public void onNext(AddAddressResp resp) {
                // Status "0" means the delete worked; any other value shows a failure toast and
                // leaves the list unchanged.
                if(resp.getStatus().equals("0")){

                    ToastUtils.showShort("删除成功");

                    getAddressList();
                }else{
                    ToastUtils.showShort("删除失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                hideWaitingDialog();
            }

            @Override
            public void onComplete() {
                hideWaitingDialog();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the add-address screen started with requestCode reloads; a
        // return with RESULT_CANCELED leaves the list as is.
        if (requestCode == PropertyIndexActivity.requestCode && resultCode == RESULT_OK) {

            getAddressList();
        }
    }

    /**
     * Request code passed to startActivityForResult for the add-address screen and matched in
     * onActivityResult.
     */
    public static final int requestCode = 1000;
    @Override
       public void onClick(View view) {

        if (view.getId() == R.id.tv_fee_record) {
           UMEventUtil.onEventObject(PropertyIndexActivity.this,"1806004","");
            Intent intent=new Intent(PropertyIndexActivity.this, PropertyRecordActivity.class);
            ActivityUtils.startActivity(intent);
        }else if(view.getId()==R.id.ll_add_address){
            UMEventUtil.onEventObject(PropertyIndexActivity.this,"1806003","");

            Intent intent=new Intent(PropertyIndexActivity.this, PropertyAddAddressActivity.class);
            // Started for a result so onActivityResult can reload the list after an address is
            // saved.
            ActivityUtils.startActivityForResult(PropertyIndexActivity.this,intent,requestCode);
        }
    }

    /**
     * Fetches the user's addresses and pushes them to the adapter. On status "0" the list replaces
     * the adapter data and the empty view shows only when it has zero entries (3 addresses hides
     * it, 0 shows it); any other status toasts the server message and keeps the old list. Success
     * and failure both stop the refresh spinner if it is running, so a pull-to-refresh does not
     * stay spinning.
     */
    private void getAddressList() {
        String userId=UserDBHelper.getInstance().getUserId();
        String  token= UserDBHelper.getInstance().getAccessToken();
        PropertyModule.getInstance().propertyAddressList(userId, token, new HttpObserver<BaseResp<AddressBean>>() {
            @Override
            public void onSuccess(BaseResp<AddressBean> addressBean) {
                if(addressBean.getStatus().equals("0")){
                    addrList= addressBean.getData();
                    adapter.setDataList(addrList);
                    if(addrList.size()>0){
                        ll_no_address.setVisibility(View.GONE);
                    }else{
                        ll_no_address.setVisibility(View.VISIBLE);
                    }
                }else{
                    ToastUtils.showShort(addressBean.getMessage());
                }
                if(swipeRefreshLayout.isRefreshing()){
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(int type, String message) {
                if(swipeRefreshLayout.isRefreshing()){
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }
    @Override
    protected BasePresenter createPresenter() {
        // No presenter; this screen calls PropertyModule directly.
        return null;
    }
}
