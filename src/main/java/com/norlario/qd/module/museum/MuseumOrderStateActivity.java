/*
 * Shows one museum ticket order, loaded by the trade id passed in the launching intent, as a
 * header and a key/value detail list that depend on the order state. init reads the id and closes
 * the screen when it is absent. initData requests the order; on success initTopData fills the
 * header, then getItemList builds the rows, sets the state-specific labels and buttons, and
 * records in isToPay whether the order can still be paid. onViewClick uses orderInfo and isToPay
 * to open the payment route or to confirm and run doCancelOrder, while onWindowFocusChanged ties
 * the title bar's opacity to the scroll position.
 */
package com.norlario.qd.module.museum;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.base.eventbus.Event;
import com.norlario.qd.core.base.eventbus.EventBusUtils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.constant.UserConstants;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.user.UserCode;
import com.norlario.qd.core.utils.ActivityCollector;
import com.norlario.qd.core.utils.ImageLoader;
import com.norlario.qd.core.utils.NetworkUtils;
import com.norlario.qd.core.utils.StringUtil;
import com.norlario.qd.core.utils.TimeUtil;
import com.norlario.qd.core.widget.CustomNestedScrollView;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.module.museum.adapter.MuseumItemAdapter;
import com.norlario.qd.module.museum.api.MuseumModule;
import com.norlario.qd.module.museum.bean.MuseumItemModel;
import com.norlario.qd.module.museum.bean.MuseumOrderInfo;
import com.norlario.qd.module.museum.widget.CustomRoundAngleImageView;
import com.norlario.qd.module.museum.widget.MuseumSelfDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>详细描述:订单的状态详情</p>
 */
