/*
 * Lists the user's payment records page by page, twenty at a time. Pull-to-refresh resets to page
 * one, and a scroll listener fetches the next page when scrolling stops at the end of the list.
 * pageIndex, canLoadMore and isLoading are shared by the refresh listener, the scroll listener and
 * getPropertyRecord: pageIndex names the next page to fetch, canLoadMore turns false once a short
 * page arrives, and isLoading blocks a second scroll-triggered request while one is running. A
 * row's check action asks the server for the order's payment status; when it is "1", a bottom
 * dialog lets the user pick a pay method and hands the order to PayHelper, and a successful
 * payment reloads from page one.
 */
package com.norlario.mudule.property.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norlario.mudule.property.R;
import com.norlario.mudule.property.adapter.PropertyRecordAdapter;
import com.norlario.mudule.property.api.PropertyModule;
import com.norlario.mudule.property.bean.CheckOrderParams;
import com.norlario.mudule.property.bean.CheckOrderResp;
import com.norlario.mudule.property.bean.PropertyRecordBean;
import com.norlario.mudule.property.bean.PropertyRecordListParams;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.base.pay.IPayCallBack;
import com.norlario.qd.core.base.pay.PayHelper;
import com.norlario.qd.core.user.UserDBHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 缴费记录page
 */

public class PropertyRecordActivity extends BaseActivity {
    private RecyclerView rv_fee_record;
    private LinearLayout ll_no_record;
    /**
     * The single list instance the adapter holds; pages are appended to it and it is cleared when
     * page one arrives.
     */
    private List<PropertyRecordBean.DataEntity> recordList;

    private SwipeRefreshLayout swipeRefreshLayout;
    private PropertyRecordAdapter adapter;
    private PropertyRecordListParams params;

    /**
     * Next page to request, starting at 1; raised by one after each non-empty page.
     */
    int pageIndex =1;
    /**
     * Sent to the server as the page size and also used as the last-page threshold: a page with
     * fewer items ends paging.
     */
    private int pageSize = 20;
    /**
     * Pay method code chosen in the dialog; reset to "WXPAY_APP" each time the dialog opens and
     * switched by the two option rows.
     */
    private String mPayWay;
    @Override
    protected void init() {
        super.init();
        setSupportHeadLayout(true);
    }

    @Override
    protected int initLayout() {
        return R.layout.property_activity_fee_record;
    }

    @Override
    protected void initView() {
        setTitle("缴费记录");

        ll_no_record=findViewById(R.id.ll_no_record);
        rv_fee_record=findViewById(R.id.rv_fee_record);
        swipeRefreshLayout = findViewById(R.id.srl);

    }

