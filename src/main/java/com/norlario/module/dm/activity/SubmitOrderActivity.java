/*
 * Collects everything needed to buy show tickets and creates the order, starting from values
 * passed in as intent extras. Those extras include project, price, count, seat selection, the
 * offered delivery methods and the real-name rules. The screen then lets the user pick a delivery
 * method, real-name data, an invoice, a contact or shipping address and a coupon. Each resume
 * starts a chain of network calls, each started from the previous one's callback: getSeatInfo,
 * then getAddress, then getExpressFee in express mode, then getMyCoupons, then getOrderSettlement.
 * The displayed total in mTvAmount is rewritten by whichever step runs last. The fields
 * mCheckedId, sellPrice, mExpressCost, mCoupanData and seatInfo are shared by these steps and by
 * getParam, which builds the request used both for settlement and for order creation. After an
 * order is created, its id is kept in mTrandId, so later pay presses go straight to payment.
 */
package com.norlario.module.dm.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlario.module.dm.R;
import com.norlario.module.dm.api.DaMaiNewModule;
import com.norlario.module.dm.bean.AddressResponse;
import com.norlario.module.dm.bean.CreateOrderParm;
import com.norlario.module.dm.bean.ExchangePointBean;
import com.norlario.module.dm.bean.ExchangePointQuery;
import com.norlario.module.dm.bean.ExpressFeeRequest;
import com.norlario.module.dm.bean.SeatDTOS;
import com.norlario.module.dm.bean.SeatInfoQuery;
import com.norlario.module.dm.bean.SeatInfoShow;
import com.norlario.module.dm.bean.SeatInfoVO;
import com.norlario.module.dm.bean.TradeInfoResponse;
import com.norlario.module.dm.util.utils;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.base.eventbus.Event;
import com.norlario.qd.core.base.eventbus.EventBusUtils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.base.pay.PayHelper;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.CoupanBean;
import com.norlario.qd.core.bean.OrderSettlementResult;
import com.norlario.qd.core.bean.TradeGoods;
import com.norlario.qd.core.constant.Constant;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.net.api.AppModuleCoreNew;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.core.utils.ImageLoader;
import com.norlario.qd.core.utils.NetworkUtils;
import com.norlario.qd.core.utils.StringUtil;
import com.norlario.qd.core.utils.UMEventUtil;
import com.norlario.qd.core.widget.AddressMessageEvent;
import com.norlario.qd.core.widget.ChooseCoupanPopup;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * 提交订单
 */
