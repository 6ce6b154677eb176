/*
 * Shows an order-confirmation screen and starts payment in one of two modes, chosen from the
 * launch intent. When a goodsId extra is present, the screen shows one item taken from the extras.
 * It loads the user's coupons, preselects the first one and asks the server for a settlement
 * price; submitting then asks the presenter to create an order, whose trade id comes back through
 * onOrderCreate and opens the payment dialog. Otherwise the presenter loads the existing trade
 * named by TradeId, and onShowTradeInfo fills the goods list and total. When the payment dialog
 * reports the DIGICCY pay way, a flag makes the next onResume re-query the trade and jump to its
 * order details once it is paid.
 */
package com.norlario.qd.module.pay;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.norlario.qd.core.base.eventbus.Event;
import com.norlario.qd.core.base.eventbus.EventBusUtils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.pay.PayHelper;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.CoupanBean;
import com.norlario.qd.core.bean.OrderSettlementResult;
import com.norlario.qd.core.bean.TradeGoods;
import com.norlario.qd.core.bean.UserInfo;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.net.api.AppModuleCoreNew;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.core.utils.ActivityCollector;
import com.norlario.qd.core.utils.NetworkUtils;
import com.norlario.qd.core.utils.StringUtil;
import com.norlario.qd.core.widget.ChooseCoupanPopup;
import com.norlario.qd.core.widget.GxpayDialog;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.module.pay.adapter.GxpayGoodsAdapter;
import com.norlario.qd.module.pay.alipay.AlipayWebActivity;
import com.norlario.qd.module.pay.api.PayModuleNew;
import com.norlario.qd.module.pay.bean.TradeInfoResponse;
import com.norlario.qd.module.user.order.UserOrderDetailsActivity;
import com.lxj.xpopup.XPopup;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Registered with ARouter so other modules can open this screen by path.
 */
@Route(path = "/module_pay/GxpayActivity")
public class GxpayActivity extends BaseActivity<IGxpayAtView, GxpayAtPresenter> implements IGxpayAtView {


    @BindView(R2.id.recyclerGoodes)
    RecyclerView recyclerGoodes;
    @BindView(R2.id.tv_totalAmount)
    TextView tvTotalAmount;
    @BindView(R2.id.tv_submit)
    TextView tvSubmit;
    /**
     * Static, so one value is shared by every instance and outlives any single activity; it is
     * sent as the ReturnUrl extra when the web payment page opens.
     */
    public static String mReturnUrl;
    @BindView(R2.id.tv_kindName)
    TextView mTvKindName;
    @BindView(R2.id.tv_tradeId)
    TextView mTvTradeId;
    @BindView(R2.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R2.id.llt_pay)
    LinearLayout mLltPay;
    @BindView(R2.id.llt_goodinfo)
    LinearLayout mLlt_goodinfo;
    @BindView(R2.id.rlt_refresh)
    RelativeLayout mRltRefresh;

    /**
     * Starts as the TradeId extra and is replaced in onOrderCreate by the id of a newly created
     * order; later dialogs and status checks use whichever value is current.
     */
    private String mTradeId;
    /**
     * Null until onShowTradeInfo runs, and it stays null in the goodsId mode, so readers must
     * check it first.
     */
    private TradeInfoResponse mInfoResponse;
    private GxpayGoodsAdapter mGoodsAdapter;
    /**
     * The adapter holds this same list, so it is refilled in place rather than reassigned.
     */
    private List<TradeInfoResponse.GoodsBean> mGoodsBeanList = new ArrayList<>();
    /**
     * The coupon whose select flag is set is the one the settlement request and orderBuy work
     * with.
     */
    List<CoupanBean> mCoupanData = new ArrayList<>();
    /**
     * Index of the last confirmed coupon; every time the popup opens, the selection is rebuilt
     * from it.
     */
    int selectPosition = 0;

