/*
 * Shows the details of one ticket order. The order id arrives in the launching intent, a single
 * detail request is made, and its success callback fills the text views, parses the seat list and
 * picks which of three ticket-delivery panels is visible. initListener looks up the views and
 * attaches the listeners before it starts that request. As a result, the pay button and the
 * self-service pickup link depend on state that exists only after the request succeeds: the
 * displayed trade-center order id, projectId and projectVO. Pickup points are fetched when the
 * user taps the link and shown in a popup built from SubmitOrderActivity's helpers, and both back
 * paths lead to MainActivity.
 */
package com.norlario.module.dm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.norlario.module.dm.R;
import com.norlario.module.dm.api.DaMaiNewModule;
import com.norlario.module.dm.bean.ExchangePointBean;
import com.norlario.module.dm.bean.ExchangePointQuery;
import com.norlario.module.dm.bean.OrderDetailResponse;
import com.norlario.module.dm.bean.SeatInfoShow;
import com.norlario.module.dm.util.DateUtil;
import com.norlario.qd.core.base.app.AppManager;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.base.pay.PayHelper;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.utils.ImageLoader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 订单详情
 */
@Route(path = "/dm/OrderDetailActivity")
public class OrderDetailActivity extends BaseActivity {
    private String orderId, type;
    private ImageView mIvPrcture,mIvBack;
    private TextView mTvName, mTvTime, mTvAddress, mTvNum, mTvCost, mTvTradecenterOrderId, mTvCreate, mTvOutOrderId, mTvOrderTime, mTvPaymentType, mTvPayMoney, mTvRealPayMoney,mTvCouponMoney;
    private ViewGroup createLayout;
    private TextView tv_get_freight;
    private LinearLayout line4;
    private RecyclerView mRvSeatDetail;
    /**
     * Seat rows use the adapter class nested in SubmitOrderActivity, bound to this screen's own
     * row layout.
     */
    private SubmitOrderActivity.SeatAdapter mSeatAdapter;
    /**
     * The show time comes from the intent, not from the server response, so an empty or absent
     * extra leaves the time view blank.
     */
    private String showTime;
    private LinearLayout mLinearSalet, mLinearPay;
    private Button mBtnPay;
    private String patWay;
    private View mLayoutTicketElectronic, mLayoutTicketSelfService, mLayoutTicketExpress;
    private LinearLayout ll_express_detail;
    private TextView tv_express_name, tv_express_phone, tv_express_address;
    private RelativeLayout ll_express_add_address;
    private TextView tv_ticket_self_service_relays;
    /**
     * getExchangePointList reads projectId and projectVO, so getData's success callback must fill
     * them first.
     */
    private String projectId;
    private String saletype;
    private OrderDetailResponse.ProjectVO projectVO;

    @Override
    protected void init() {
        // init only sets up the immersive status bar; all view lookups and wiring happen later in
        // initListener.
        super.initImmersionBar();

    }

    @Override
    protected int initLayout() {
        return R.layout.dm_activity_order_detail;
    }

    @Override
    protected BasePresenter createPresenter() {
        // There is no presenter; requests go straight through DaMaiNewModule from this activity.
        return null;
    }

    @Override
    protected void initView() {
        setStatusBar(R.id.header_layout);
    }

