/*
 * Shows one museum ticket order. initData reads the trade id, title and state from the Intent,
 * closes the screen when the id is empty, and asks PayDetailAtPresenter to load the order. The
 * presenter answers through onShowOrderInfo, which fills the QR code and order fields and picks
 * the refund-related UI. On failure it calls showError instead, which swaps the details for an
 * empty view that retries the load when tapped. The commit button opens either refund details or a
 * refund request, depending on the label onShowOrderInfo gave it, and it does nothing until an
 * order has loaded.
 */
package com.norlario.qd.module.museum.mspay.paydetail;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.constant.UserConstants;
import com.norlario.qd.core.utils.ActivityCollector;
import com.norlario.qd.core.utils.DensityUtil;
import com.norlario.qd.core.utils.StringUtil;
import com.norlario.qd.core.utils.TimeUtil;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.module.museum.MuseumInfoActivity;
import com.norlario.qd.module.museum.MuseumMapActivity;
import com.norlario.qd.module.museum.R;
import com.norlario.qd.module.museum.bean.MuseumOrderInfo;
import com.norlario.qd.module.museum.mspay.refuse.RefuseActivity;
import com.norlario.qd.module.museum.mspay.refuse.detail.RefuseDetailActivity;
import com.norlario.qd.module.museum.utils.QRCodeUtil;
import com.norlario.qd.module.museum.utils.ZxingUtils;

