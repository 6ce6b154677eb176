/*
 * Ticket order confirmation screen. It reads the ticket, its price and an optional existing trade
 * id from the launching intent, asks the presenter for the purchase limit, and lets the user set a
 * quantity, pick a coupon and submit. Every quantity change, whether from the +/- buttons or from
 * typing, goes through the TextWatcher. Once onShowCount has loaded the limit, the watcher
 * enforces it and refetches coupons for the new amount. getMyCoupons pre-selects the first coupon
 * and then calls getOrderSettlement, which works out the total locally or asks the server for the
 * discounted total. On submit, the screen creates an order when mTradeId is empty, otherwise it
 * opens the pay dialog for the order it already has.
 */
package com.norlario.qd.module.museum.mspay;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.CoupanBean;
import com.norlario.qd.core.bean.OrderSettlementResult;
import com.norlario.qd.core.bean.TradeGoods;
import com.norlario.qd.core.constant.Constant;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.net.api.AppModuleCoreNew;
import com.norlario.qd.core.utils.ActivityCollector;
import com.norlario.qd.core.utils.StringUtil;
import com.norlario.qd.core.utils.UMEventUtil;
import com.norlario.qd.core.widget.ChooseCoupanPopup;
import com.norlario.qd.core.widget.GxpayDialog;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.core.widget.SelfDialog;
import com.norlario.qd.module.museum.R;
import com.norlario.qd.module.museum.R2;
import com.norlario.qd.module.museum.bean.OrderCountInfo;
import com.lxj.xpopup.XPopup;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单确认界面
 */
@Route(path = "/module_museum/mspay/OrderCmActivity")
public class OrderCmActivity extends BaseActivity<IOrderCmAtView, OrderCmAtPresenter> implements IOrderCmAtView {
    @BindView(R2.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R2.id.llt_edit)
    LinearLayout mLltEdit;
    @BindView(R2.id.iv_less)
    ImageView mIvLess;
    @BindView(R2.id.iv_add)
    ImageView mIvAdd;
    @BindView(R2.id.tv_acount)
    EditText mTvAcount;
    @BindView(R2.id.tv_tk_name)
    TextView mTvTkName;
    @BindView(R2.id.tv_tk_price)
    TextView mTvTkPrice;
    @BindView(R2.id.tv_all_price)
    TextView mTvAllPrice;
    @BindView(R2.id.tv_max_acount)
    TextView mTvMaxAcount;
    @BindView(R2.id.tv_off_count)
    TextView mTvOffCount;
    @BindView(R2.id.tv_good_id)
    TextView mTvGoodId;
    @BindView(R2.id.tv_coupon)
    TextView tv_coupon;
    @BindView(R2.id.tv_yiyouhui)
    TextView tv_yiyouhui;

    private String mGoodId; //商品id
    private String mVoteFlag;   //更新投票
    /**
     * The remaining allowance is always computed as mMaxCount - mOffCount, with mOffCount filled
     * from the written-off count.
     */
    private int mMaxCount = 0;  //最大购买数量
    private int mOffCount = 0;  //已经购买的数量
    /**
     * Empty means submit must create a new order. It is set by onCreateOdSuc or from the intent,
     * and cleared whenever the quantity changes, so an order created for a different count is
     * never reused.
     */
    private String mTradeId;    //订单id
    private int mBuyCount = 1;  //购买的数量
    /**
     * Stays true until onShowCount runs. While it is true, the watcher skips the limit check and
     * the +/- and submit buttons only re-request the limit.
     */
    private boolean noGetCheck = true;  //是否尚未获取到购买数量限制
    private double mTkPrice = 0;    //门票单价
    private double mAllPrice = 0;   //门票金额
    private boolean mFromOrderList = false; //先创建订单但未支付进入的支付，提交订单后不支付的状态下，进入订单界面时联网状态下自动弹出支付
    /**
     * The raw intent strings are kept because getOrderSettlement sends them unchanged in its
     * TradeGoods.
     */
    private String ticket_name;
    private String unitPrice;
    private String itemId;
    /**
     * Shared coupon list: getMyCoupons fills it, the popup sets its select flags, and settlement
     * and order creation read it.
     */
    List<CoupanBean> mCoupanData = new ArrayList<>();
    /**
     * Index of the last confirmed coupon; every coupon refetch resets it to 0.
     */
    int selectPosition = 0;


    @Override
    protected int initLayout() {
        return R.layout.museum_ordercm_activity;
    }