    @Override
    protected void initListener() {
        super.initListener();
        Bundle b = getIntent().getExtras();

        // String.valueOf accepts whatever type is stored, so a numeric or a string orderId extra
        // both become text, and a missing key becomes the text "null".
        orderId = String.valueOf(b.get("orderId"));
        showTime = getIntent().getStringExtra("showTime");

        mIvPrcture = (ImageView) findViewById(R.id.iv_list_pricture);
        mTvName = (TextView) findViewById(R.id.tv_list_name);
        mTvTime = (TextView) findViewById(R.id.tv_list_time);
        mTvAddress = (TextView) findViewById(R.id.tv_list_address);
        mTvCost = (TextView) findViewById(R.id.tv_list_cost);
        mTvNum = (TextView) findViewById(R.id.tv_list_num);
        mTvTradecenterOrderId = (TextView) findViewById(R.id.tv_tradecenterOrderId);
        createLayout = (ViewGroup) findViewById(R.id.create_layout);
        mTvCreate = (TextView) findViewById(R.id.tv_create);
        mTvOutOrderId = (TextView) findViewById(R.id.tv_out_order_id);
        mTvOrderTime = (TextView) findViewById(R.id.tv_orderTime);
        mTvPaymentType = (TextView) findViewById(R.id.tv_payment_type);
        mTvPayMoney = (TextView) findViewById(R.id.tv_pay_money);
        mTvRealPayMoney = (TextView) findViewById(R.id.tv_real_pay_money);
        mLinearPay = (LinearLayout) findViewById(R.id.linear_pay);
        mBtnPay = (Button) findViewById(R.id.btn_pay);
        mIvBack = (ImageView) findViewById(R.id.toolbar_left);
        mTvCouponMoney = (TextView) findViewById(R.id.tv_coupon_money);
        tv_get_freight = (TextView) findViewById(R.id.tv_get_freight);
        line4 = (LinearLayout) findViewById(R.id.line4);
        mRvSeatDetail = (RecyclerView) findViewById(R.id.rv_seat_detail);
        mRvSeatDetail.setLayoutManager(new LinearLayoutManager(this));
        mSeatAdapter = new SubmitOrderActivity.SeatAdapter(R.layout.dm_item_order_seat_detail);
        mRvSeatDetail.setAdapter(mSeatAdapter);

        mLayoutTicketElectronic = findViewById(R.id.layout_ticket_electronic);//订单信息电子票
        mLayoutTicketSelfService = findViewById(R.id.layout_ticket_self_service);//订单信息自助
        mLayoutTicketExpress = findViewById(R.id.layout_ticket_express);//订单信息邮寄票
        //获取邮寄票相关信息
        ll_express_detail = (LinearLayout) findViewById(R.id.ll_express_detail);
        tv_express_name = (TextView) findViewById(R.id.tv_express_name);
        tv_express_phone = (TextView) findViewById(R.id.tv_express_phone);
        tv_express_address = (TextView) findViewById(R.id.tv_express_address);

        //邮寄添加地址
        ll_express_add_address = (RelativeLayout) findViewById(R.id.ll_express_add_address);
        //自助票机取票
        tv_ticket_self_service_relays = (TextView) findViewById(R.id.tv_ticket_self_service_relays);

        // Pickup points are loaded only when this link is tapped, not together with the order
        // detail.
        tv_ticket_self_service_relays.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getExchangePointList();
            }
        });

        // The request starts only after every view and the seat adapter exist, because its
        // callback writes into them.
        getData();


        mBtnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pays with the trade-center order id as currently displayed; getData sets that
                // text on success, and before then the view holds only what the layout gave it.
                PayHelper.getInstance().unifiedPay(OrderDetailActivity.this,mTvTradecenterOrderId.getText().toString(),"DMGP");

            }
        });

        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                realBack();
            }
        });


    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, and then realBack brings MainActivity forward, so
        // system back and the toolbar arrow both end on the main screen.
        super.onBackPressed();
        realBack();
    }

    /**
     * If MainActivity is already in the task, CLEAR_TOP brings that instance forward and drops
     * every activity above it, this one included. Otherwise MainActivity is opened by its router
     * path, because no instance exists to return to.
     */
    private void realBack(){
        if(AppManager.getAppManager().isActivityExist(MainActivity.class)){
            Intent intent = new Intent(OrderDetailActivity.this,MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }else {
            ARouterUtils.navigation("/app/MainActivity");
        }
    }



    private void getData() {
        // The waiting dialog is hidden in both the success and the failure callback.
        showWaitingDialog();
        DaMaiNewModule.getInstance().getShowOrderDetail(orderId, new BaseHttpObserver<BaseResBean<OrderDetailResponse>>() {
            @Override
            public void onSuccess(BaseResBean<OrderDetailResponse> bean) {
                hideWaitingDialog();
                OrderDetailResponse data = bean.getData();
                projectVO = data.getProjectVO();
                // Saved here for the later pickup-point request and its distance calculation.
                projectId = data.getProjectVO().getProjectId();
                ImageLoader.loadImg(OrderDetailActivity.this,data.getProjectVO().getShowPic(),
                        R.drawable.dm_choiceness_1,mIvPrcture);
                mTvName.setText(data.getProjectVO().getProjetctName());
                mTvTime.setText(TextUtils.isEmpty(showTime)?"":showTime);
                mTvAddress.setText(data.getProjectVO().getCityName()+" "+data.getProjectVO().getVenueName());
                // A total amount of "180" shows as "180元"; the raw value goes to the pay-money
                // view further down.
                mTvCost.setText(data.getProjectVO().getTotalAmount()+"元");
                mTvNum.setText(data.getProjectVO().getProjectNumber());
                mTvTradecenterOrderId.setText(data.getTradecenterOrderId());
                // Creation time is formatted only when present, and its whole row is hidden when
                // it is absent, so no empty label remains.
                if (data.getOrderTime()!=null){
                    mTvCreate.setText(DateUtil.stampToSecond(data.getOrderTime()));
                }
                createLayout.setVisibility(data.getOrderTime() == null ? View.GONE : View.VISIBLE);
                mTvOutOrderId.setText(data.getOutOrderId());
                // Payment time is written only when present; unlike creation time, its row stays
                // visible either way.
                if (data.getPaymentVO().getPaymentTime()!=null){
                    mTvOrderTime.setText(DateUtil.stampToSecond(data.getPaymentVO().getPaymentTime()));
                }
                String paymentType = data.getPaymentVO().getPaymentType();

                // Maps payment codes to labels: "1" WeChat, "2" Alipay, "7" digital currency. A
                // null code gives a single space, and any other code gives an empty string.
                String type = "";
                if (paymentType!=null){
                    if (data.getPaymentVO().getPaymentType().equals("1")){
                        type = "微信";
                    }else if (data.getPaymentVO().getPaymentType().equals("2")){
                        type = "支付宝";
                    }else if (data.getPaymentVO().getPaymentType().equals("7")){
                        type = "数字货币";
                    }
                }else{
                    type = " ";
                }
                mTvPaymentType.setText(type);

                mTvPayMoney.setText(data.getProjectVO().getTotalAmount());
                mTvRealPayMoney.setText(data.getPaymentInformationVO().getPaymentPrice());
                mTvCouponMoney.setText(data.getPaymentInformationVO().getTotalDiscount());
                tv_get_freight.setText(data.getPaymentInformationVO().getFreight());
                Gson gson = new Gson();
                // The TypeToken keeps the generic element type, so Gson builds SeatInfoShow
                // objects rather than untyped maps.
                Type listType = new TypeToken<List<SeatInfoShow>>() {
                }.getType();
                // memo carries the seat list as JSON text; Gson returns null for a null memo.
                List<SeatInfoShow> list = gson.fromJson(data.getMemo(), listType);
                // With seats, the list is shown and line4 keeps its space but turns invisible.
                // Without seats, line4 is shown and the list's visibility is left as the layout
                // set it.
                if(list!=null&&!list.isEmpty()){
                    //显示席别信息
                    mRvSeatDetail.setVisibility(View.VISIBLE);
                    line4.setVisibility(View.INVISIBLE);
                }else{
                    //不显示席别信息
                    line4.setVisibility(View.VISIBLE);
                }
                // The adapter receives the parsed list even when it is null or empty.
                mSeatAdapter.setNewData(list);


                //根据订单信息判断订单类型
                if("1".equals(data.getOrderSource())){
                    if(data.getDetailAddress()!=null&&!data.getDetailAddress().isEmpty()){
                        //邮寄票
                        mLayoutTicketElectronic.setVisibility(View.GONE);//订单信息电子票
                        mLayoutTicketSelfService.setVisibility(View.GONE);//订单信息自助
                        mLayoutTicketExpress.setVisibility(View.VISIBLE);//订单信息邮寄票

                        // The add-address row is hidden because the order already carries an
                        // address.
                        ll_express_add_address.setVisibility(View.GONE);
                        tv_express_name.setText(data.getDetailName());
                        tv_express_phone.setText(data.getDetailMobile());
                        tv_express_address.setText(data.getDetailAddress());
                    }else{
                        //自助取票
                        mLayoutTicketElectronic.setVisibility(View.GONE);
                        mLayoutTicketSelfService.setVisibility(View.VISIBLE);
                        mLayoutTicketExpress.setVisibility(View.GONE);
                    }
                } else{
                    //电子票
                    mLayoutTicketElectronic.setVisibility(View.VISIBLE);
                    mLayoutTicketSelfService.setVisibility(View.GONE);
                    mLayoutTicketExpress.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                // Failure shows only a toast; the views keep their layout defaults and projectId
                // stays unset.
                ToastUtils.showShort(message);
                hideWaitingDialog();
            }
        });
    }


    /**
     * Looks up pickup points for the current project and lists them in a popup.
     */
    private void getExchangePointList() {
        showWaitingDialog();
        ExchangePointQuery exchangePointQuery = new ExchangePointQuery();
        exchangePointQuery.setProjectId(projectId);
        DaMaiNewModule.getInstance().getExchangePointList(exchangePointQuery, new BaseHttpObserver<BaseResBean<List<ExchangePointBean>>>() {
            @Override
            public void onSuccess(BaseResBean<List<ExchangePointBean>> bean) {
                hideWaitingDialog();
                // Only a null response body is guarded; its data list is passed on as is.
                if (bean != null) {
                    List<ExchangePointBean> beanData = bean.getData();
                    if(projectVO!=null){
                        // Distances are worked out from the venue's coordinates, and only once the
                        // detail has loaded; before that this step is skipped.
                        SubmitOrderActivity.dealWithDistance(projectVO.getLat(),projectVO.getLng(),beanData);
                    }
                    // The popup dims the background and does not shift up for the keyboard; its
                    // content is SubmitOrderActivity.RelayPopup fed with the point list.
                    BasePopupView basePopupView = new XPopup.Builder(OrderDetailActivity.this)
                            .hasShadowBg(true)
                            .moveUpToKeyboard(false)
                            .asCustom(new SubmitOrderActivity.RelayPopup(OrderDetailActivity.this, beanData));
                    basePopupView.show();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                ToastUtils.showShort(message);
                hideWaitingDialog();
            }
        });
    }

}