@Route(path = "/module_museum/mspay/paydetail/PayDetailActivity")
public class PayDetailActivity extends BaseActivity<IPayDetailAtView, PayDetailAtPresenter> implements IPayDetailAtView {


    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.iv_qrCode)
    ImageView mIvQrCode;
    @BindView(R.id.tv_qrId)
    TextView mTvQrId;
    @BindView(R.id.tv_writeOffTime)
    TextView mTvWriteOffTime;
    @BindView(R.id.tv_goodsName)
    TextView mTvGoodsName;
    @BindView(R.id.tv_tkInfo)
    TextView mTvTkInfo;
    @BindView(R.id.tv_allTkInfo)
    TextView mTvAllTkInfo;
    @BindView(R.id.tv_orderState)
    TextView mTvOrderState;
    @BindView(R.id.tv_orderId)
    TextView mTvOrderId;
    @BindView(R.id.tv_payOrderId)
    TextView mTvPayOrderId;
    @BindView(R.id.tv_orderTime)
    TextView mTvOrderTime;
    @BindView(R.id.tv_payTime)
    TextView mTvPayTime;
    @BindView(R.id.tv_payAmount)
    TextView mTvPayAmount;
    @BindView(R.id.tv_payTypeName)
    TextView mTvPayTypeName;
    @BindView(R.id.data_empty_view)
    RelativeLayout mRltEmptyView;
    @BindView(R.id.bt_commit)
    Button mBtCommit;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;
    @BindView(R.id.scrollinfo)
    ScrollView mScrollinfo;
    @BindView(R.id.iv_refuse)
    ImageView mIvRefuse;
    @BindView(R.id.tv_QRcode)
    TextView tv_QRcode;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_couponAmount)
    TextView tv_couponAmount;
    /**
     * Order id to load; it starts as an empty string because initData compares it with equals.
     */
    private String mTradeId = "";
    private String mTitle = "";
    /**
     * State passed in the Intent; the value 22 alone selects the refund layout in onShowOrderInfo,
     * whatever state the loaded order reports.
     */
    private int mState = 0;
    private MuseumOrderInfo mOrderInfo;
    /**
     * Last generated QR image, kept until onDestroy.
     */
    private Bitmap mBitmap;

    @Override
    protected int initLayout() {
        return R.layout.museum_paydetail_activity;
    }

    @Override
    protected void initView() {
        // Registers this activity in ActivityCollector's list.
        ActivityCollector.addActivity(this);

    }

    @Override
    protected void initData() {
        super.initData();
        if (getIntent() != null) {
            mTradeId = StringUtil.getString(getIntent().getStringExtra("TradeId"));
            mTitle = StringUtil.getString(getIntent().getStringExtra("Title"));
            mState = getIntent().getIntExtra("state", 0);
        }

        // An empty trade id ends the screen before any request, so the presenter is never asked to
        // load without an id.
        if (mTradeId.equals("")) {
            ToastUtils.showShort("订单号不能为空");
            finish();
            return;
        }
        if (mTitle.equals("")) {
            mToolbarTitle.setText("订单详情");
        } else {
            mToolbarTitle.setText(mTitle);
        }
        // The result of this load arrives through onShowOrderInfo or showError.
        mPresenter.doGetOrderCmData(mTradeId);
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        setStatusBar(R.id.base_toorbar);
    }


    @Override
    protected PayDetailAtPresenter createPresenter() {
        return new PayDetailAtPresenter(this, this);
    }

    /**
     * One handler serves all the bound views, told apart by view id.
     */
    @OnClick({R.id.toolbar_left, R.id.llt_museumInfo, R.id.llt_cancelAddress, R.id.bt_commit, R.id.data_empty_view})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.toolbar_left) {
            finish();
        } else if (view.getId() == R.id.llt_museumInfo) {
            Intent intent = new Intent();
            intent.setClass(this, MuseumInfoActivity.class);
            intent.putExtra("title", "海底隧道博物馆");
            startActivity(intent);
        } else if (view.getId() == R.id.llt_cancelAddress) {
            Intent intent = new Intent();
            intent.putExtra("url", "file:///android_asset/museum_map.html");
            intent.putExtra("title", "景区地图");
            intent.setClass(activity, MuseumMapActivity.class);
            startActivity(intent);
        } else if (view.getId() == R.id.bt_commit) {
            // The tap is ignored until an order has loaded, since both targets need its data.
            if (mOrderInfo != null) {
                Intent intent = new Intent();
                // The button label doubles as the mode flag. onShowOrderInfo sets this text for
                // refund states, and such a tap opens the refund details by order id. Otherwise
                // the whole order is passed to start a refund.
                if (mBtCommit.getText().equals("查看退款详情")) {
                    intent.setClass(activity, RefuseDetailActivity.class);
                    intent.putExtra("TradeId", StringUtil.getString(mOrderInfo.getOrderId()));
                } else {
                    intent.setClass(activity, RefuseActivity.class);
                    intent.putExtra("OrderInfo", mOrderInfo);

                }
                startActivity(intent);
            }
        } else if (view.getId() == R.id.data_empty_view) {
            // Tapping the error view retries the same load.
            mPresenter.doGetOrderCmData(mTradeId);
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
    public void showError(String holdcode) {
        ToastUtils.showShort(holdcode);
        // Any error hides the details and shows the empty view, replacing its text with the
        // message when one is given.
        mRltEmptyView.setVisibility(View.VISIBLE);
        mScrollinfo.setVisibility(View.GONE);
        if (holdcode != null) {
            mTvEmpty.setText(holdcode);
        }

    }

    @Override
    public void onShowOrderInfo(MuseumOrderInfo info) {
        // Stored so the commit button can use the order later.
        mOrderInfo = info;
        mRltEmptyView.setVisibility(View.GONE);
        mScrollinfo.setVisibility(View.VISIBLE);
        // Intent state 22, or order state 22, 23 or 24, builds the QR with ZxingUtils, shows the
        // refund badge and relabels the button, and state 23 also switches the badge image. Other
        // states use QRCodeUtil. Both paths size the image at 300dp converted to pixels.
        if (mState == 22 || mOrderInfo.getState() == 23 || mOrderInfo.getState() == 22 || mOrderInfo.getState() == 24) {
            mBitmap = ZxingUtils.createQRCode(StringUtil.getString(mOrderInfo.getQrCode()), DensityUtil.dp2px(activity, 300));
            if (mOrderInfo.getState() == 23) {
                mIvRefuse.setImageResource(R.mipmap.museum_icon_yituikuan);
            }
            mIvRefuse.setVisibility(View.VISIBLE);
            mBtCommit.setText("查看退款详情");
        } else {
            mBitmap = QRCodeUtil.createQRImage(StringUtil.getString(mOrderInfo.getQrCode()), DensityUtil.dp2px(activity, 300), DensityUtil.dp2px(activity, 300));
        }

        // If generation returned null, the image view keeps its previous content.
        if (mBitmap != null) {
            mIvQrCode.setScaleType(ImageView.ScaleType.FIT_XY);
            mIvQrCode.setImageBitmap(mBitmap);
        }
        mTvQrId.setText("二维码编码  " + StringUtil.getString(mOrderInfo.getQrCode()));
        mTvWriteOffTime.setText("核销时间 " + StringUtil.getString(mOrderInfo.getWriteOffStartTime()) + " - " + StringUtil.getString(mOrderInfo.getWriteOffEndTime()));
        mTvGoodsName.setText(StringUtil.getString(mOrderInfo.getGoodsName()));
        // For example, unit price 20 and 3 tickets show "¥20   x3" here, and the next line shows
        // the ticket count 3 followed by the total amount.
        mTvTkInfo.setText("¥" + mOrderInfo.getUnitPrice() + "   x" + mOrderInfo.getTicketNumber());
        mTvAllTkInfo.setText("共" + mOrderInfo.getTicketNumber() + "张门票   合计¥" + mOrderInfo.getTotalAmount());
        // A zero total hides the commit button, so free orders offer no refund action.
        if (mOrderInfo.getTotalAmount() == 0) {
            mBtCommit.setVisibility(View.GONE);
        } else {
            mBtCommit.setVisibility(View.VISIBLE);
        }
        mTvOrderState.setText(UserConstants.getOrderState(mOrderInfo.getState()));
        mTvOrderId.setText(StringUtil.getString(mOrderInfo.getOrderId()));
        mTvPayOrderId.setText(StringUtil.getString(mOrderInfo.getPayOrderId()));
        // Times are numeric strings parsed with Long.valueOf. An unparsable value throws and skips
        // the rest of this block, but the finally block still fills the pay amount and type.
        try {
            if (!StringUtil.isEmptyStr(mOrderInfo.getOrderTime())) {
                mTvOrderTime.setText(TimeUtil.formatLongDate(Long.valueOf(mOrderInfo.getOrderTime())));
            }
            if (!StringUtil.isEmptyStr(mOrderInfo.getPayTime())) {
                mTvPayTime.setText(TimeUtil.formatLongDate(Long.valueOf(mOrderInfo.getPayTime())));
            }

        } catch (Exception e) {

        } finally {
            mTvPayAmount.setText("¥" + mOrderInfo.getPayAmount());
            String payType = mOrderInfo.getPayType();
            // Pay type is matched by substring; a non-empty type containing neither marker leaves
            // the label unchanged.
            if (!TextUtils.isEmpty(payType)) {
                if (payType.contains("WXPAY")) {
                    mTvPayTypeName.setText("微信");
                } else if (payType.contains("ALIPAY")) {
                    mTvPayTypeName.setText("支付宝");
                }
            } else {
                mTvPayTypeName.setText("");
            }
        }
        tv_QRcode.setText(mOrderInfo.getQrCode());
        // Pay time is parsed again for this second time field; a null or non-numeric value throws
        // NumberFormatException and leaves the field unchanged.
        try {
            tv_time.setText(TimeUtil.formatLongDate(Long.valueOf(mOrderInfo.getPayTime())));
        } catch (NumberFormatException e) {

        }
        // The discount is shown as given unless it is null or the literal text "null", in which
        // case 0.00 is shown.
        if (mOrderInfo.getTotalDiscount() != null && !mOrderInfo.getTotalDiscount().equals("null")) {
            tv_couponAmount.setText("¥" + mOrderInfo.getTotalDiscount());
        } else {
            tv_couponAmount.setText("¥" + "0.00");
        }

    }

    @Override
    protected void onDestroy() {
        // Drops the bitmap reference before the base class teardown.
        if (mBitmap != null) {
            mBitmap = null;
        }
        super.onDestroy();
    }

}