@Route(path = "/module_museum/MuseumOrderStateActivity")
public class MuseumOrderStateActivity extends BaseActivity {
    @BindView(R.id.museum_nested_scroll)
    CustomNestedScrollView nestedScrollView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_line)
    View title_line;
    @BindView(R.id.water_title_layout)
    RelativeLayout water_title_layout;
    /**
     * Height of the top image in pixels, read after layout and used as the scroll distance over
     * which the title bar fades in; it stays 0 until that measurement runs.
     */
    private int imageHeight;
    @BindView(R.id.museum_layout_top)
    ImageView topImageView;
    @BindView(R.id.museum_order_img)
    CustomRoundAngleImageView mOrderImg;
    @BindView(R.id.museum_order_state)
    TextView mTvState;
    @BindView(R.id.museum_order_state_tip)
    TextView mTvStateTip;
    @BindView(R.id.museum_order_cancel)
    TextView mTvCancel;
    @BindView(R.id.museum_order_buy)
    TextView mTvBuy;
    @BindView(R.id.museum_order_kind_name)
    TextView mTvKindName;
    @BindView(R.id.museum_order_goods_name)
    TextView mTvGoodsName;
    @BindView(R.id.museum_order_price)
    TextView mTvGoodsPrice;
    @BindView(R.id.museum_order_count)
    TextView mTvGoodsCount;
    @BindView(R.id.museum_order_detail_recycler)
    RecyclerView mRecyclerView;
    /**
     * Order id read from the "TradeId" intent extra; both the detail request and the cancel
     * request use it.
     */
    private String TradeId = "";
    /**
     * State code copied from the loaded order; getItemList branches on 1, 5 and 6 and gives any
     * other value only the generic total row.
     */
    private int stateNumber;
    /**
     * Stays null until a detail request succeeds with a non-null result, so until then the buy
     * button does nothing.
     */
    private MuseumOrderInfo orderInfo;
    /**
     * Set to true only when getItemList sees state 1; it decides whether the buy button continues
     * this order or sends only goods data.
     */
    private boolean isToPay = false;

    @Override
    protected int initLayout() {
        return R.layout.museum_activity_order_state;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // mImmersionBar comes from the base class, so it is checked for null before the title
        // layout and dark status bar text are set.
        if (null != mImmersionBar) {
            mImmersionBar.titleBar(R.id.water_title_layout).init();
            mImmersionBar.statusBarDarkFont(true, 0.2f).
                    navigationBarColor(R.color.black).init();
        }
    }

    @Override
    protected void init() {
        super.init();
        // The screen cannot load anything without a trade id, so a missing intent or an empty id
        // closes it.
        if (getIntent() != null) {
            TradeId = getIntent().getStringExtra("TradeId");
            if (StringUtil.isEmptyStr(TradeId)) {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        ActivityCollector.addActivity(this);
        // Loads the order image with an empty path and the default museum mipmap.
        ImageLoader.loadImg(this, "", R.mipmap.museum_default_image, mOrderImg);
    }

    @Override
    protected void initData() {
        super.initData();
        // With no network, only a toast is shown and no request is sent, so the header and the
        // list stay empty.
        if (!NetworkUtils.isNetAvailable(getApplicationContext())) {
            Toast.makeText(activity, getString(R.string.error_net), Toast.LENGTH_SHORT).show();
            return;
        }
        // Both callbacks dismiss this loading dialog, except when the activity is already
        // finishing or destroyed and they return early.
        LoadingDiaLogUtils.showLoadingDialog(this);
        MuseumModule.getInstance().getOrderDtData(TradeId, new BaseHttpObserver<BaseResBean<MuseumOrderInfo>>() {
            @Override
            public void onSuccess(BaseResBean<MuseumOrderInfo> bean) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                LoadingDiaLogUtils.dismisDialog();
                // A null body or a null result leaves the screen unchanged and shows no message.
                if (bean != null && bean.getResult() != null) {
                    orderInfo = bean.getResult();
                    if (orderInfo != null) {
                        stateNumber = orderInfo.getState();
                        // initTopData must run before getItemList: it sets a state label from
                        // UserConstants, and getItemList then replaces that label for states 1, 5
                        // and 6.
                        initTopData();
                        getItemList();
                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                LoadingDiaLogUtils.dismisDialog();
                if (!StringUtil.isEmptyStr(message)) {
                    ToastUtils.showShort(message);
                }
            }
        });

    }


    /*取消订单*/
    public void doCancelOrder() {
        // Sends the cancel request for TradeId; the confirm button of the dialog in onViewClick
        // calls it.
        if (!NetworkUtils.isNetAvailable(getApplicationContext())) {
            Toast.makeText(activity, getString(R.string.error_net), Toast.LENGTH_SHORT).show();
            return;
        }
        LoadingDiaLogUtils.showLoadingDialog(this);
        MuseumModule.getInstance().getCancelOrderData(TradeId, new BaseHttpObserver<BaseResBean<MuseumOrderInfo>>() {
            @Override
            public void onSuccess(BaseResBean<MuseumOrderInfo> bean) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                LoadingDiaLogUtils.dismisDialog();
                // On success, an Event with code 6 carrying UserCode 6 is broadcast through
                // EventBusUtils before the toast is shown and the screen finishes.
                Event<UserCode> mReceiveUserCodeEvent = new Event<>(6);
                mReceiveUserCodeEvent.setData(new UserCode(6));
                EventBusUtils.sendEvent(mReceiveUserCodeEvent);
                ToastUtils.showShort("订单取消成功");
                finish();
            }

            @Override
            public void onFailure(int code, String message) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                LoadingDiaLogUtils.dismisDialog();
                // A failure callback that reports code 200 is handled exactly like success, with
                // the same event, toast and finish; any other code only shows the message when it
                // is non-empty.
                if (code == 200) {
                    Event<UserCode> mReceiveUserCodeEvent = new Event<>(6);
                    mReceiveUserCodeEvent.setData(new UserCode(6));
                    EventBusUtils.sendEvent(mReceiveUserCodeEvent);
                    ToastUtils.showShort("订单取消成功");
                    finish();
                    return;
                }
                if (!StringUtil.isEmptyStr(message)) {
                    ToastUtils.showShort(message);
                }
            }
        });

    }

    /*初始化头部*/
    private void initTopData() {
        // UserConstants maps the numeric state to its display label.
        String orderState = UserConstants.getOrderState(stateNumber);
        mTvState.setText(orderState);
        mTvGoodsName.setText(orderInfo.getGoodsName());
        mTvKindName.setText("旅游文化");
        // Price and count are joined into strings as raw values, and the count gets an x prefix,
        // so 3 tickets show as x3.
        mTvGoodsPrice.setText("" + orderInfo.getUnitPrice());
        mTvGoodsCount.setText("x" + orderInfo.getTicketNumber());
    }

    /*获取数据列表*/
    public void getItemList() {
        // Rows are built in display order: order id, a fixed goods description, the order time
        // when present, the state-specific rows, and finally the discount row.
        List<MuseumItemModel> mItemList = new ArrayList<>();
        MuseumItemModel itemModel_1 = new MuseumItemModel("订单编号", orderInfo.getOrderId());
        mItemList.add(itemModel_1);
        MuseumItemModel itemModel_2 = new MuseumItemModel("商品说明", "旅游文化");
        mItemList.add(itemModel_2);
        // The order time is parsed with Long.valueOf before formatting, so it has to be a numeric
        // string; a null or empty value skips the row.
        if (!StringUtil.isEmptyStr(orderInfo.getOrderTime())) {
            MuseumItemModel itemModel_3 = new MuseumItemModel("下单时间",
                    TimeUtil.formatLongDate(Long.valueOf(orderInfo.getOrderTime())));
            mItemList.add(itemModel_3);
        }
        //1=待支付、5=完成、6=已取消
        if (stateNumber == 1) {
            // State 1 is the only case that shows the tip, the cancel button and a pay button, and
            // the only one that sets isToPay.
            mTvState.setText("待付款");
            mTvStateTip.setVisibility(View.VISIBLE);
            mTvBuy.setVisibility(View.VISIBLE);
            mTvBuy.setText("立即支付");
            mTvCancel.setVisibility(View.VISIBLE);
            isToPay = true;
            MuseumItemModel itemModel_4 = new MuseumItemModel("合计金额", "¥" + orderInfo.getTotalAmount());
            mItemList.add(itemModel_4);
        } else if (stateNumber == 6) {
            mTvState.setText("该订单已取消");
            mTvBuy.setVisibility(View.VISIBLE);
            mTvBuy.setText("去购买");
            MuseumItemModel itemModel_5 = new MuseumItemModel("合计金额", "¥" + orderInfo.getTotalAmount());
            mItemList.add(itemModel_5);
        } else if (stateNumber == 5) {
            mTvState.setText("该订单已完成");
            mTvBuy.setVisibility(View.VISIBLE);
            mTvBuy.setText("再次购买");

            // Completed orders show payment details in place of the plain total: pay order id,
            // optional pay time, pay method, paid amount, QR code number and optional write-off
            // time.
            MuseumItemModel itemModel_4 = new MuseumItemModel("支付单号", orderInfo.getPayOrderId());
            mItemList.add(itemModel_4);
            if (!StringUtil.isEmptyStr(orderInfo.getPayTime())) {
                MuseumItemModel itemModel_5 = new MuseumItemModel("支付时间", TimeUtil.formatLongDate(Long.valueOf(orderInfo.getPayTime())));
                mItemList.add(itemModel_5);
            }

            // A pay type that contains WXPAY or ALIPAY is replaced by a readable name; any other
            // non-empty value is shown as received, and an empty one leaves the row out.
            String payType = orderInfo.getPayType();
            if (!TextUtils.isEmpty(payType)) {
                if (orderInfo.getPayType().contains("WXPAY")) {//微信支付
                    payType = "微信";
                } else if (orderInfo.getPayType().contains("ALIPAY")) {//支付宝支付
                    payType = "支付宝";
                }
                MuseumItemModel itemModel_6 = new MuseumItemModel("支付方式", payType);
                mItemList.add(itemModel_6);
            }

            MuseumItemModel itemModel_7 = new MuseumItemModel("实付金额", "¥" + orderInfo.getTotalAmount());
            mItemList.add(itemModel_7);
            MuseumItemModel itemModel_8 = new MuseumItemModel("二维码编号", orderInfo.getQrCode());
            mItemList.add(itemModel_8);
            if (!StringUtil.isEmptyStr(orderInfo.getWriteFinishTime())) {
                // The write-off time is shown as received, while the order and pay times are
                // parsed and formatted.
                MuseumItemModel itemModel_9 = new MuseumItemModel("核销时间", orderInfo.getWriteFinishTime());
                mItemList.add(itemModel_9);
            }

        } else {
            MuseumItemModel itemModel_4 = new MuseumItemModel("合计金额", "¥" + orderInfo.getTotalAmount());
            mItemList.add(itemModel_4);
        }
        // A null or empty discount shows as ¥0.00; any other value is shown as received with a ¥
        // prefix.
        MuseumItemModel itemModel_10 = new MuseumItemModel("优惠金额",
                "¥" + (((orderInfo.getTotalDiscount() == null || orderInfo.getTotalDiscount().isEmpty()) ? "0.00" : orderInfo.getTotalDiscount())));

        mItemList.add(itemModel_10);
        // Each call sets a new adapter and layout manager; getItemList runs once for each
        // successful load.
        MuseumItemAdapter mAdapter = new MuseumItemAdapter(mItemList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

    }

    @OnClick({R.id.back, R.id.museum_order_buy, R.id.museum_order_cancel})
    public void onViewClick(View view) {
        // The bindings route clicks on the back, buy and cancel views to this method.
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.museum_order_buy) {
            if (orderInfo != null) {
                // A payable order passes its own id, ticket count and pay amount, so payment goes
                // on for that order; otherwise only goods name, unit price, goods id and vote flag
                // are sent to the same route.
                if (isToPay) {
                    Bundle pBundle = new Bundle();
                    pBundle.putString("ticket_name", orderInfo.getGoodsName());//商品信息
                    pBundle.putString("ticketNumber", orderInfo.getTicketNumber() + "");//票张数
                    pBundle.putString("payAmount", orderInfo.getPayAmount() + "");//订单总价
                    pBundle.putString("unitPrice", orderInfo.getUnitPrice() + "");//订单单价
                    pBundle.putString("goodsId", orderInfo.getGoodsId());//商品ID
                    pBundle.putString("voteFlag", orderInfo.getVoteFlag());//优惠标致
                    pBundle.putString("tradeId", orderInfo.getOrderId());//此次购买的订单id
                    ARouterUtils.navigation("/module_museum/mspay/OrderCmActivity", pBundle);
                } else {
                    //非待付款的订单，重新购买
                    Bundle pBundle = new Bundle();
                    pBundle.putString("ticket_name", orderInfo.getGoodsName());//商品信息
                    pBundle.putString("unitPrice", orderInfo.getUnitPrice() + "");//订单单价
                    pBundle.putString("goodsId", orderInfo.getGoodsId());//商品ID
                    pBundle.putString("voteFlag", orderInfo.getVoteFlag());//优惠标致
                    ARouterUtils.navigation("/module_museum/mspay/OrderCmActivity", pBundle);
                }
            }
        } else if (view.getId() == R.id.museum_order_cancel) {
            // Cancelling goes through a confirmation dialog: confirming dismisses it and calls
            // doCancelOrder, declining only dismisses it.
            MuseumSelfDialog dialog = new MuseumSelfDialog(this, "", "您确认要取消订单么？");
            dialog.show();
            dialog.setYesOnclickListener("确认", () -> {
                dialog.dismiss();
                doCancelOrder();
            });
            dialog.setNoOnclickListener("取消", dialog::dismiss);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (nestedScrollView != null) {
            // The top image height is known only after layout, so the scroll listener is installed
            // from a global layout callback once that height has been read.
            topImageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    water_title_layout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    imageHeight = topImageView.getHeight();
                    nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                        // At the top, the title text and the bar background are fully transparent
                        // and the divider is hidden.
                        if (scrollY <= 0) {  //滑到顶部时
                            title.setTextColor(Color.argb(0, 255, 255, 255));
                            title_line.setVisibility(View.GONE);
                            water_title_layout.setBackgroundColor(Color.argb(0, 255, 255, 255));
                        } else if (scrollY <= imageHeight) {
                            // Between 0 and imageHeight the bar fades in linearly: imageHeight 400
                            // and scrollY 100 give scale 0.25 and an alpha of 63 after truncation,
                            // applied to black title text and a white background. When imageHeight
                            // is 0 this branch is never reached, because scrollY is already above
                            // 0.
                            float scale = (float) scrollY / imageHeight;
                            float alpha = (255 * scale);
                            title.setTextColor(Color.argb((int) alpha, 0, 0, 0));
                            title_line.setVisibility(View.GONE);
                            water_title_layout.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                        } else {
                            title_line.setVisibility(View.VISIBLE);
                            water_title_layout.setBackgroundColor(Color.argb(255, 255, 255, 255));
                        }
                        //滑动到底部的判断
                        View contentView = v.getChildAt(0);
                        // At the very bottom, when scrollY equals content height minus viewport
                        // height (2000 - 1200 = 800), the bar is forced fully opaque with black
                        // title text, even if the image is taller than the scroll range.
                        if (scrollY == contentView.getMeasuredHeight() - v.getMeasuredHeight()) {
                            title.setTextColor(Color.argb(255, 0, 0, 0));
                            title_line.setVisibility(View.VISIBLE);
                            water_title_layout.setBackgroundColor(Color.argb(255, 255, 255, 255));
                        }
                    });
                }
            });
        }
    }
}