    @BindView(R2.id.ll_sea_detail)
    View ll_sea_detail;
    @BindView(R2.id.tv_ticket_name)
    TextView tv_ticket_name;
    @BindView(R2.id.tv_sea_price)
    TextView tv_sea_price;
    @BindView(R2.id.layout_choose_coupan)
    View layout_choose_coupan;
    @BindView(R2.id.tv_coupon)
    TextView tv_coupon;
    @BindView(R2.id.tv_yiyouhui)
    TextView tv_yiyouhui;

    /**
     * Extras for the direct-purchase mode; a non-null itemId makes submit create a new order
     * instead of paying an existing trade.
     */
    private String itemId, goodsId, goodsname, salePrice;
    private int quantity;

    /**
     * getTradeInfo clears this only after its network and id checks pass, so an offline resume
     * leaves it set and the check is retried on the next resume.
     */
    private boolean shouldGetTradeInfo = false;

    @Override
    protected int initLayout() {
        return R.layout.pay_gxpay_activity;
    }

    @Override
    protected void initView() {
        mToolbarTitle.setText("确认信息");
        ActivityCollector.addActivity(this);
        // The listener body is empty, so item callbacks have no effect here.
        mGoodsAdapter = new GxpayGoodsAdapter(mGoodsBeanList, new GxpayGoodsAdapter.OnItemRemoveListener() {
            @Override
            public void onItemClick(int position) {

            }
        });

        recyclerGoodes.setLayoutManager(new LinearLayoutManager(getApplication(), LinearLayoutManager.VERTICAL, false));
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        // Turns off the cross-fade for changed items when the list is refreshed.
        itemAnimator.setSupportsChangeAnimations(false);
        recyclerGoodes.setItemAnimator(itemAnimator);
        recyclerGoodes.setAdapter(mGoodsAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        if (null != getIntent()) {
            mTradeId = getIntent().getStringExtra("TradeId");
            itemId = getIntent().getStringExtra("itemId");
            goodsId = getIntent().getStringExtra("goodsId");
            goodsname = getIntent().getStringExtra("goodsname");
            salePrice = getIntent().getStringExtra("salePrice");
            // quantity falls back to 0 when the extra is absent.
            quantity = getIntent().getIntExtra("quantity", 0);
        }

        // For example, an intent with goodsId "123" takes the coupon branch and never loads trade
        // info; a missing or empty goodsId loads the trade named by TradeId instead.
        if (goodsId != null && !goodsId.isEmpty()) {

            getMyCoupons();

            layout_choose_coupan.setVisibility(View.VISIBLE);
            ll_sea_detail.setVisibility(View.VISIBLE);
            recyclerGoodes.setVisibility(View.GONE);
            tv_ticket_name.setText(goodsname + " *" + quantity);
            tv_sea_price.setText("¥ " + salePrice);
            // The total starts at the undiscounted sale price; getOrderSettlement replaces it once
            // a coupon applies.
            tvTotalAmount.setText("" + salePrice);

        } else {
            layout_choose_coupan.setVisibility(View.GONE);
            recyclerGoodes.setVisibility(View.VISIBLE);
            mPresenter.doGetTradeInfo(mTradeId);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (shouldGetTradeInfo) {
            getTradeInfo(mTradeId);
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        setStatusBar(R.id.base_toorbar);
    }

    @Override
    protected GxpayAtPresenter createPresenter() {
        return new GxpayAtPresenter(this, this);
    }

    @Override
    public void showProgressDialog() {
        LoadingDiaLogUtils.showLoadingDialog(this);
    }

    @Override
    public void hideProgressDialog() {
        LoadingDiaLogUtils.dismisDialog();
    }

    @Override
    public void showError(String message) {
        // Messages that StringUtil treats as empty produce no toast.
        if (!StringUtil.isEmptyStr(message))
            ToastUtils.showShort(message);
    }

    @Override
    public void onShowErroInfo() {
        mLltPay.setVisibility(View.GONE);
        mLlt_goodinfo.setVisibility(View.GONE);
        mRltRefresh.setVisibility(View.VISIBLE);
    }

    @Override
    public void onShowTradeInfo(TradeInfoResponse response) {
        mLltPay.setVisibility(View.VISIBLE);
        mLlt_goodinfo.setVisibility(View.VISIBLE);
        mRltRefresh.setVisibility(View.GONE);
        this.mInfoResponse = response;
        mReturnUrl = StringUtil.getString(mInfoResponse.getReturnUrl());
        mReturnUrl = "";
        List<TradeInfoResponse.GoodsBean> goods = mInfoResponse.getGoods();
        if (null != goods && goods.size() > 0) {
            if (mGoodsBeanList.size() > 0) {
                mGoodsBeanList.clear();
            }
            mGoodsBeanList.addAll(goods);
            mGoodsAdapter.notifyDataSetChanged();
        }

        tvTotalAmount.setText("" + response.getTotalAmount());

        mTvKindName.setText(response.getKindName());

        mTvTradeId.setText("订单号:" + StringUtil.getString(response.getTradeId()));

    }

    @Override
    public void oGoAlipayWeb(String url) {
        Intent intent = new Intent(this, AlipayWebActivity.class);
        intent.putExtra("Url", url);
        intent.putExtra("Title", "支付宝支付");
        intent.putExtra("TradeId", mTradeId);
        intent.putExtra("ReturnUrl", mReturnUrl);
        startActivity(intent);
        finish();
    }

    @OnClick({R2.id.rlt_refresh, R2.id.toolbar_left, R2.id.tv_submit, R2.id.layout_choose_coupan})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.rlt_refresh) {
            // 刷新按钮不做处理
        } else if (view.getId() == R.id.toolbar_left) {
            finish();
        } else if (view.getId() == R.id.tv_submit) {
            if (itemId != null) {

                // The direct-purchase mode hands the extras and the whole coupon list to the
                // presenter. The created order's id arrives later in onOrderCreate.
                UserInfo userInfo = UserDBHelper.getInstance().getUserInfo();
                mPresenter.orderBuy(itemId, goodsId, quantity, userInfo.getNickName(), userInfo.getMobile(),
                        goodsname, salePrice, mCoupanData);

            } else {
                // For an existing trade, kind code DMGP goes straight to PayHelper's unified pay.
                // Any other kind, including a trade that has not loaded yet, opens the payment
                // dialog.
                if (null != mInfoResponse && "DMGP".equals(mInfoResponse.getKindCode())) {
                    if ("DMGP".equals(mInfoResponse.getKindCode())) {
                        PayHelper.getInstance().unifiedPay(this, mTradeId, "DMGP");
                    } else {
                        GxpayDialog gxpayDialog = new GxpayDialog(activity, mTradeId, "", true);
                        gxpayDialog.setOnClickPayListener(onClickPayListener);
                        gxpayDialog.show();
                    }
                } else {
                    GxpayDialog gxpayDialog = new GxpayDialog(activity, mTradeId, "");
                    gxpayDialog.setOnClickPayListener(onClickPayListener);
                    gxpayDialog.show();
                }
            }

        } else if (view.getId() == R.id.layout_choose_coupan) {
            showChooseCoupanDialog();
        }
    }

    /**
     * Opens the coupon picker; with no coupons it only shows a toast and returns.
     */
    private void showChooseCoupanDialog() {
        if (mCoupanData.isEmpty()) {
            ToastUtils.showShort("无优惠券可用");
            return;
        }
        ChooseCoupanPopup chooseCoupanPopup;
        // Clears every flag and re-marks only the confirmed index, so each opening starts from the
        // last confirmed choice.
        for (CoupanBean bean : mCoupanData) {
            bean.setSelect(false);
        }
        // Guards against an index past the end of the list.
        if (mCoupanData.size() > selectPosition) {
            mCoupanData.get(selectPosition).setSelect(true);
        }
        chooseCoupanPopup = new ChooseCoupanPopup(this, mCoupanData);
        chooseCoupanPopup.setOnChildClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the commit button acts. The first selected coupon becomes the new index and
                // label; if none is selected, both keep their old values and getOrderSettlement
                // shows the available-coupon count instead.
                if (v.getId() == R.id.tv_commit) {
                    chooseCoupanPopup.dismiss();
                    for (int i = 0; i < mCoupanData.size(); i++) {
                        CoupanBean bean = mCoupanData.get(i);
                        if (bean.isSelect()) {
                            selectPosition = i;
                            tv_yiyouhui.setText("-¥" + bean.getBatchMoney());
                            tv_yiyouhui.setTextColor(0xFFE85F2A);
                            break;
                        }
                    }
                    getOrderSettlement();
                }
            }
        });
        // Shows the picker as a custom XPopup over a dimmed background.
        new XPopup.Builder(this)
                .hasShadowBg(true)
                .moveUpToKeyboard(false) //弹窗不随软键盘上移
                .asCustom(chooseCoupanPopup)
                .show();
    }

    private String getMoney() {
        // The sale price as a string, passed as the amount when querying coupons.
        return "" + salePrice;
    }

    /**
     * Fetches the user's coupons; on failure the list and label are left unchanged.
     */
    private void getMyCoupons() {
        int[] queryStatus = {0};
        AppModuleCoreNew.getInstance().getMyCoupons(queryStatus, "10", 0, getMoney(),
                new BaseHttpObserver<BaseResBean<List<CoupanBean>>>() {
                    @Override
                    public void onSuccess(BaseResBean<List<CoupanBean>> bean) {
                        // Clearing before adding keeps repeated calls from duplicating coupons.
                        mCoupanData.clear();
                        if (bean.getResult() != null) {
                            if (bean.getResult() != null) {
                                mCoupanData.addAll(bean.getResult());
                            }
                        }
                        if (mCoupanData.isEmpty()) {
                            tv_yiyouhui.setText("无优惠券可用");
                            tv_yiyouhui.setTextColor(0xFF333333);
                        } else {
                            // Preselects the first coupon and settles at once, so the discounted
                            // total appears without any user action.
                            selectPosition = 0;
                            mCoupanData.get(selectPosition).setSelect(true);
                            tv_yiyouhui.setText("-¥" + mCoupanData.get(selectPosition).getBatchMoney());
                            tv_yiyouhui.setTextColor(0xFFE85F2A);
                            getOrderSettlement();
                        }
                    }

                    @Override
                    public void onFailure(int errCode, String msg) {
                    }
                });
    }

    /**
     * Prices the order with the selected coupon. With none selected, it restores the sale price,
     * hides the saving line and shows how many coupons exist; for example, 3 coupons show "
     * 3张优惠券可用".
     */
    private void getOrderSettlement() {
        if (!CoupanBean.hasSelectedCoupon(mCoupanData)) {
            tvTotalAmount.setText("" + salePrice);
            tv_coupon.setVisibility(View.GONE);
            if (mCoupanData != null && !mCoupanData.isEmpty()) {
                tv_yiyouhui.setText(" " + mCoupanData.size() + "张优惠券可用");
                tv_yiyouhui.setTextColor(0xFF333333);
            } else {
                tv_yiyouhui.setText("无优惠券可用");
                tv_yiyouhui.setTextColor(0xFF333333);
            }
            return;
        }
        TradeGoods item = new TradeGoods();
        if (mGoodsBeanList != null && !mGoodsBeanList.isEmpty()) {
            item.setSkuId("" + mGoodsBeanList.get(0).getSkuId());
            item.setQuantity(mGoodsBeanList.get(0).getQuantity());
            item.setGoodsName(mGoodsBeanList.get(0).getGoodsName());
            item.setSalePrice(mGoodsBeanList.get(0).getSalePrice());
        }
        // These extras overwrite every field copied from the first goods item above, so the
        // request always carries the extras' values.
        item.setQuantity(quantity);
        item.setGoodsName(goodsname);
        item.setItemId(itemId);
        item.setSalePrice(salePrice);
        item.setSkuId(goodsId);
        // The loading dialog is shown here and dismissed in both callbacks.
        LoadingDiaLogUtils.showLoadingDialog(this);
        AppModuleCoreNew.getInstance().getOrderSettlement(CoupanBean.getCouponCodeList(mCoupanData),
                item,
                new BaseHttpObserver<BaseResBean<OrderSettlementResult>>() {
                    @Override
                    public void onSuccess(BaseResBean<OrderSettlementResult> bean) {
                        LoadingDiaLogUtils.dismisDialog();

                        // Relabels the discount from the coupon that is selected when the response
                        // arrives.
                        for (CoupanBean coupanBean : mCoupanData) {
                            if (coupanBean.isSelect()) {
                                tv_yiyouhui.setText("-¥" + coupanBean.getBatchMoney());
                                tv_yiyouhui.setTextColor(0xFFE85F2A);
                                break;
                            }
                        }
                        mLltPay.setVisibility(View.VISIBLE);
                        mRltRefresh.setVisibility(View.GONE);
                        mReturnUrl = "";
                        if (bean != null && bean.getResult() != null
                                && bean.getResult().getTradeGoodsVOList() != null
                                && !bean.getResult().getTradeGoodsVOList().isEmpty()) {
                            TradeGoods shopItem = bean.getResult().getTradeGoodsVOList().get(0);
                            tvTotalAmount.setText(bean.getResult().getPayTotalPrice() + "");
                            tv_coupon.setVisibility(View.VISIBLE);
                            // Saving is total minus pay total, rounded half-up to 2 places with
                            // trailing zeros stripped. For example, 100.0 minus 90.0 gives 10.00,
                            // shown as "10", and 0.1 is shown as "0.1".
                            BigDecimal saving = new BigDecimal(bean.getResult().getTotalPrice() - bean.getResult().getPayTotalPrice());
                            String savingText = saving.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
                            tv_coupon.setText("已优惠 ¥ " + savingText);

                        }
                    }

                    @Override
                    public void onFailure(int errCode, String msg) {
                        LoadingDiaLogUtils.dismisDialog();
                    }
                });
    }


    /**
     * Only the DIGICCY pay way arms the paid-status check on the next resume; other ways leave the
     * flag unchanged.
     */
    GxpayDialog.OnClickPayListener onClickPayListener = new GxpayDialog.OnClickPayListener() {
        @Override
        public void onClickPay(String payWay) {
            if ("DIGICCY".equals(payWay)) {
                shouldGetTradeInfo = true;
            }
        }
    };

    @Override
    public void onOrderCreate(String tradeId) {
        mTradeId = tradeId;

        GxpayDialog gxpayDialog = new GxpayDialog(activity, tradeId, "");
        gxpayDialog.setOnClickPayListener(onClickPayListener);
        gxpayDialog.show();
    }


    /**
     * Asks whether the trade is paid; it returns without touching the flag when offline or when
     * the id is empty.
     */
    public void getTradeInfo(String tradeId) {
        if (!NetworkUtils.isNetAvailable(this)) return;
        if (TextUtils.isEmpty(tradeId)) return;
        shouldGetTradeInfo = false;

        PayModuleNew.getInstance().getTradeInfoData(tradeId,
                new BaseHttpObserver<BaseResBean<TradeInfoResponse>>() {
                    @Override
                    public void onSuccess(BaseResBean<TradeInfoResponse> bean) {
                        // The activity may be finishing by the time the response arrives, so
                        // nothing runs then.
                        if (isActivityFinish()) return;
                        // Once the trade is paid, posts event 6, opens the order details and
                        // closes this screen. If it is unpaid, nothing happens, and because the
                        // flag is already cleared, another DIGICCY choice is needed to check
                        // again.
                        if (bean.getResult().isPay()) {
                            EventBusUtils.sendEvent(new Event<String>(6));
                            Intent intent = new Intent();
                            intent.setClass(GxpayActivity.this, UserOrderDetailsActivity.class);
                            intent.putExtra("TradeId", tradeId);
                            startActivityForResult(intent, 101);
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if (isActivityFinish()) return;
                    }
                });
    }

}