public class SubmitOrderActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mIvPricture;
    private TextView mTvName;
    private TextView mTvTime;
    private TextView mTvAddress;

    /**
     * Freight returned by getExpressFee, in hundredths of the shown unit. Displays and totals
     * divide it by 100 with long division, while getParam sends the raw value as freight, and only
     * in express mode.
     */
    long mExpressCost;

    private RecyclerView mRvSeatDetail;
    /**
     * Fed by processSeatInfo, which supplies one row per price group of the selected seats.
     */
    private SeatAdapter mSeatAdapter;

    private TextView mTvCost;
    private TextView mTvNum;
    private TextView mTvTagSeatSelect;

    private LinearLayout mLinearRealName;
    private Button mBtnAddRealName;

    private LinearLayout mLinearInvoice;
    private RadioGroup mGpIsInvoice;

    private LinearLayout mLinearRealNameContent;

    private TextView mTvRealName;
    private TextView mTvRealType;
    private TextView mTvRealCard;
    private TextView mTvAmount;
    private Button mBtnPay;
    private TextView mTvAddInvoice;

    private LinearLayout mLinearRealNameBtn;
    private EditText mTvContentName;
    private EditText mTvPhone;
    private Button mBtnAddContact;
    private LinearLayout mLinearContact;
    private LinearLayout mLinearAddRealName;

    private LinearLayout mLinearInvoiceCompany;
    private TextView mTvInvoiceCompanyName;
    private TextView mTvInvoiceCompanyum;
    private TextView mTvInvoiceCompanyPhone;
    private TextView mTvInvoiceCompanyPersionName;
    private LinearLayout mLinearPersion;
    private TextView mTvInvoicePersionMame;
    private TextView mTvInvoicePersionPhone;
    private LinearLayout mLinearAddContact;
    private View mLayoutTicketElectronic;
    private View mLayoutTicketExchange;
    private View mLayoutTicketExpress;
    private View mLayoutTicketSelfService;


    /**
     * Radio group inside TakeMethodPopup, assigned in the popup's onCreate. It stays null until
     * the delivery-method popup has been opened once.
     */
    RadioGroup rg_icket_take;
    /**
     * Every value below is read from extras with String.valueOf(Object), so a missing key is
     * stored as the text "null" rather than null.
     */
    private String projectId = "";
    private String projectName;
    private String projectAdd;
    private String projectUrl;
    private String ticketCount;
    private String ticketTme;
    private String performId;
    private String skuId;
    private String performItemId;
    private String issueTicketModes;
    private String deliveryType;
    /**
     * Starts as the per-ticket price from the extras. Once seat info loads, getSeatInfo replaces
     * it with the sum of all selected seats. That is why ticketsPrice does not multiply by
     * ticketCount in seat mode.
     */
    private String sellPrice;
    private String isRealNameEnter;
    private String cardType;
    private String isOneOrderOneCard;
    private String isOneTicketOneCard;
    private String isHasSeat = "0";
    /**
     * Becomes true only when onActivityResult receives a complete personal or company invoice. The
     * pay button refuses to continue while invoice is "2" or "3" and this is still false.
     */
    private Boolean isSetInvoice = false;
    /**
     * Set to "1" or "2" by the invoice radio group, then overwritten by the value returned from
     * the invoice screen. It is sent unchanged in getParam.
     */
    private String invoice = "1";
    private ArrayList realNameList;
    private String invoiceTaxpayer = null;
    private String invoiceTitle = null;
    private String invoiceUserName = null;
    private String invoiceUserPhone = null;

    /**
     * Filled from the real-name screen's result and handed back to that screen on the next open,
     * so the form reopens prefilled. The pay button only checks realName.
     */
    private String realName = "";
    private String realNum = "";
    private String realIdCard = "";
    private String isSetInvoie = "1";

    /**
     * onResume asks for the payment status only while this is true and patWay is "DIGICCY".
     * getTradeInfo clears it, so each such check runs once.
     */
    private boolean shouldGetTradeInfo = false;
    private String patWay;
    private String lng;
    private String lat;
    /**
     * Each digit "1" to "4" in this text enables one delivery method. "1" maps to
     * rb_ticket_take_0, "2" (express) to rb_ticket_take_1, "3" to rb_ticket_take_2 and "4" to
     * rb_ticket_take_3.
     */
    private String takeTicketTypesString;
    private RelativeLayout ll_express_add_address;
    private TextView tv_express_name;
    private TextView tv_express_phone;
    private TextView tv_express_address;
    View layout_choose_coupan;
    TextView tv_yiyouhui;
    private TextView tv_coupon;
    /**
     * Coupons loaded by getMyCoupons. Each bean's select flag drives CoupanBean.hasSelectedCoupon
     * and the coupon codes that getParam sends.
     */
    List<CoupanBean> mCoupanData = new ArrayList<>();
    /**
     * Index of the coupon the popup marks as chosen when it opens. It is reset to 0 every time the
     * coupon list is reloaded.
     */
    int selectPosition = 0;
    /**
     * Address chosen through onMyRefreshEvent. Once it is set, getAddress no longer overwrites the
     * express rows with the saved default address.
     */
    AddressMessageEvent mAddressMessageEvent;
    private TextView mTvExpressCost;
    private LinearLayout ll_express_detail;
    TextView tv_ticket_take_commit;
    private TextView mTextViewTicketSelfServiceRelays;
    private LinearLayout ll_change_ticket_method_self_service,
            ll_change_ticket_method_express;
    private String realTicketBuyerIdCardType;
    /**
     * Id of the radio button for the current delivery method. It stays 0 if no known digit was
     * offered. isExpressType and getParam both branch on it.
     */
    int mCheckedId;
    /**
     * Order id returned by createOrder. While it is non-empty, submitOrder skips creation and only
     * starts payment again.
     */
    String mTrandId;

    @Override
    protected int initLayout() {
        return R.layout.dm_activity_submit_order;
    }

    @Override
    protected void initView() {
        setTitle("提交订单");

        // Subscribes to EventBus so that address selections reach onMyRefreshEvent. The matching
        // unregister is in onDestroy.
        EventBusUtils.register(this);
    }


    @Override
    protected void init() {
        super.init();
        setSupportHeadLayout(true);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Views are bound here rather than in initView, so every listener and field below relies
        // on this block running first.
        mIvPricture = (ImageView) findViewById(R.id.iv_pricture);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvTime = (TextView) findViewById(R.id.tv_time);
        mTvAddress = (TextView) findViewById(R.id.tv_address);
        mTvCost = (TextView) findViewById(R.id.tv_cost);
        mTvNum = (TextView) findViewById(R.id.tv_num);
        mTvTagSeatSelect = (TextView) findViewById(R.id.tv_tag_seat_select);
        mLinearRealName = (LinearLayout) findViewById(R.id.linear_real_name);
        mBtnAddRealName = (Button) findViewById(R.id.btn_add_real_name);
        mLinearInvoice = (LinearLayout) findViewById(R.id.linear_incoice);
        mGpIsInvoice = (RadioGroup) findViewById(R.id.gp_is_invoice);
        mLinearRealNameContent = (LinearLayout) findViewById(R.id.linear_real_name_content);
        mTvRealName = (TextView) findViewById(R.id.tv_real_name);
        mTvRealType = (TextView) findViewById(R.id.tv_real_type);
        mTvRealCard = (TextView) findViewById(R.id.tv_real_card);
        mTvAmount = (TextView) findViewById(R.id.tv_amount);
        mBtnPay = (Button) findViewById(R.id.btn_pay);
        mTvAddInvoice = (TextView) findViewById(R.id.tv_add_invoice);
        mLinearRealNameBtn = (LinearLayout) findViewById(R.id.linear_add_real_name_btn);
        mTvContentName = (EditText) findViewById(R.id.tv_concent_name);
        mTvPhone = (EditText) findViewById(R.id.tv_phone);
        mBtnAddContact = (Button) findViewById(R.id.btn_add_contact);
        mLinearContact = (LinearLayout) findViewById(R.id.linear_contact);
        mLinearAddRealName = (LinearLayout) findViewById(R.id.linear_add_real_name);
        mLinearInvoiceCompany = (LinearLayout) findViewById(R.id.linear_invoice_compony);
        mTvInvoiceCompanyName = (TextView) findViewById(R.id.tv_invoice_company_name);
        mTvInvoiceCompanyum = (TextView) findViewById(R.id.tv_invoice_company_num);
        mTvInvoiceCompanyPhone = (TextView) findViewById(R.id.tv_invoice_company_phone);
        mTvInvoiceCompanyPersionName = (TextView) findViewById(R.id.tv_invoice_company_perssion_nam);
        mTvInvoicePersionMame = (TextView) findViewById(R.id.tv_invoice_persion_name);
        mTvInvoicePersionPhone = (TextView) findViewById(R.id.tv_invoice_persion_phone);
        mLinearPersion = (LinearLayout) findViewById(R.id.linear_invoice_persion);
        mLinearAddContact = (LinearLayout) findViewById(R.id.mLinear_add_contact);
        mLayoutTicketElectronic = findViewById(R.id.layout_ticket_electronic);
        mLayoutTicketExchange = findViewById(R.id.layout_ticket_exchange);
        mLayoutTicketSelfService = findViewById(R.id.layout_ticket_self_service);
        mLayoutTicketExpress = findViewById(R.id.layout_ticket_express);
        ll_express_detail = findViewById(R.id.ll_express_detail);
        tv_express_name = findViewById(R.id.tv_express_name);
        tv_express_phone = findViewById(R.id.tv_express_phone);
        tv_express_address = findViewById(R.id.tv_express_address);
        mTvExpressCost = findViewById(R.id.tv_express_cost);

        ll_express_add_address = findViewById(R.id.ll_express_add_address);
        mTvAddAddress = (TextView) findViewById(R.id.tv_add_address);
        layout_choose_coupan = findViewById(R.id.layout_choose_coupan);
        tv_yiyouhui = (TextView) findViewById(R.id.tv_yiyouhui);
        tv_coupon = (TextView) findViewById(R.id.tv_coupon);

        // getExtras() must not be null here. Each absent key becomes the text "null", which later
        // makes the BigDecimal and Integer.parseInt calls on price or count throw.
        projectId = String.valueOf(getIntent().getExtras().get("projectId"));
        projectName = String.valueOf(getIntent().getExtras().get("projectName"));
        projectAdd = String.valueOf(getIntent().getExtras().get("projectAdd"));
        projectUrl = String.valueOf(getIntent().getExtras().get("projectUrl"));
        ticketCount = String.valueOf(getIntent().getExtras().get("ticketCount"));
        ticketTme = String.valueOf(getIntent().getExtras().get("ticketTme"));
        performId = String.valueOf(getIntent().getExtras().get("performId"));
        issueTicketModes = String.valueOf(getIntent().getExtras().get("issueTicketModes"));
        deliveryType = String.valueOf(getIntent().getExtras().get("deliveryType"));
        sellPrice = String.valueOf(getIntent().getExtras().get("sellPrice"));
        isRealNameEnter = String.valueOf(getIntent().getExtras().get("isRealNameEnter"));
        cardType = String.valueOf(getIntent().getExtras().get("cardType"));
        isOneOrderOneCard = String.valueOf(getIntent().getExtras().get("isOneOrderOneCard"));
        isOneTicketOneCard = String.valueOf(getIntent().getExtras().get("isOneTicketOneCard"));
        skuId = String.valueOf(getIntent().getExtras().get("skuId"));
        performItemId = String.valueOf(getIntent().getExtras().get("performItemId"));
        isHasSeat = String.valueOf(getIntent().getExtras().get("isHasSeat"));
        lat = String.valueOf(getIntent().getExtras().get("lat"));
        lng = String.valueOf(getIntent().getExtras().get("lng"));
        takeTicketTypesString = String.valueOf(getIntent().getExtras().get("takeTicketTypes"));

        // Initial total is count times unit price, rounded half-up to two decimals. For example,
        // ticketCount "2" and sellPrice "180.5" give 361.00. Later steps recompute this total
        // through noCouponAmount or the settlement result.
        BigDecimal t1 = new BigDecimal(ticketCount);
        BigDecimal t2 = new BigDecimal(sellPrice);
        mTvAmount.setText("" + t1.multiply(t2).setScale(2, BigDecimal.ROUND_HALF_UP));

        ImageLoader.loadImg(this, projectUrl, R.drawable.bg_show_item, mIvPricture);
        mTvName.setText(projectName);
        mTvTime.setText(ticketTme);
        mTvAddress.setText(projectAdd);
        mTvCost.setText(sellPrice);
        mTvNum.setText("X  " + ticketCount);
        // The real-name section appears when any of the three real-name flags equals "1". The pay
        // button uses the same test to require a name.
        if (isRealNameEnter.equals("1") || isOneTicketOneCard.equals("1") || isOneOrderOneCard.equals("1")) {
            mLinearRealName.setVisibility(View.VISIBLE);
        } else {
            mLinearRealName.setVisibility(View.GONE);
        }
        // Picks the initial delivery method by checking the digits in the order 1, 3, 2, 4, and
        // the first match wins. For example, an offered text of "2,4" starts in express mode.
        if (takeTicketTypesString.contains("1")) {
            mLayoutTicketElectronic.setVisibility(View.VISIBLE);
            mLinearAddRealName.setVisibility(View.VISIBLE);
            mLayoutTicketExchange.setVisibility(View.GONE);
            mLayoutTicketExpress.setVisibility(View.GONE);
            mLayoutTicketSelfService.setVisibility(View.GONE);
            mCheckedId = R.id.rb_ticket_take_0;
        } else if (takeTicketTypesString.contains("3")) {
            mLayoutTicketExchange.setVisibility(View.VISIBLE);
            mLinearAddRealName.setVisibility(View.VISIBLE);
            mLayoutTicketElectronic.setVisibility(View.GONE);
            mLayoutTicketExpress.setVisibility(View.GONE);
            mLayoutTicketSelfService.setVisibility(View.GONE);
            mCheckedId = R.id.rb_ticket_take_2;
        } else if (takeTicketTypesString.contains("2")) {
            mLayoutTicketExpress.setVisibility(View.VISIBLE);
            mLinearAddRealName.setVisibility(View.GONE);
            mLayoutTicketExchange.setVisibility(View.GONE);
            mLayoutTicketElectronic.setVisibility(View.GONE);
            mLayoutTicketSelfService.setVisibility(View.GONE);
            mCheckedId = R.id.rb_ticket_take_1;
            // With isShow false, the exchange-point request changes nothing when points exist.
            // When the server returns no points, its callback switches the choice to express,
            // resets the layouts and reloads the address.
            getExchangePointList(false);
        } else if (takeTicketTypesString.contains("4")) {
            mLayoutTicketExpress.setVisibility(View.GONE);
            mLinearAddRealName.setVisibility(View.GONE);
            mLayoutTicketExchange.setVisibility(View.GONE);
            mLayoutTicketElectronic.setVisibility(View.GONE);
            mLayoutTicketSelfService.setVisibility(View.VISIBLE);
            mCheckedId = R.id.rb_ticket_take_3;
            // Self-service pickup gets the same check: with no exchange points returned, the
            // selection falls back to express.
            getExchangePointList(false);
        }
        mLayoutTicketElectronic.setOnClickListener(this);
        mLayoutTicketExchange.setOnClickListener(this);
        mTextViewTicketSelfServiceRelays = findViewById(R.id.tv_ticket_self_service_relays);
        // Fetches the exchange points again with isShow true, which computes their distances and
        // lists them in a RelayPopup.
        mTextViewTicketSelfServiceRelays.setOnClickListener((v) -> {
            getExchangePointList(true);
        });
        ll_change_ticket_method_self_service = findViewById(R.id.ll_change_ticket_method_self_service);
        ll_change_ticket_method_self_service.setOnClickListener(this);
        // Both the filled address row and the add-address text open the address picker. The chosen
        // address comes back as an EventBus event handled in onMyRefreshEvent.
        ll_express_detail.setOnClickListener(v -> {
            Bundle b = new Bundle();
            b.putBoolean("isFromDm", true);
            ARouterUtils.navigation("/address/GdAddressActivity", b);
        });
        mTvAddAddress.setOnClickListener(v -> {
            Bundle b = new Bundle();
            b.putBoolean("isFromDm", true);
            ARouterUtils.navigation("/address/GdAddressActivity", b);
        });
        ll_change_ticket_method_express = findViewById(R.id.ll_change_ticket_method_express);
        ll_change_ticket_method_express.setOnClickListener(this);
        // Choosing no invoice resets invoice to "1", hides every invoice row and clears
        // isSetInvoice. Any other choice sets "2" and shows the add row, and the final type, "2"
        // or "3", arrives from the invoice screen.
        mGpIsInvoice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_no_inovice) {
                    invoice = "1";
                    mLinearInvoice.setVisibility(View.GONE);
                    mLinearInvoiceCompany.setVisibility(View.GONE);
                    mLinearPersion.setVisibility(View.GONE);
                    isSetInvoice = false;
                } else {
                    invoice = "2";
                    mLinearInvoice.setVisibility(View.VISIBLE);

                    mTvAddInvoice.setText("添加  >");
                }
            }
        });

        // Opens the real-name screen with the current values. Its result is matched by request
        // code 666 in onActivityResult.
        mBtnAddRealName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SubmitOrderActivity.this, AddRealNameActivity.class);
                Bundle extras = new Bundle();
                extras.putString("cardType", cardType);
                extras.putString("realName", realName);
                extras.putString("realNum", realNum);
                extras.putString("realIdCard", realIdCard);
                extras.putString("realTicketBuyerIdCardType", realTicketBuyerIdCardType);
                intent.putExtras(extras);
                startActivityForResult(intent, 666);
            }
        });

        // Tapping the filled real-name row reopens the same screen with the same extras and
        // request code as the add button.
        mLinearRealNameContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SubmitOrderActivity.this, AddRealNameActivity.class);
                Bundle extras = new Bundle();
                extras.putString("cardType", cardType);
                extras.putString("realName", realName);
                extras.putString("realNum", realNum);
                extras.putString("realIdCard", realIdCard);
                extras.putString("realTicketBuyerIdCardType", realTicketBuyerIdCardType);
                intent.putExtras(extras);
                startActivityForResult(intent, 666);
            }
        });
        // The invoice screen's result is matched by request code 888 in onActivityResult.
        mTvAddInvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SubmitOrderActivity.this, AddInvoiceActivity.class);
                startActivityForResult(intent, 888);
            }
        });
        layout_choose_coupan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChooseCoupanDialog();
            }
        });
        // The checks run in order: real name when required, then non-empty contact name and phone,
        // then the phone format via utils.isMobileNO, then a complete invoice when one is
        // requested. The first failure shows a toast and stops, and only if all pass is the order
        // submitted.
        mBtnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UMEventUtil.onOrderEventObject(SubmitOrderActivity.this, "2001007", Constant.sceneId);
                if (isRealNameEnter.equals("1") || isOneTicketOneCard.equals("1") || isOneOrderOneCard.equals("1")) {
                    if (realName.trim().isEmpty()) {
                        Toast.makeText(SubmitOrderActivity.this, "请填写实名信息", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                if (mTvPhone.getText().toString().isEmpty() || mTvContentName.getText().toString().isEmpty()) {
                    Toast.makeText(SubmitOrderActivity.this, "请填写联系人信息", Toast.LENGTH_LONG).show();
                    return;
                }
                if (!mTvPhone.getText().toString().isEmpty()) {
                    if (!utils.isMobileNO(mTvPhone.getText().toString().trim())) {
                        Toast.makeText(SubmitOrderActivity.this, "手机号输入错误", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                if (invoice.equals("2") || invoice.equals("3")) {
                    if (!isSetInvoice) {
                        Toast.makeText(SubmitOrderActivity.this, "请填写发票信息", Toast.LENGTH_LONG).show();
                        return;
                    }
                }

                submitOrder(true);
            }
        });
        // This row and the one below open the address picker only when electronic delivery ("1")
        // is not among the offered methods. Otherwise the tap is ignored.
        mLinearAddContact.setOnClickListener(v -> {
            if (takeTicketTypesString.contains("1")) {

                return;
            }
            Bundle b = new Bundle();
            b.putBoolean("isFromDm", true);
            ARouterUtils.navigation("/address/GdAddressActivity", b);
        });
        mLinearAddRealName.setOnClickListener(v -> {
            if (takeTicketTypesString.contains("1")) {
                return;
            }
            Bundle b = new Bundle();
            b.putBoolean("isFromDm", true);
            ARouterUtils.navigation("/address/GdAddressActivity", b);
        });
        // Prefills the contact fields from the stored user. getAddress or onMyRefreshEvent may
        // later overwrite them with an address's contact.
        mTvContentName.setText(UserDBHelper.getInstance().getUserInfo().getNickName());
        mTvPhone.setText(UserDBHelper.getInstance().getUserInfo().getMobile());

        // Seat rows stay hidden unless getSeatInfo finds seat-selection data.
        mRvSeatDetail = findViewById(R.id.rv_seat_detail);
        mRvSeatDetail.setLayoutManager(new LinearLayoutManager(this));
        mSeatAdapter = new SeatAdapter(R.layout.dm_item_order_seat_detail);
        mRvSeatDetail.setAdapter(mSeatAdapter);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; all requests go directly through the DaMaiNewModule and
        // AppModuleCoreNew singletons.
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including returns from the address, real-name and invoice screens.
        // The seat, address, freight and coupon chain is therefore reloaded each time.
        getSeatInfo();
        // Checks the payment status of the already created order, but only under the patWay and
        // flag conditions.
        if (!TextUtils.isEmpty(patWay) && patWay.equals("DIGICCY") && shouldGetTradeInfo == true) {
            getTradeInfo(mTrandId);
        }
    }

    @Override
    public void onClick(View v) {
        // Each of these four views opens the same delivery-method popup.
        if (v.getId() == R.id.layout_ticket_electronic
                || v.getId() == R.id.layout_ticket_exchange
                || v.getId() == R.id.ll_change_ticket_method_express
                || v.getId() == R.id.ll_change_ticket_method_self_service) {

            TakeMethodPopup takeMethodPopup = new TakeMethodPopup(this);
            new XPopup.Builder(this)
                    .hasShadowBg(true)
                    .moveUpToKeyboard(false)
                    .asCustom(takeMethodPopup)
                    .show();

        }
    }

    /**
     * 获取实名和开发票后返回的信息
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The real-name result is accepted only for request code 666 with resultCode 0.
        // data.getExtras() must then be non-null, and any missing key becomes the text "null".
        if (requestCode == 666 && resultCode == 0) {
            if (data != null) {
                realName = String.valueOf(data.getExtras().get("realName"));
                realNum = String.valueOf(data.getExtras().get("realNum"));
                realIdCard = String.valueOf(data.getExtras().get("realIdCard"));
                realTicketBuyerIdCardType = String.valueOf(data.getExtras().get("realTicketBuyerIdCardType"));
                if (!realName.trim().equals("")) {
                    mTvRealName.setText(realName);
                }
                // The card number goes into mTvRealCard and the card-type text into mTvRealType,
                // both guarded by realIdCard. getParam later reads mTvRealCard and mTvRealName as
                // the buyer's id and name, so these views are the source for the order.
                if (!realIdCard.trim().equals("")) {
                    mTvRealCard.setText(realNum);
                }
                if (!realIdCard.trim().equals("")) {
                    mTvRealType.setText(realIdCard);
                }
                // After any accepted result, the filled real-name row replaces the add button,
                // even if some fields were blank.
                mLinearRealNameContent.setVisibility(View.VISIBLE);
                mLinearRealNameBtn.setVisibility(View.GONE);
            }
        }

        // The invoice result is accepted under the same resultCode 0 condition, with request code
        // 888.
        if (requestCode == 888 && resultCode == 0) {
            if (data != null) {
                invoiceTaxpayer = String.valueOf(data.getExtras().get("invoiceTaxpayer"));
                invoiceTitle = String.valueOf(data.getExtras().get("invoiceTitle"));
                invoiceUserName = String.valueOf(data.getExtras().get("invoiceUserName"));
                invoice = String.valueOf(data.getExtras().get("invoice"));//1 不开发票 2 个人发票 3 企业发票
                invoiceUserPhone = String.valueOf(data.getExtras().get("invoiceUserPhone"));
                // A company invoice needs all four fields. If any one is blank the method returns
                // without setting isSetInvoice, so the pay button keeps rejecting an invoice that
                // was never completed.
                if (invoice.equals("3")) {
                    if (invoiceTaxpayer.trim().isEmpty() || invoiceTitle.trim().isEmpty() ||
                            invoiceUserPhone.trim().isEmpty() || invoiceUserName.trim().isEmpty()) {
                        return;
                    }
                    isSetInvoice = true;
                    mTvAddInvoice.setText("已添加");
                    mLinearInvoiceCompany.setVisibility(View.VISIBLE);
                    mLinearPersion.setVisibility(View.GONE);
                    mTvInvoiceCompanyName.setText(invoiceTaxpayer);
                    mTvInvoiceCompanyum.setText(invoiceTitle);
                    mTvInvoiceCompanyPhone.setText(invoiceUserPhone);
                    mTvInvoiceCompanyPersionName.setText(invoiceUserName);
                }
                // A personal invoice needs only the contact name and phone. The company rows are
                // hidden and the personal rows shown.
                if (invoice.equals("2")) {
                    if (invoiceUserPhone.trim().isEmpty() || invoiceUserName.trim().isEmpty()) {
                        return;
                    }
                    isSetInvoice = true;
                    mTvAddInvoice.setText("已添加");
                    mLinearInvoiceCompany.setVisibility(View.GONE);
                    mLinearPersion.setVisibility(View.VISIBLE);
                    mTvInvoicePersionMame.setText(invoiceUserName);
                    mTvInvoicePersionPhone.setText(invoiceUserPhone);
                }
            }
        }


    }

    /**
     * 提交订单
     */
    private void submitOrder(boolean showAlert) {
        // Reusing the stored order id keeps a second tap from creating another order; the tap only
        // relaunches payment.
        if (mTrandId != null && !mTrandId.isEmpty()) {
            showPayAlert(mTrandId, showAlert);
            return;
        }

        // getParam captures the current delivery method, contacts, seats, invoice and coupons at
        // the moment of the tap.
        showWaitingDialog();
        DaMaiNewModule.getInstance().createOrder(getParam(), new BaseHttpObserver<BaseResBean<Long>>() {
            @Override
            public void onSuccess(BaseResBean<Long> resBean) {
                hideWaitingDialog();
                // The order id is stored before payment starts, so a later tap reuses it.
                mTrandId = String.valueOf(resBean.getData());
                UMEventUtil.onOrderEventObject(SubmitOrderActivity.this, "2001008", Constant.sceneId);
                // Only the exact texts "0.00" and "0.0" count as a free order, which opens
                // WalletActivity instead. Any other price text goes to PayHelper.unifiedPay with
                // the order id and the "DMGP" tag.
                if (!sellPrice.equals("0.00") && !sellPrice.equals("0.0")) {
                    PayHelper.getInstance().unifiedPay(SubmitOrderActivity.this, mTrandId, "DMGP");
                } else {
                    Intent intent1 = new Intent(SubmitOrderActivity.this, WalletActivity.class);
                    startActivity(intent1);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * 发起支付
     */
    private void showPayAlert(String orderId, boolean showAlert) {
        // Uses the same free-versus-paid test as submitOrder, always paying for mTrandId.
        if (!sellPrice.equals("0.00") && !sellPrice.equals("0.0")) {
            PayHelper.getInstance().unifiedPay(SubmitOrderActivity.this, mTrandId, "DMGP");
        } else {
            Intent intent = new Intent(SubmitOrderActivity.this, WalletActivity.class);
            startActivity(intent);
        }
    }

    private TextView mTvAddAddress;

    /**
     * Loads saved addresses unless the user already picked one. Every path ends in getMyCoupons,
     * either directly or through getExpressFee, so coupons are always reloaded after the address
     * step.
     */
    private void getAddress() {
        showWaitingDialog();
        DaMaiNewModule.getInstance().getShippingAdd(new BaseHttpObserver<BaseResBean<List<AddressResponse.DataListBean>>>() {
            @Override
            public void onSuccess(BaseResBean<List<AddressResponse.DataListBean>> resBean) {
                // A picked address takes priority, so the default address must not overwrite the
                // rows or the freight.
                if (mAddressMessageEvent != null) {
                    getMyCoupons();
                    return;
                }
                // An empty or missing list shows the add-address prompt and moves on to coupons.
                if (resBean == null || resBean.getResult() == null || resBean.getResult().isEmpty()) {
                    ll_express_add_address.setVisibility(View.VISIBLE);
                    mTvAddAddress.setText("+ 添加收货地址");
                    getMyCoupons();
                    return;
                }
                List<AddressResponse.DataListBean> dataList = resBean.getResult();
                AddressResponse.DataListBean dataBean = null;
                // Only the first address marked isDefault == 1 is used. It also replaces the
                // contact name and phone fields.
                for (AddressResponse.DataListBean data : dataList) {
                    if (data.getIsDefault() == 1) {
                        mTvContentName.setText(data.getContactPerson());
                        mTvPhone.setText(data.getContactPhone());
                        dataBean = data;
                        break;
                    }
                }
                // Saved addresses exist but none is the default, so the user is prompted to choose
                // one.
                if (dataBean == null) {
                    ll_express_detail.setVisibility(View.GONE);
                    ll_express_add_address.setVisibility(View.VISIBLE);
                    mTvAddAddress.setText("+ 选择收货地址");
                    getMyCoupons();
                } else {
                    ll_express_detail.setVisibility(View.VISIBLE);
                    ll_express_add_address.setVisibility(View.GONE);
                    tv_express_name.setText(dataBean.getContactPerson());
                    tv_express_phone.setText(dataBean.getContactPhone());
                    tv_express_address.setText(dataBean.getFullAddress());
                    // Freight is fetched only in express mode, keyed by the address's city code.
                    // Other modes go straight to coupons.
                    if (isExpressType()) {
                        getExpressFee(dataBean.getCityCode());
                    } else {
                        getMyCoupons();
                    }

                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
                getMyCoupons();
            }
        });
    }

    /**
     * 选择地址回调
     */
    @Subscribe
    public void onMyRefreshEvent(Event event) {
        mAddressMessageEvent = (AddressMessageEvent) event.getData();
        if (mAddressMessageEvent != null) {
            String userName = mAddressMessageEvent.getUserName();
            String userPhone = mAddressMessageEvent.getUserPhone();
            String streetName = mAddressMessageEvent.getFullAddress();
            if (!userName.trim().isEmpty()) {
                mTvContentName.setText(userName);
                tv_express_name.setText(userName);
            }
            if (!userPhone.trim().isEmpty()) {
                mTvPhone.setText(userPhone);
                tv_express_phone.setText(userPhone);
            }
            if (!streetName.trim().isEmpty()) {
                tv_express_address.setText(streetName);
            }
            ll_express_detail.setVisibility(View.VISIBLE);
            ll_express_add_address.setVisibility(View.GONE);
            // Freight is requested for the new area code in every delivery mode. getExpressFee
            // then reloads coupons, which recomputes the total.
            getExpressFee(mAddressMessageEvent.getAdCode());

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    SeatInfoVO seatInfo;

    /**
     * Seat mode is on when the seatInfoV2 extra is non-empty. Without it, the single price and
     * count are shown and the chain goes straight to getAddress.
     */
    private void getSeatInfo() {
        String seatCityId = getIntent().getStringExtra("seatCityId");
        String seatToken = getIntent().getStringExtra("seatToken");
        String seatIds = getIntent().getStringExtra("seatIds");
        seatInfoV2 = getIntent().getStringExtra("seatInfoV2");
        String seatSelectRequestId = getIntent().getStringExtra("seatSelectRequestId");
        if (!isSeatSelect()) {
            mRvSeatDetail.setVisibility(View.GONE);
            mTvCost.setVisibility(View.VISIBLE);
            mTvNum.setVisibility(View.VISIBLE);
            mTvTagSeatSelect.setVisibility(View.GONE);
            getAddress();
            return;
        }
        mRvSeatDetail.setVisibility(View.VISIBLE);
        mTvCost.setVisibility(View.INVISIBLE);
        mTvNum.setVisibility(View.INVISIBLE);
        mTvTagSeatSelect.setVisibility(View.VISIBLE);
        showWaitingDialog();
        // The query always uses city id "0" and an empty stands list, and takes the token, request
        // id and seat text from the extras.
        SeatInfoQuery query = new SeatInfoQuery();
        query.setCityId("0");
        query.setProjectId(projectId);
        query.setPerformId(performId);
        query.setToken(seatToken);
        query.setRequestId(seatSelectRequestId);
        query.setSeatInfo(seatInfoV2);
        query.setStands(new ArrayList<>());
        DaMaiNewModule.getInstance().getSeatInfo(query, new BaseHttpObserver<BaseResBean<SeatInfoVO>>() {
            @Override
            public void onSuccess(BaseResBean<SeatInfoVO> resBean) {
                seatInfo = resBean.getData();
                if (seatInfo != null && seatInfo.getOrdinarySeatDTOS() != null) {
                    List<SeatDTOS> ordinarySeatDTOS = seatInfo.getOrdinarySeatDTOS();
                    mSeatAdapter.setNewData(processSeatInfo());
                    // Sums the seat prices as floats, silently skipping any price that fails to
                    // parse. For example, "18000", "18000" and "28000" sum to 64000, which becomes
                    // sellPrice "640.0" and is shown as 640.00.
                    float total = 0;
                    for (SeatDTOS s : ordinarySeatDTOS) {
                        try {
                            total += Float.parseFloat(s.getPrice());
                        } catch (Exception e) {
                        }
                    }
                    sellPrice = total / 100 + "";
                    BigDecimal v = new BigDecimal(sellPrice);
                    mTvCost.setText(v.setScale(2, BigDecimal.ROUND_HALF_UP) + "");
                    // Recomputes the coupon-free total, because ticketsPrice now treats sellPrice
                    // as the whole seat total.
                    noCouponAmount();
                }
                hideWaitingDialog();
                // Success and failure both continue to getAddress, so the chain proceeds even when
                // the seat lookup fails.
                getAddress();
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
                getAddress();
            }
        });
    }


    /**
     * With isShow true, loads exchange points and lists them in a popup. With isShow false, the
     * result is used only to detect that no points exist, and in that case delivery falls back to
     * express.
     */
    private void getExchangePointList(boolean isShow) {
        showWaitingDialog();
        ExchangePointQuery query = new ExchangePointQuery();
        query.setProjectId(projectId);
        DaMaiNewModule.getInstance().getExchangePointList(query, new BaseHttpObserver<BaseResBean<List<ExchangePointBean>>>() {
            @Override
            public void onSuccess(BaseResBean<List<ExchangePointBean>> resBean) {
                hideWaitingDialog();
                if (isShow) {
                    if (resBean != null) {
                        List<ExchangePointBean> data = resBean.getData();
                        // Fills each bean's distance in place before the popup shows the list.
                        dealWithDistance(lat, lng, data);
                        RelayPopup relayPopup = new RelayPopup(SubmitOrderActivity.this, data);
                        new XPopup.Builder(SubmitOrderActivity.this)
                                .hasShadowBg(true)
                                .moveUpToKeyboard(false)
                                .asCustom(relayPopup)
                                .show();
                    }

                } else {
                    if (resBean == null || resBean.getData() == null || resBean.getData().isEmpty()) {
                        // The choice is forced to express here, so the following isExpressType
                        // test takes its else branch. That branch shows the express layout with
                        // the add-address row.
                        mCheckedId = R.id.rb_ticket_take_1;
                        if (!isExpressType()) {
                            mLinearAddRealName.setVisibility(View.VISIBLE);
                            if (takeTicketTypesString.contains("2") && takeTicketTypesString.contains("4")) {
                                mLayoutTicketSelfService.setVisibility(View.VISIBLE);
                                mLayoutTicketExpress.setVisibility(View.GONE);
                            } else if (takeTicketTypesString.contains("2")) {
                                mLayoutTicketSelfService.setVisibility(View.GONE);
                                mLayoutTicketExpress.setVisibility(View.VISIBLE);
                            } else {
                                mLayoutTicketSelfService.setVisibility(View.VISIBLE);
                                mLayoutTicketExpress.setVisibility(View.GONE);
                            }
                        } else {
                            mLayoutTicketSelfService.setVisibility(View.GONE);
                            mLayoutTicketExpress.setVisibility(View.VISIBLE);
                            mLinearAddRealName.setVisibility(View.GONE);
                            ll_express_detail.setVisibility(View.GONE);
                            ll_express_add_address.setVisibility(View.VISIBLE);
                        }
                        // Recomputes the total for the new mode, then reloads the address, which
                        // in express mode also fetches freight.
                        noCouponAmount();
                        getAddress();
                    }
                }


            }

            @Override
            public void onFailure(int code, String msg) {
                // Only the popup path reports failures; the silent startup check leaves the layout
                // unchanged.
                if (isShow) {
                    ToastUtils.showShort(msg);
                    return;
                }

            }
        });
    }

    /**
     * 计算各兑换点到当前位置的距离，没有当前位置时距离记为 -1
     */
    public static void dealWithDistance(String mlatitude, String mlongitude, List<ExchangePointBean> dataListBeans) {
        if (mlatitude == null || mlatitude.isEmpty() || mlongitude == null || mlongitude.isEmpty()) {
            for (ExchangePointBean bean : dataListBeans) {
                bean.setDistance(-1);
            }
            return;
        }
        if (dataListBeans == null || dataListBeans.isEmpty()) {
            return;
        }
        try {
            double mLat = Double.parseDouble(mlatitude);
            double mlng = Double.parseDouble(mlongitude);
            DPoint defaultPoint = new DPoint(mLat, mlng);
            for (ExchangePointBean bean : dataListBeans) {
                float calculateLineDistance = CoordinateConverter.calculateLineDistance(defaultPoint, new DPoint(Double.parseDouble(bean.getLatitude()), Double.parseDouble(bean.getLongitude())));
                bean.setDistance(calculateLineDistance);
            }
        } catch (NumberFormatException e) {
        }


    }


    /**
     * Only the city id and project id are filled; the area, country and province ids are sent
     * empty.
     */
    private void getExpressFee(String cityCode) {
        showWaitingDialog();
        ExpressFeeRequest request = new ExpressFeeRequest();
        request.setAreaId("");
        request.setCityId(cityCode);
        request.setCountryId("");
        request.setProvinceId("");
        request.setProjectId(projectId);
        DaMaiNewModule.getInstance().getExpressFee(request, new BaseHttpObserver<BaseResBean<Integer>>() {
            @Override
            public void onSuccess(BaseResBean<Integer> resBean) {
                hideWaitingDialog();
                if (resBean != null) {
                    // The Integer result is unboxed into mExpressCost. The label uses long
                    // division, so 1250 is shown as "12元".
                    mExpressCost = resBean.getData();
                    if (mTvExpressCost != null) {
                        mTvExpressCost.setText(mExpressCost / 100 + "元");
                        noCouponAmount();
                    }
                }
                // Coupons are reloaded whether the fee call succeeds or fails, which keeps the
                // chain going.
                getMyCoupons();
            }

            @Override
            public void onFailure(int code, String msg) {
                getMyCoupons();
            }

        });
    }

    /**
     * Total without a coupon. Express mode adds mExpressCost / 100 with long division; for
     * example, tickets at 361.00 and freight 1250 give 361 + 12 = 373.00. Other modes show just
     * the ticket price, rounded half-up to two decimals.
     */
    private void noCouponAmount() {
        if (isExpressType()) {
            float parseFloat;
            try {
                parseFloat = ticketsPrice().floatValue();
                mTvAmount.setText("" + new BigDecimal("" + (parseFloat + mExpressCost / 100)).setScale(2, BigDecimal.ROUND_HALF_UP));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            mTvAmount.setText("" + ticketsPrice().setScale(2, BigDecimal.ROUND_HALF_UP));
        }
    }

    /**
     * Seat mode already stores the seat total in sellPrice. Otherwise the per-ticket price is
     * multiplied by ticketCount, which must be numeric.
     */
    private BigDecimal ticketsPrice() {
        BigDecimal price = new BigDecimal(sellPrice);
        return isSeatSelect() ? price : price.multiply(new BigDecimal(ticketCount));
    }

    /**
     * Express is the only mode that adds freight to the total or sends it in getParam.
     */
    private boolean isExpressType() {
        return mCheckedId == R.id.rb_ticket_take_1;
    }

    /**
     * seatInfoV2 is set in getSeatInfo, so this stays false until the first onResume.
     */
    private boolean isSeatSelect() {
        return seatInfoV2 != null && !seatInfoV2.isEmpty();
    }

    /**
     * True only when issueTicketModes is exactly "1".
     */
    private boolean isPhysicalTicket() {
        return "1".equals(issueTicketModes);
    }

    /**
     * Groups the selected seats by their price text into display rows. Each row counts its seats,
     * joins the row and seat labels with " | " and titles itself with price / 100 and the count.
     * For example, two "18000" seats in row 5 give one row "5排1号  |  5排2号" titled "¥180.0票档 x 2张".
     * The order of the rows follows the HashMap, not the seat order. A non-numeric price throws
     * here.
     */
    private List<SeatInfoShow> processSeatInfo() {
        List<SeatInfoShow> seatInfoShows = new ArrayList<>();
        Map<String, SeatInfoShow> data = new HashMap<>();
        if (seatInfo != null && seatInfo.getOrdinarySeatDTOS() != null) {
            for (SeatDTOS s : seatInfo.getOrdinarySeatDTOS()) {
                if (!data.containsKey(s.getPrice())) {
                    SeatInfoShow show = new SeatInfoShow();
                    show.setCount(1);
                    show.setPrice(s.getPrice());
                    show.setMessage(s.getRowNo() + "排" + s.getSeatNo() + "号");
                    show.setTitle("¥" + Float.parseFloat(s.getPrice()) / 100f + "票档 x " + show.getCount() + "张");
                    data.put(s.getPrice(), show);
                } else {
                    SeatInfoShow show = data.get(s.getPrice());
                    show.setCount(show.getCount() + 1);
                    show.setMessage(show.getMessage() + "  |  " + s.getRowNo() + "排" + s.getSeatNo() + "号");
                    show.setTitle("¥" + Float.parseFloat(s.getPrice()) / 100f + "票档 x " + show.getCount() + "张");
                }
            }
            for (Map.Entry<String, SeatInfoShow> entry : data.entrySet()) {
                seatInfoShows.add(entry.getValue());
            }
        }
        return seatInfoShows;
    }

    /**
     * Groups the seats by price text into order ticket items, keeping the quantity as a counting
     * string: "1", then "2", and so on. Within a group, the ticket item id ends up as the priceId
     * of the group's last seat.
     */
    private List<CreateOrderParm.ticketItems> processSeatInfo2TicketItems() {
        List<CreateOrderParm.ticketItems> seatInfoShows = new ArrayList<>();
        Map<String, CreateOrderParm.ticketItems> data = new HashMap<>();
        if (seatInfo != null && seatInfo.getOrdinarySeatDTOS() != null) {
            for (SeatDTOS s : seatInfo.getOrdinarySeatDTOS()) {
                if (!data.containsKey(s.getPrice())) {
                    CreateOrderParm.ticketItems show = new CreateOrderParm.ticketItems();
                    show.setQuantity("1");
                    show.setIsPackage(String.valueOf(0));
                    show.setTicketItemId(s.getPriceId());
                    show.setPrice(s.getPrice());
                    data.put(s.getPrice(), show);
                } else {
                    CreateOrderParm.ticketItems show = data.get(s.getPrice());
                    show.setTicketItemId(s.getPriceId());
                    show.setQuantity(String.valueOf(Integer.parseInt(show.getQuantity()) + 1));
                    show.setIsPackage(String.valueOf(0));
                    show.setTicketItemId(s.getPriceId());
                }
            }
            for (Map.Entry<String, CreateOrderParm.ticketItems> entry : data.entrySet()) {
                seatInfoShows.add(entry.getValue());
            }
        }
        return seatInfoShows;
    }

    /**
     * Clears every select flag and marks selectPosition, so the popup opens with the last choice.
     * On commit, the first selected coupon becomes selectPosition and its amount is shown.
     * getOrderSettlement then recomputes the total; if nothing is selected it shows the no-coupon
     * state and leaves selectPosition unchanged.
     */
    private void showChooseCoupanDialog() {
        if (mCoupanData.isEmpty()) {
            ToastUtils.showShort("无优惠券可用");
            return;
        }
        for (CoupanBean bean : mCoupanData) {
            bean.setSelect(false);
        }
        if (mCoupanData.size() > selectPosition) {
            mCoupanData.get(selectPosition).setSelect(true);
        }
        ChooseCoupanPopup coupanPopup = new ChooseCoupanPopup(SubmitOrderActivity.this, mCoupanData);
        coupanPopup.setOnChildClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.tv_commit) {
                    coupanPopup.dismiss();
                    for (int i = 0; i < mCoupanData.size(); i++) {
                        CoupanBean bean = mCoupanData.get(i);
                        if (bean.isSelect()) {
                            selectPosition = i;
                            tv_yiyouhui.setText("-¥" + bean.getBatchMoney());
                            tv_yiyouhui.setTextColor(0xffe85f2a);
                            break;
                        }
                    }
                    getOrderSettlement();
                }
            }
        });
        new XPopup.Builder(SubmitOrderActivity.this)
                .hasShadowBg(true)
                .moveUpToKeyboard(false)
                .asCustom(coupanPopup)
                .show();
    }

    /**
     * Returns the per-ticket price, or the seat total in seat mode, as the amount sent to the
     * coupon query.
     */
    private String getMoney() {

        return sellPrice;
    }

    /**
     * 获取优惠卷
     */
    private void getMyCoupons() {
        AppModuleCoreNew.getInstance().getMyCoupons(new int[]{0}, "12", 1, getMoney(), new BaseHttpObserver<BaseResBean<List<CoupanBean>>>() {
            @Override
            public void onSuccess(BaseResBean<List<CoupanBean>> resBean) {
                mCoupanData.clear();
                if (resBean.getResult() != null && resBean.getResult() != null) {
                    mCoupanData.addAll(resBean.getResult());
                }
                if (mCoupanData.isEmpty()) {
                    tv_yiyouhui.setText("无优惠券可用");
                    tv_yiyouhui.setTextColor(0xff333333);
                    tv_coupon.setVisibility(View.GONE);
                    hideWaitingDialog();
                    noCouponAmount();
                    return;
                }
                selectPosition = 0;
                // Beans are new objects after each reload, so the first coupon is flagged here for
                // getParam to pick up its code.
                mCoupanData.get(selectPosition).setSelect(true);
                tv_yiyouhui.setText("-¥" + mCoupanData.get(selectPosition).getBatchMoney());
                tv_yiyouhui.setTextColor(0xffe85f2a);
                getOrderSettlement();
            }

            @Override
            public void onFailure(int code, String msg) {
                hideWaitingDialog();
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * 获取订单结算信息
     */
    private void getOrderSettlement() {

        // Without a selected coupon, no request is made. The total is computed locally and the
        // label shows how many coupons are available.
        if (!CoupanBean.hasSelectedCoupon(mCoupanData)) {
            noCouponAmount();
            tv_coupon.setVisibility(View.GONE);
            if (mCoupanData != null && !mCoupanData.isEmpty()) {
                tv_yiyouhui.setText(" " + mCoupanData.size() + "张优惠券可用");
                tv_yiyouhui.setTextColor(0xff333333);
            } else {
                tv_yiyouhui.setText("无优惠券可用");
                tv_yiyouhui.setTextColor(0xff333333);
            }
            return;
        }
        TradeGoods good = new TradeGoods();
        good.setSkuId(skuId);
        good.setGoodsName(projectName);
        good.setSalePrice(sellPrice);
        good.setItemId(performItemId);
        try {
            good.setQuantity(Integer.parseInt(ticketCount));
        } catch (NumberFormatException e) {
        }
        showWaitingDialog();
        // The settlement request goes through getParam, so it uses the same delivery, freight,
        // seats and selected coupon codes that createOrder would send.
        DaMaiNewModule.getInstance().computOrder(getParam(), new BaseHttpObserver<BaseResBean<OrderSettlementResult>>() {
            @Override
            public void onSuccess(BaseResBean<OrderSettlementResult> resBean) {
                hideWaitingDialog();

                for (CoupanBean bean : mCoupanData) {
                    if (bean.isSelect()) {
                        tv_yiyouhui.setText("-¥" + bean.getBatchMoney());
                        tv_yiyouhui.setTextColor(0xffe85f2a);
                        break;
                    }
                }

                OrderSettlementResult data = resBean.getData();
                if (data == null) {
                    return;
                }
                // The total comes from the server's totalPayPrice. The discount shown is
                // totalPrice minus totalPayPrice, passed through StringUtil.getPrice; for example,
                // 640 and 590 give 50.
                mTvAmount.setText("" + StringUtil.getPrice("" + data.getTotalPayPrice()));
                tv_coupon.setVisibility(View.VISIBLE);
                tv_coupon.setText("已优惠 ¥ " + StringUtil.getPrice("" + (resBean.getData().getTotalPrice() - resBean.getData().getTotalPayPrice())));

            }

            @Override
            public void onFailure(int code, String msg) {
                hideWaitingDialog();
                ToastUtils.showShort(msg);
            }

        });
    }

    /**
     * Builds one CreateOrderParm from the current screen state. The delivery type maps
     * rb_ticket_take_0 to "1", rb_ticket_take_1 to "2", rb_ticket_take_2 to "3" and
     * rb_ticket_take_3 to "4". If mCheckedId matches none of these, no delivery type is set. The
     * perform id field is filled from performItemId.
     */
    private CreateOrderParm getParam() {
        CreateOrderParm contactInfo = new CreateOrderParm();
        ArrayList<CreateOrderParm.seatProps> seatProps = new ArrayList<>();
        CreateOrderParm.contactInfo contact = new CreateOrderParm.contactInfo();
        List<CreateOrderParm.ticketItems> ticketItems = new ArrayList<>();
        if (mCheckedId == R.id.rb_ticket_take_0) {
            contactInfo.setDeliveryType("1");
        } else if (mCheckedId == R.id.rb_ticket_take_1) {
            contactInfo.setDeliveryType("2");
        } else if (mCheckedId == R.id.rb_ticket_take_2) {
            contactInfo.setDeliveryType("3");
        } else if (mCheckedId == R.id.rb_ticket_take_3) {
            contactInfo.setDeliveryType("4");
        }
        contactInfo.setProjectId(projectId);
        contactInfo.setPerformId(performItemId);
        contactInfo.setTicketMode(issueTicketModes);
        // A blank buyer id or name is sent as null. The phone and country code come from the
        // contact phone field.
        contactInfo.setRealTicketBuyerIdCardNo(String.valueOf(mTvRealCard.getText()).equals("") ? null : String.valueOf(mTvRealCard.getText()));
        contactInfo.setRealTicketBuyerIdCardType(realTicketBuyerIdCardType);
        contactInfo.setRealTicketBuyerName(String.valueOf(mTvRealName.getText()).equals("") ? null : String.valueOf(mTvRealName.getText()));
        contactInfo.setRealTicketBuyerPhone(String.valueOf(mTvPhone.getText()));
        contactInfo.setRealTicketBuyerPhoneCountryCode("86");
        contactInfo.setInvoice(invoice);
        contactInfo.setIsHasSeat(isHasSeat);
        contactInfo.setUid(UserDBHelper.getInstance().getUserInfo() == null ? null : UserDBHelper.getInstance().getUserInfo().getUserId());
        contactInfo.setUserName(UserDBHelper.getInstance().getUserInfo() == null ? null : UserDBHelper.getInstance().getUserInfo().getNickName());
        contactInfo.setDeliverMobile(String.valueOf(mTvPhone.getText()));
        contactInfo.setDeliverName(String.valueOf(mTvContentName.getText()));
        contactInfo.setInvoiceTaxpayer(invoiceTaxpayer);
        contactInfo.setInvoiceTitle(invoiceTitle);
        contactInfo.setInvoiceUserName(invoiceUserName);
        contact.setContactName(String.valueOf(mTvContentName.getText()));
        contact.setPhone(String.valueOf(mTvPhone.getText()));
        contactInfo.setContactInfo(contact);
        // Freight is sent raw, in hundredths, only in express mode; otherwise it is an empty
        // string.
        if (isExpressType()) {
            contactInfo.setFreight("" + mExpressCost);
        } else {
            contactInfo.setFreight("");
        }
        // When seat info has seats, one seat entry is added per seat, carrying its seat id.
        // Otherwise ticketCount entries are added without seat ids, and ticketCount must parse as
        // an integer.
        if (seatInfo != null && seatInfo.getOrdinarySeatDTOS() != null && !seatInfo.getOrdinarySeatDTOS().isEmpty()) {
            for (SeatDTOS seatDTOS : seatInfo.getOrdinarySeatDTOS()) {
                CreateOrderParm.seatProps seatProps2 = new CreateOrderParm.seatProps();
                // Inside this branch, the seat checks are already true, so only isSeatSelect
                // decides between the seat's own priceId and skuId.
                if (isSeatSelect() && seatInfo != null && seatInfo.getOrdinarySeatDTOS() != null && !seatInfo.getOrdinarySeatDTOS().isEmpty()) {
                    seatProps2.setTicketItemId(seatDTOS.getPriceId());
                } else {
                    seatProps2.setTicketItemId(skuId);
                }
                seatProps2.setRealTicketOwnerIdCardNo(String.valueOf(mTvRealCard.getText()).equals("") ? null : String.valueOf(mTvRealCard.getText()));
                seatProps2.setRealTicketOwnerIdCardType(realTicketBuyerIdCardType);
                seatProps2.setRealTicketOwnerName(String.valueOf(mTvRealName.getText()));
                seatProps2.setRealTicketOwnerPhone(String.valueOf(mTvPhone.getText()));
                seatProps2.setRealTicketOwnerPhoneCountryCode("86");
                seatProps2.setSeatId(seatDTOS.getSeatId());
                seatProps.add(seatProps2);
            }
        } else {
            for (int i = 0; i < Integer.parseInt(ticketCount); i++) {
                CreateOrderParm.seatProps seatProps2 = new CreateOrderParm.seatProps();
                seatProps2.setTicketItemId(skuId);
                seatProps2.setRealTicketOwnerIdCardNo(String.valueOf(mTvRealCard.getText()).equals("") ? null : String.valueOf(mTvRealCard.getText()));
                seatProps2.setRealTicketOwnerIdCardType(realTicketBuyerIdCardType);
                seatProps2.setRealTicketOwnerName(String.valueOf(mTvRealName.getText()));
                seatProps2.setRealTicketOwnerPhone(String.valueOf(mTvPhone.getText()));
                seatProps2.setRealTicketOwnerPhoneCountryCode("86");
                seatProps.add(seatProps2);
            }
        }
        // Seat mode sends the price-grouped items. Otherwise a single item carries the count, with
        // the decimal point removed from the price text; for example, "180.00" becomes "18000".
        if (isSeatSelect()) {
            ticketItems.addAll(processSeatInfo2TicketItems());
        } else {
            CreateOrderParm.ticketItems ticketItem = new CreateOrderParm.ticketItems();
            ticketItem.setIsPackage(String.valueOf(0));
            ticketItem.setQuantity(ticketCount);
            ticketItem.setTicketItemId(skuId);
            if (sellPrice != null && !sellPrice.isEmpty()) {
                ticketItem.setPrice(sellPrice.replace(".", ""));
            }
            ticketItems.add(ticketItem);
        }
        contactInfo.setTicketItems(ticketItems);
        contactInfo.setSeatProps(seatProps);
        contactInfo.setDeliverAddress(tv_express_address.getText().toString());
        // Outside seat mode, the memo is the JSON of an empty list.
        contactInfo.setMemo(new Gson().toJson(processSeatInfo()));
        contactInfo.setCouponCodeList(CoupanBean.getCouponCodeList(mCoupanData));
        Log.d("MyLog", "url.param projectId = " + projectId);
        return contactInfo;
    }

    /**
     * Seat-selection text from the extras, refreshed on every getSeatInfo call. A non-empty value
     * switches the screen into seat mode.
     */
    String seatInfoV2;

    /**
     * Bottom sheet for changing the delivery method. Only the offered methods are shown and the
     * current one is pre-checked. The commit button applies the layouts for the new method, loads
     * the address for express, and always re-runs settlement so the total follows the new mode.
     */
    private class TakeMethodPopup extends BottomPopupView {

        public TakeMethodPopup(@NonNull Context context) {
            super(context);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.dm_popup_ticket_take_method;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            findViewById(R.id.tv_popup_ticket_method_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            rg_icket_take = (RadioGroup) findViewById(R.id.rg_icket_take);
            findViewById(R.id.rb_ticket_take_0).setVisibility(View.GONE);
            findViewById(R.id.rb_ticket_take_1).setVisibility(View.GONE);
            findViewById(R.id.rb_ticket_take_2).setVisibility(View.GONE);
            findViewById(R.id.rb_ticket_take_3).setVisibility(View.GONE);
            if (takeTicketTypesString.contains("1")) {
                findViewById(R.id.rb_ticket_take_0).setVisibility(View.VISIBLE);
            }
            if (takeTicketTypesString.contains("3")) {
                findViewById(R.id.rb_ticket_take_2).setVisibility(View.VISIBLE);
            }
            if (takeTicketTypesString.contains("2")) {
                findViewById(R.id.rb_ticket_take_1).setVisibility(View.VISIBLE);
            }
            if (takeTicketTypesString.contains("4")) {
                findViewById(R.id.rb_ticket_take_3).setVisibility(View.VISIBLE);
            }
            // A value of 0 means no method has been chosen yet, so nothing is pre-checked.
            if (mCheckedId != 0) {
                rg_icket_take.check(mCheckedId);
            }
            tv_ticket_take_commit = (TextView) findViewById(R.id.tv_ticket_take_commit);
            tv_ticket_take_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If no radio button is checked, this returns -1. None of the branches match,
                    // the layouts stay as they are, and getParam sends no delivery type.
                    mCheckedId = rg_icket_take.getCheckedRadioButtonId();
                    if (mCheckedId == R.id.rb_ticket_take_0) {
                        mLayoutTicketElectronic.setVisibility(View.VISIBLE);
                        mLinearAddRealName.setVisibility(View.VISIBLE);
                        mLayoutTicketExchange.setVisibility(View.GONE);
                        mLayoutTicketExpress.setVisibility(View.GONE);
                        mLayoutTicketSelfService.setVisibility(View.GONE);
                    } else if (mCheckedId == R.id.rb_ticket_take_2) {
                        mLayoutTicketExchange.setVisibility(View.VISIBLE);
                        mLinearAddRealName.setVisibility(View.VISIBLE);
                        mLayoutTicketElectronic.setVisibility(View.GONE);
                        mLayoutTicketExpress.setVisibility(View.GONE);
                        mLayoutTicketSelfService.setVisibility(View.GONE);
                    } else if (mCheckedId == R.id.rb_ticket_take_1) {
                        mLayoutTicketExchange.setVisibility(View.GONE);
                        mLayoutTicketElectronic.setVisibility(View.GONE);
                        mLayoutTicketSelfService.setVisibility(View.GONE);
                        mLayoutTicketExpress.setVisibility(View.VISIBLE);
                        mLinearAddRealName.setVisibility(View.GONE);
                        ll_express_detail.setVisibility(View.GONE);
                        ll_express_add_address.setVisibility(View.VISIBLE);
                        // Express needs an address and freight. getAddress also reloads coupons,
                        // which recomputes the total.
                        getAddress();
                    } else if (mCheckedId == R.id.rb_ticket_take_3) {
                        mLayoutTicketExpress.setVisibility(View.GONE);
                        mLinearAddRealName.setVisibility(View.GONE);
                        mLayoutTicketExchange.setVisibility(View.GONE);
                        mLayoutTicketElectronic.setVisibility(View.GONE);
                        mLayoutTicketSelfService.setVisibility(View.VISIBLE);
                    }
                    // Runs for every method, since leaving or entering express mode changes
                    // whether freight is part of the total.
                    getOrderSettlement();
                    dismiss();
                }
            });
        }

        @Override
        protected void onDismiss() {
            super.onDismiss();

        }
    }

    /**
     * Static bottom sheet that only displays the exchange points handed to its constructor.
     * Tapping an item does nothing.
     */
    public static class RelayPopup extends BottomPopupView {
        public RelayPopup(@NonNull Context context, List<ExchangePointBean> data) {
            super(context);
            mRelayPopupData = data;
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.dm_popup_ticket_relay;
        }

        RecyclerView mTicketRelayRecyclerview;
        RelayAdapter mRelayAdapter;
        List<ExchangePointBean> mRelayPopupData;

        @Override
        protected void onCreate() {
            super.onCreate();
            findViewById(R.id.iv_detail_popup_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            mTicketRelayRecyclerview = findViewById(R.id.ticket_relay_recyclerview);
            mTicketRelayRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
            mRelayAdapter = new RelayAdapter(R.layout.dm_item_ticket_relay);
            mTicketRelayRecyclerview.setAdapter(mRelayAdapter);
            mRelayAdapter.setNewData(mRelayPopupData);
            mRelayAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter,
                                        View view,
                                        int position) {
                }
            });
        }

        @Override
        protected void onDismiss() {
            super.onDismiss();

        }
    }

    /**
     * Binds an exchange point's name, address and hours. Position 0 passes true to setGone for the
     * description view, and every other position passes false.
     */
    public static class RelayAdapter extends BaseQuickAdapter<ExchangePointBean, BaseViewHolder> {
        public RelayAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper,
                               ExchangePointBean item) {
            helper.setText(R.id.tv_relay_name, item.getPointName());
            if (helper.getAdapterPosition() == 0) {
                helper.setGone(R.id.tv_relay_description, true);
            } else {
                helper.setGone(R.id.tv_relay_description, false);
            }
            // A negative distance, set when the location is unknown, shows nothing. Otherwise
            // metres are converted to km and rounded half-up to two places; for example, 1534.6
            // becomes "1.53".
            if (item.getDistance() < 0) {
                helper.setText(R.id.tv_relay_distance, "");
            } else {
                String s = new BigDecimal(item.getDistance() / 1000).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                helper.setText(R.id.tv_relay_distance, "距场馆约" + s + "km");
            }

            helper.setText(R.id.tv_relay_address, item.getPointAddr());
            // An empty or missing business-hours text falls back to a fixed all-day label.
            if (item.getBizTimeShow() != null && !item.getBizTimeShow().isEmpty()) {
                helper.setText(R.id.tv_relay_time, item.getBizTimeShow());
            } else {
                helper.setText(R.id.tv_relay_time, "时间：全天");
            }
        }
    }

    /**
     * Each row shows a price group's title and its joined seat labels, both built by
     * processSeatInfo.
     */
    public static class SeatAdapter extends BaseQuickAdapter<SeatInfoShow, BaseViewHolder> {
        public SeatAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, SeatInfoShow item) {
            helper.setText(R.id.tv_seat_cost, item.getTitle());
            helper.setText(R.id.tv_seat_position, item.getMessage());
        }
    }


    /**
     * Skips the call when there is no network. Otherwise it clears shouldGetTradeInfo before the
     * request, so onResume does not repeat it. A paid result opens OrderDetailActivity with
     * mTrandId and finishes this screen. Both callbacks return early if the activity is already
     * finishing.
     */
    public void getTradeInfo(String orderId) {
        if (!NetworkUtils.isNetAvailable(this))
            return;
        shouldGetTradeInfo = false;
        DaMaiNewModule.getInstance().getTradeInfoData(orderId, new BaseHttpObserver<BaseResBean<TradeInfoResponse>>() {
            @Override
            public void onSuccess(BaseResBean<TradeInfoResponse> resBean) {
                if (isActivityFinish())
                    return;
                if (resBean.getResult().isPay()) {
                    Intent intent = new Intent();
                    intent.putExtra("orderId", mTrandId);
                    intent.setClass(SubmitOrderActivity.this, OrderDetailActivity.class);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (isActivityFinish())
                    return;
            }
        });
    }
}