    @Override
    protected void initListener() {
        super.initListener();

    }
    /**
     * Cleared when a page comes back shorter than pageSize and set again only by pull-to-refresh.
     */
    private boolean canLoadMore = true;
    /**
     * True while a record request is in flight.
     */
    private boolean isLoading = false;
    @Override
    protected void initData() {
        super.initData();
        rv_fee_record.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PropertyRecordAdapter(this);
        recordList = new ArrayList<>();
        adapter.setDataList(recordList);
        rv_fee_record.setAdapter(adapter);
        // Refresh resets both pageIndex and canLoadMore; without them a list that had reached its
        // end would never page again, and the request would ask for a later page.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            canLoadMore=true;
            pageIndex = 1;
            getPropertyRecord();
        });
        rv_fee_record.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager manager = (LinearLayoutManager) rv_fee_record.getLayoutManager();
                int lastItemPosition = manager.findLastVisibleItemPosition();

                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // Runs only when the scroll state becomes idle. With 20 items the last index
                    // is 19, and 19 + 1 >= 20, so stopping at the bottom requests the next page.
                    if ((lastItemPosition + 1) >= rv_fee_record.getAdapter().getItemCount()) {
                        // isLoading keeps repeated idle events at the bottom from firing
                        // overlapping requests for the same pageIndex.
                        if(canLoadMore && !isLoading) {
                            getPropertyRecord();
                        }
                    }
                }
            }
        });
        adapter.setOnItemClickListener(new PropertyRecordAdapter.OnItemClickListener() {


            @Override
            public void onClick(int position) {
                PropertyRecordBean.DataEntity dateBean = adapter.getDataList().get(position);
                Intent intent = new Intent(PropertyRecordActivity.this, PropertyRecordDetailActivity.class);
                // The whole record entity, not just an order number, is passed under
                // PropertyOrderNo.
                intent.putExtra(PropertyOrderNo, dateBean);
                ActivityUtils.startActivity(intent);
            }

            @Override
            public void toCheckPayStatus(String orderNo) {
                checkPayStatus(orderNo);

            }
        });
        getPropertyRecord();
    }

    /**
     * 第三方检查支付状态
     * @param orderNo
     */
    private void checkPayStatus(final String orderNo) {
        // Closed in onError or onComplete.
        showWaitingDialog();
        CheckOrderParams orderParams = new CheckOrderParams();
        orderParams.setOrderNo(orderNo);
        PropertyModule.getInstance().PropertyCheckOrder( orderParams,new Observer<CheckOrderResp>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CheckOrderResp resp) {
               // Status "0" means the query worked, and then only a payment status of "1" opens
               // the pay dialog; any other payment status just closes the waiting dialog. A
               // non-"0" status shows the server's message.
               if("0".equals(resp.getStatus())){
                   if("1".equals(resp.getData().getPaymentStatus())){
                      chosePayWay(orderNo);
                   }
               }else{
                   ToastUtils.showShort(resp.getMsg());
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

    private void chosePayWay(final String orderNo) {

        View payview = LayoutInflater.from(getBaseContext()).inflate(R.layout.property_pay_dialog_chase,null);

        // The dialog view is built fresh on each call, and mPayWay is set here so confirming
        // without tapping an option sends "WXPAY_APP".
        mPayWay = "WXPAY_APP";
        final ImageView iv_pay_wx=payview.findViewById(R.id.pay_wx_img);
        final ImageView iv_pay_zfb=payview.findViewById(R.id.pay_zfb_img);
        final RelativeLayout RLT_weChat=payview.findViewById(R.id.confirm_layout_wx);
        final RelativeLayout RLT_zfb=payview.findViewById(R.id.confirm_layout_zfb);
        final Button BTN_payConfirm=payview.findViewById(R.id.confirm_pay);
        final TextView TV_cancel=payview.findViewById(R.id.tv_cancel);
        RLT_weChat.setOnClickListener(v -> {
            mPayWay = "WXPAY_APP";
            iv_pay_wx.setImageResource(R.mipmap.pay_select_pressed);
            iv_pay_zfb.setImageResource(R.mipmap.pay_select_normal);
        });

        RLT_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPayWay = "ALIPAY_PSCAN";
                iv_pay_zfb.setImageResource(R.mipmap.pay_select_pressed);
                iv_pay_wx.setImageResource(R.mipmap.pay_select_normal);
            }
        });


        WindowManager m = (WindowManager) getApplication().getSystemService(WINDOW_SERVICE);

        // The dialog is pinned to the bottom edge and stretched to full width by overriding its
        // window attributes before it is shown.
        Dialog dialog = new Dialog(this, R.style.pay_DialogStyle);
        dialog.setContentView(payview);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setBackgroundDrawableResource(R.drawable.property_pay_shape_dialog_bg);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lp);
        dialog.show();

        // Confirming closes the dialog first, then hands orderNo and mPayWay to PayHelper; mPayWay
        // is read at click time, so the last option tapped wins.
        BTN_payConfirm.setOnClickListener(v -> {
            dialog.dismiss();
            PayHelper.getInstance().navigation(orderNo, mPayWay, new IPayCallBack() {
                @Override
                public void onSuccess(String orderNo) {
                    ToastUtils.showShort("支付成功");
                    // After payment the list reloads from page one, and the page-one branch in
                    // onNext clears the old rows before adding the new ones.
                    pageIndex=1;
                    getPropertyRecord();
                }

                @Override
                public void onFailure(int code, String message) {
                    ToastUtils.showShort(message);
                }
            });
        });

        // Cancel only closes the dialog; no request is made.
        TV_cancel.setOnClickListener(v -> dialog.dismiss());

    }

    /**
     * Intent extra key for the record entity passed to PropertyRecordDetailActivity.
     */
    public static final String PropertyOrderNo="PropertyOrderNo";
    /**
     * 物业费缴费记录
     */
    final void getPropertyRecord(){
        String userId=UserDBHelper.getInstance().getUserId();
        String  token= UserDBHelper.getInstance().getAccessToken();
        // New params are built on each call from the current pageIndex, so callers set pageIndex
        // first: 1 for refresh, or the stored value for the next page.
        params = new PropertyRecordListParams();
        params.setUserId(userId);
        params.setPageNum(pageIndex);
        params.setPageSize(pageSize);
        // Set before the request and cleared only in onError or onComplete; the scroll listener
        // checks it before loading.
        isLoading = true;
        PropertyModule.getInstance().PropertyRecordList(token,params,new Observer<PropertyRecordBean>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(PropertyRecordBean propertyRecord) {
                if(propertyRecord.getStatus().equals("0")){
                    // Page one replaces the list and stops the refresh spinner; later pages only
                    // append.
                    if (pageIndex == 1) {
                        swipeRefreshLayout.setRefreshing(false);
                        recordList.clear();

                    }
                    List<PropertyRecordBean.DataEntity> data = propertyRecord.getData();
                    // 13 items with pageSize 20 marks the last page, so scrolling stops
                    // requesting; exactly 20 keeps paging on, and a following call that returns 0
                    // items also ends it.
                    if(data.size()<pageSize){
                        canLoadMore=false;
                    }
                    // An empty page leaves pageIndex unchanged, so it never advances past the last
                    // page that had data.
                    if (data.size() > 0) {
                        pageIndex++;
                        recordList.addAll(data);
                        adapter.setDataList(recordList);
                        }
                       // The empty state depends on the whole accumulated list, not on this page:
                       // if page one returned nothing, the placeholder shows and the refresh
                       // layout is hidden.
                       if(recordList.size() > 0){
                           ll_no_record.setVisibility(View.GONE);
                           swipeRefreshLayout.setVisibility(View.VISIBLE);
                       }else{
                           ll_no_record.setVisibility(View.VISIBLE);
                           swipeRefreshLayout.setVisibility(View.GONE);
                       }
                }else{
                    ToastUtils.showShort("获取数据异常");
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failure clears the loading flag and spinner but keeps pageIndex, so the next
                // load asks for the same page again.
                isLoading = false;
                swipeRefreshLayout.setRefreshing(false);
                ToastUtils.showShort("获取数据异常");
                hideWaitingDialog();
            }

            @Override
            public void onComplete() {
                isLoading = false;
                hideWaitingDialog();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();


    }

    @Override
    protected BasePresenter createPresenter() {
      // No presenter; requests go straight through PropertyModule.
      return null;
    }
}