    @Override
    protected void initData() {
        super.initData();
        if (getIntent()!=null) {
            ticket_name = getIntent().getStringExtra("ticket_name");
            unitPrice = getIntent().getStringExtra("unitPrice");
            itemId = getIntent().getStringExtra("itemId");
            String ticketNumber = getIntent().getStringExtra("ticketNumber");
            String payAmount = getIntent().getStringExtra("payAmount");
            String tradeId = getIntent().getStringExtra("tradeId");
            mGoodId = getIntent().getStringExtra("goodsId");
            mVoteFlag = getIntent().getStringExtra("voteFlag");
            mTvTkName.setText(StringUtil.getString(ticket_name));
            mTvTkPrice.setText(StringUtil.getString(unitPrice));
            mTvGoodId.setText(StringUtil.getString(mGoodId));
            // If unitPrice does not parse, mTkPrice stays 0, so every computed total is 0.
            try {
                mTkPrice = Double.parseDouble(StringUtil.getString(unitPrice));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A trade id means an unpaid order already exists, so its quantity and amount are
            // fixed by that order.
            if (!StringUtil.isEmptyStr(tradeId)) {
                mFromOrderList = true;
                mTradeId = tradeId;
                mTvAllPrice.setText(StringUtil.getString(payAmount));
                // The +/- buttons and text input are locked so that the quantity cannot drift from
                // the existing trade.
                mIvAdd.setClickable(false);
                mIvLess.setClickable(false);
                setEditTextEnable(mTvAcount, false);
                try {
                    // If ticketNumber fails to parse, the steps after it are skipped, leaving
                    // mBuyCount at 1, mAllPrice at 0 and the field unchanged.
                    mBuyCount = Integer.parseInt(StringUtil.getString(ticketNumber));
                    mAllPrice = Double.parseDouble(StringUtil.getString(payAmount));
                    mTvAcount.setText(ticketNumber);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // A new order starts at one ticket, so the total equals the unit price.
                mTvAllPrice.setText(StringUtil.getString(unitPrice));
                mBuyCount = 1;
                mAllPrice = mTkPrice;
            }
        }else {
            ToastUtils.showShort("信息获取失败");
            finish();
        }
        // The limit arrives later in onShowCount; until then noGetCheck keeps the limit checks
        // off.
        mPresenter.doGetCountData();
        // Coupons are fetched for the current amount, which also triggers the first settlement.
        getMyCoupons();
    }

    @Override
    protected void initView() {
        ActivityCollector.addActivity(this);
        mToolbarTitle.setText("订单确认");
        // The watcher is the single place where quantity edits take effect, because the +/-
        // handlers only write text into this field.
        mTvAcount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String acountStr = mTvAcount.getText().toString();
                // An empty field counts as zero tickets and a zero total.
                if(acountStr.equals("")){
                    mBuyCount = 0;
                    mAllPrice = mBuyCount*mTkPrice;
                }else{
                    int typedCount = Integer.parseInt(acountStr);
                    // A typed count that differs from the current one invalidates the created
                    // order. The +/- handlers update mBuyCount before setText, so this branch
                    // never fires for them, and they clear mTradeId themselves.
                    if (typedCount != mBuyCount) {
                        mTradeId = "";
                    }
                    mBuyCount = typedCount;
                }

                // Example: with a limit of 5 and 2 written off, typing 4 exceeds the allowance of
                // 3 and raises the dialog instead of repricing.
                if (!noGetCheck && mBuyCount>mMaxCount - mOffCount) {
                    SelfDialog selfDialog = new SelfDialog(activity, "提 示", "亲，在同一核销时间内，您已经购买" + mOffCount + "张门票，本次最多购买" + (mMaxCount - mOffCount) + "张哦。如需购买更多，请联系客服～", 1);
                    selfDialog.setConfirmOnclickListener("确定", () -> {
                        selfDialog.dismiss();
                        // Writing the allowance back into the field re-runs this watcher with an
                        // in-range value, which then reprices and refetches coupons.
                        mTvAcount.setText(mMaxCount - mOffCount + "");
                    });
                    // The dialog cannot be dismissed by back or an outside tap, so the only way
                    // out is the confirm that corrects the field.
                    selfDialog.setCancelable(false);
                    selfDialog.setCanceledOnTouchOutside(false);
                    selfDialog.show();
                }else{
                    // getMyCoupons sends getMoney() as the amount, so coupon availability follows
                    // the new count.
                    mAllPrice = mBuyCount*mTkPrice;
                    getMyCoupons();
                }
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        setStatusBar(R.id.base_toorbar);
    }

    @Override
    protected OrderCmAtPresenter createPresenter() {
        return new OrderCmAtPresenter(this, this);
    }

    @OnClick({R2.id.toolbar_left, R2.id.iv_less, R2.id.iv_add, R2.id.bt_commit,
            R2.id.layout_choose_coupan})
    public void onViewClicked(View view) {
        // Two-decimal format for the unit price sent on order creation; for example, 12.5 becomes
        // "12.50".
        DecimalFormat df = new DecimalFormat("######0.00");
        if(view.getId() ==R.id.toolbar_left){
            finish();
        }else if(view.getId() ==R.id.iv_less){
            // Before the limit is known, a tap retries the limit request instead of changing the
            // count.
            if (noGetCheck) {
                mPresenter.doGetCountData();
                return;
            }
            // The count never goes below 1 through this button.
            if (mBuyCount <= 1) {
                ToastUtils.showShort("已到最小值");
                return;
            }
            // mTradeId is cleared here because the watcher sees the already-updated mBuyCount and
            // so does not clear it.
            mTradeId = "";
            mBuyCount = mBuyCount-1;
            mTvAcount.setText(mBuyCount + "");
        }else if(view.getId() ==R.id.iv_add){
            if (noGetCheck) {
                mPresenter.doGetCountData();
                return;
            }
            // The ceiling is the remaining allowance; with a limit of 5 and 2 written off, + stops
            // at 3.
            if (mBuyCount >=mMaxCount - mOffCount) {
                ToastUtils.showShort("已到最大值");
                return;
            }
            mTradeId = "";
            mBuyCount = mBuyCount+1;
            mTvAcount.setText(mBuyCount + "");
        }else if(view.getId() ==R.id.bt_commit){
            // The analytics event is recorded on every submit tap, before any checks run.
            UMEventUtil.onOrderEventObject(this, "2001007", Constant.sceneId);
            if (noGetCheck) {
                mPresenter.doGetCountData();
                return;
            }
            // The allowance is checked again because the count may have been set before the limit
            // arrived.
            if(mBuyCount>mMaxCount - mOffCount){
                SelfDialog selfDialog = new SelfDialog(this, "提 示","亲，在同一核销时间内，您已经购买"+mOffCount+"张门票，本次最多购买"+(mMaxCount - mOffCount)+"张哦。如需购买更多，请联系客服～",1);
                selfDialog.setConfirmOnclickListener("确定", () -> selfDialog.dismiss());
                selfDialog.setCancelable(false);
                selfDialog.setCanceledOnTouchOutside(false);
                selfDialog.show();
                return;
            }
            // For more than one ticket the user must first accept that this order can only be
            // refunded as a whole.
            if(mBuyCount>1){
                final SelfDialog selfDialog = new SelfDialog(this, "提 示","同一订单，仅支持全部退款",2);
                selfDialog.show();
                selfDialog.setYesOnclickListener("确定", () -> {
                    selfDialog.dismiss();
                    // With no current trade a new order is created, and its trade id comes back
                    // through onCreateOdSuc. Otherwise the existing trade is paid.
                    if(StringUtil.isEmptyStr(mTradeId)){
                        mPresenter.doCreateOdData(mGoodId, df.format(mTkPrice), mBuyCount+"",mVoteFlag,mCoupanData);
                    }else{
                        GxpayDialog gxpayDialog = new GxpayDialog(activity,mTradeId,
                                "/module_museum/mspay/paydetail/PayDetailActivity");
                        gxpayDialog.show();
                    }
                });
                selfDialog.setNoOnclickListener("取消",new SelfDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        selfDialog.dismiss();
                    }
                });
            }else{
                // A single ticket skips the refund warning and follows the same create-or-pay
                // choice.
                if(StringUtil.isEmptyStr(mTradeId)){
                    mPresenter.doCreateOdData(mGoodId, df.format(mTkPrice), mBuyCount+"",mVoteFlag,mCoupanData);
                }else{
                    GxpayDialog gxpayDialog = new GxpayDialog(activity,mTradeId,
                            "/module_museum/mspay/paydetail/PayDetailActivity");
                    gxpayDialog.show();
                }
            }
        }else if (view.getId() == R.id.layout_choose_coupan) {
            showChooseCoupanDialog();
        }
    }

    @Override
    public void showProgressDialog() {
        LoadingDiaLogUtils.showLoadingDialog(activity);
    }

    @Override
    public void hideProgressDialog() {
        LoadingDiaLogUtils.dismisDialog();
    }

    @Override
    public void showError(String msg) {
        // Empty error messages are dropped silently.
        if(!StringUtil.isEmptyStr(msg)){
            ToastUtils.showShort(msg);
        }
    }

    @Override
    public void onCreateOdSuc(String tradeId) {
        // Keeping the id means a repeated submit pays this order instead of creating another,
        // until the quantity changes.
        mTradeId = tradeId;
        GxpayDialog gxpayDialog = new GxpayDialog(activity,mTradeId,"/module_museum/mspay/paydetail/PayDetailActivity");
        gxpayDialog.show();
    }
    /**
     * Used only by the auto-popup for an order opened from the order list; onRestart and onDestroy
     * check it.
     */
    private GxpayDialog mGxpayDialog;

    @Override
    public void onShowCount(OrderCountInfo countInfo) {
        // The flag is set before countInfo is read, so even if reading fails the buttons stop
        // re-requesting, and the limits keep their previous values.
        noGetCheck = false;
        try {
            mMaxCount = countInfo.getMaxCount();
            mOffCount = countInfo.getWriteOffCount();
            mTvMaxAcount.setText(""+mMaxCount);
            mTvOffCount.setText("已购买" + mOffCount + "件");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only an existing order opens payment automatically; a new order waits for submit.
        if (mFromOrderList) {
            if (mGxpayDialog != null) {
                mGxpayDialog.cancel();
                mGxpayDialog.show();
            } else {
                // A locked quantity above the allowance cannot be paid from here, so confirming
                // the dialog closes the screen.
                if (mBuyCount>mMaxCount - mOffCount) {
                    hideKeyboard();
                    SelfDialog selfDialog = new SelfDialog(this, "提 示", "亲，在同一核销时间内，您已经购买" + mOffCount + "张门票，本次最多购买" + (mMaxCount - mOffCount) + "张哦。如需购买更多，请联系客服～", 1);
                    selfDialog.setConfirmOnclickListener("确定", () -> {
                        selfDialog.dismiss();
                        finish();
                    });
                    selfDialog.show();
                    selfDialog.setCancelable(false);
                    selfDialog.setCanceledOnTouchOutside(false);
                    return;
                }
                // The dialog cannot be cancelled by the user, and it is kept in mGxpayDialog so a
                // later limit response re-shows it instead of building a new one.
                mGxpayDialog = new GxpayDialog(activity, mTradeId, "/module_museum/mspay/paydetail/PayDetailActivity", true, false);
                mGxpayDialog.show();
                mGxpayDialog.setCancelable(false);
                mGxpayDialog.setCanceledOnTouchOutside(false);
            }
        }
    }

    private void setEditTextEnable(EditText editText,boolean enable){
        editText.setFocusable(enable);
        editText.setFocusableInTouchMode(enable);
        editText.setLongClickable(enable);
        // TYPE_NULL stops keyboard input together with the focus changes above; enabling restores
        // plain text input.
        editText.setInputType(enable? InputType.TYPE_CLASS_TEXT:InputType.TYPE_NULL);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to this screen while the auto-opened pay dialog is still showing closes the
        // screen.
        if (mFromOrderList) {
            if (mGxpayDialog != null) {
                if (mGxpayDialog.isShowing()) {
                    finish();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy and the reference dropped, so it does not
        // outlive its window.
        if (mGxpayDialog != null) {
            mGxpayDialog.dismiss();
            mGxpayDialog = null;
        }
        super.onDestroy();
    }

    private void showChooseCoupanDialog() {
        if (mCoupanData.isEmpty()) {
            ToastUtils.showShort("无优惠券可用");
        } else {
            // Flags are reset so the popup opens with only the last confirmed coupon checked. The
            // size check covers a list that shrank after a refetch.
            for (CoupanBean coupan : mCoupanData) {
                coupan.setSelect(false);
            }
            if (mCoupanData.size() > selectPosition) {
                mCoupanData.get(selectPosition).setSelect(true);
            }
            final ChooseCoupanPopup chooseCoupanPopup = new ChooseCoupanPopup(this, mCoupanData);
            chooseCoupanPopup.setOnChildClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the commit button acts. It records the first checked coupon, shows its
                    // amount, and reprices. If nothing is checked, the label is left as it was and
                    // settlement takes its no-coupon branch.
                    if (v.getId() == R.id.tv_commit) {
                        chooseCoupanPopup.dismiss();
                        for (int i = 0; i < mCoupanData.size(); i++) {
                            CoupanBean coupanBean = mCoupanData.get(i);
                            if (coupanBean.isSelect()) {
                                selectPosition = i;
                                tv_yiyouhui.setText("-¥" + coupanBean.getBatchMoney());
                                tv_yiyouhui.setTextColor(0xffe85f2a);
                                break;
                            }
                        }
                        getOrderSettlement();
                    }
                }
            });
            new XPopup.Builder(this)
                    .hasShadowBg(true)
                    .moveUpToKeyboard(false)
                    .asCustom(chooseCoupanPopup)
                    .show();
        }
    }

    private String getMoney() {
        // Example: 3 tickets at 12.5 format to "37.50".
        return new DecimalFormat("######0.00").format(mBuyCount*mTkPrice);
    }

    private void getMyCoupons() {
        // On success the list is replaced and the first coupon is pre-selected before repricing.
        // On failure, the list, label and total keep their previous state.
        AppModuleCoreNew.getInstance().getMyCoupons(new int[]{0}, "11"
                , 1, getMoney(), new BaseHttpObserver<BaseResBean<List<CoupanBean>>>() {
                    @Override
                    public void onSuccess(BaseResBean<List<CoupanBean>> result) {
                        mCoupanData.clear();
                        if (result.getResult() != null) {
                            if (result.getResult() != null) {
                                mCoupanData.addAll(result.getResult());
                            }
                        }
                        if (mCoupanData.isEmpty()) {
                            tv_yiyouhui.setText("无优惠券可用");
                            tv_yiyouhui.setTextColor(0xff333333);
                        } else {
                            selectPosition = 0;
                            mCoupanData.get(selectPosition).setSelect(true);
                            tv_yiyouhui.setText("-¥" + mCoupanData.get(selectPosition).getBatchMoney());
                            tv_yiyouhui.setTextColor(0xffe85f2a);
                        }
                        getOrderSettlement();
                    }

                    @Override
                    public void onFailure(int code, String message) {

                    }
                });
    }

    private void getOrderSettlement() {
        // Without a selected coupon the total is computed locally; for example, 3 × 12.5 shows
        // "37.50". The discount line is then hidden and the label shows how many coupons are
        // available.
        if(!CoupanBean.hasSelectedCoupon(mCoupanData)){
            mAllPrice = mBuyCount*mTkPrice;
            DecimalFormat df = new DecimalFormat("######0.00");
            mTvAllPrice.setText(df.format(mAllPrice));
            tv_coupon.setVisibility(View.GONE);
            if (mCoupanData == null || mCoupanData.isEmpty()) {
                tv_yiyouhui.setText("无优惠券可用");
                tv_yiyouhui.setTextColor(0xff333333);
            } else {
                tv_yiyouhui.setText(" "+mCoupanData.size() + "张优惠券可用");
                tv_yiyouhui.setTextColor(0xff333333);
            }
            return;
        }
        // A single goods line is built from the raw intent strings and the current count.
        TradeGoods tradeGoods=new TradeGoods();
        tradeGoods.setSkuId(mGoodId);
        tradeGoods.setQuantity(mBuyCount);
        tradeGoods.setItemId(itemId);
        tradeGoods.setSalePrice(unitPrice);
        tradeGoods.setGoodsName(ticket_name);
        LoadingDiaLogUtils.showLoadingDialog(this);
        AppModuleCoreNew.getInstance().getOrderSettlement(CoupanBean.getCouponCodeList(mCoupanData), tradeGoods,
                new BaseHttpObserver<BaseResBean<OrderSettlementResult>>() {
                    @Override
                    public void onSuccess(BaseResBean<OrderSettlementResult> result) {
                        LoadingDiaLogUtils.dismisDialog();
                        // After a successful response, the selected coupon's amount is shown again
                        // in the label.
                        for (CoupanBean coupanBean:mCoupanData){
                            if(coupanBean.isSelect()){
                                tv_yiyouhui.setText("-¥"+coupanBean.getBatchMoney());
                                tv_yiyouhui.setTextColor(0xffe85f2a);
                                break;
                            }
                        }

                        // Only the first goods entry is checked for presence. The shown total is
                        // the server's pay total, not mAllPrice.
                        if(result!=null&&result.getResult()!=null&&result.getResult()
                                .getTradeGoodsVOList()!=null&&!result.getResult().getTradeGoodsVOList().isEmpty()){
                            TradeGoods item = result.getResult().getTradeGoodsVOList().get(0);
                            mTvAllPrice.setText(result.getResult().getPayTotalPrice()+"");
                            tv_coupon.setVisibility(View.VISIBLE);
                            // The discount is the server total minus the pay total, rounded
                            // half-up to 2 places with trailing zeros stripped; 40 - 35.5 shows
                            // "4.5", and 40 - 30 shows "10".
                            BigDecimal bigDecimal = new BigDecimal(result.getResult().getTotalPrice()
                                    -result.getResult().getPayTotalPrice());
                            tv_coupon.setText("已优惠 ¥ "+bigDecimal
                                    .setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // On failure only the loading dialog closes, and the previously shown
                        // total stays.
                        LoadingDiaLogUtils.dismisDialog();
                    }
                });


    }


}
