/*
 * Recharge screen for one card. It shows the user's avatar, the card id and the balance taken from
 * Intent extras, and lets the user pick an amount from a fixed grid and a payment type. initData
 * loads the user's coupons. initTotalAmount keeps those whose threshold the chosen amount meets,
 * applies the first one, and asks the server for the discounted total through disAmount. The
 * submit button sends a payment order and passes the returned pay parameters to the Alipay or
 * WeChat pay wrapper. rechargeAmount, coupons, temp2, couponsBean and choosePos are shared by
 * these steps and change with every grid tap or coupon choice.
 */
package com.norlario.qd.module.qdt.activity.recharge;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norlario.qd.core.base.mvp.BaseHeaderActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.base.pay.AlipayUtil;
import com.norlario.qd.core.base.pay.IPayCallBack;
import com.norlario.qd.core.base.pay.WXPayUtil;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.business.BaseBusiness;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.utils.ImageLoader;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.R2;
import com.norlario.qd.module.qdt.activity.home.QDHomeActivity;
import com.norlario.qd.module.qdt.activity.recharge.adapter.QDRechargeItemAdapter;
import com.norlario.qd.module.qdt.activity.recharge.adapter.QDRechargeTypeAdapter;
import com.norlario.qd.module.qdt.activity.recharge.widget.QuanChooseDialog;
import com.norlario.qd.module.qdt.api.QDTModule;
import com.norlario.qd.module.qdt.api.QDTWebCallBack;
import com.norlario.qd.module.qdt.bean.QDTBase;
import com.norlario.qd.module.qdt.bean.api2.PayResult2;
import com.norlario.qd.module.qdt.bean.body.QuanDisResult;
import com.norlario.qd.module.qdt.bean.body.QuanListResult;
import com.norlario.qd.module.qdt.constant.CommonConstant;
import com.norlario.qd.module.qdt.utils.CommUtils;
import com.lxj.easyadapter.MultiItemTypeAdapter;
import com.lxj.xpopup.widget.VerticalRecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/qdt/QDRechargeActivity")
public class QDRechargeActivity extends BaseHeaderActivity {
    @BindView(R2.id.home_back)
    LinearLayout homeBack;
    @BindView(R2.id.home_title)
    RelativeLayout homeTitle;
    @BindView(R2.id.home_right)
    LinearLayout homeRight;
    @BindView(R2.id.img_qd_recharge_head)
    ImageView imgQdRechargeHead;
    @BindView(R2.id.tv_qd_recharge_phone)
    TextView tvQdRechargePhone;
    @BindView(R2.id.tv_qd_recharge_balance)
    TextView tvQdRechargeBalance;
    @BindView(R2.id.gv_qd_recharge_grid)
    GridView gvQdRechargeGrid;
    @BindView(R2.id.rv_qd_recharge)
    VerticalRecyclerView rvQdRecharge;
    @BindView(R2.id.btn_qd_recharge_submit)
    Button btnQdRechargeSubmit;


    /**
     * The amount options from getRechargeItemList; list index equals grid position, which the grid
     * click handler relies on.
     */
    private List<QDRechargeItemAdapter.QDRechargeItemBean> qdRechargeItemBeans;
    private QDRechargeItemAdapter qdRechargeItemAdapter;
    private List<QDRechargeTypeAdapter.QDRechargeTypeBean> qdRechargeTypeBeans;
    private QDRechargeTypeAdapter qdRechargeTypeAdapter;
    /**
     * Used to show the balance in yuan with two decimals, after dividing the cents value by 100.
     */
    private DecimalFormat df = new DecimalFormat("#0.00");
    private static final String ZFBPAY = "ALIPAY";//支付宝支付
    private static final String WXPAY = "WXPAY";//微信支付
    /**
     * The default WXPAY matches getPayType, where the WeChat entry is the one created already
     * selected.
     */
    private String payStyle = WXPAY;//支付类型
    /**
     * Held in yuan; the default 10 matches the grid item created already selected. It is
     * multiplied by 100 wherever the server expects cents.
     */
    private int rechargeAmount = 10;
    @BindView(R2.id.ll_quan)
    LinearLayout ll_quan;
    @BindView(R2.id.tv_youhuiAmount)
    TextView tv_youhuiAmount;
    @BindView(R2.id.tv_count)
    TextView tv_count;
    /**
     * Total shown in tv_count, in yuan: either rechargeAmount itself, or the server's payAmount
     * divided by 100 when a coupon applies.
     */
    private int rechargeAmountFianl;
    /**
     * The coupon currently applied; null means none, which sets couponUse to "0" and couponId to
     * empty in payForRecharge.
     */
    private QuanListResult.CouponsBean couponsBean;
    /**
     * Index into temp2 of the last coupon picked in the dialog, passed back to the dialog so that
     * coupon shows as selected.
     */
    private int choosePos;

    @Override
    protected int initLayout() {
        return R.layout.qdt_activity_qd_recharge;
    }

    @Override
    public void initView() {
        // Without user info the method returns before the adapters and listeners are set, so the
        // grid and pay-type list stay empty.
        if (BaseBusiness.getUserInfo() == null) {
            ToastUtils.showShort(this, "请登录");
            return;
        }
        hideTitle();

        ImageLoader.loadImg(this, BaseBusiness.getUserInfo().getUrl(), R.mipmap.qdt_icon_my_qd, imgQdRechargeHead);
        cardId = getIntent().getStringExtra("cardId");
        tvQdRechargePhone.setText("01" + cardId);
        // The float extra "amount" is the fallback; a non-empty string extra "balance" takes its
        // place.
        float balance = getIntent().getFloatExtra("amount", 0);

        if (getIntent() != null) {
            // If the "balance" string is not a number, Float.valueOf throws and the catch keeps
            // the "amount" value.
            try {
                String blances = getIntent().getStringExtra("balance");
                if (!TextUtils.isEmpty(blances)) {
                    Log.i("blance", blances);
                    balance = Float.valueOf(blances);
                }
                sourceApp = getIntent().getStringExtra("sourceApp");
                Log.i("sourceApp", sourceApp);
            } catch (Exception e) {

            }
        }

        // The balance is in cents, for example 1234 is shown as "12.34".
        tvQdRechargeBalance.setText(df.format(balance / 100f));

        // Moves the custom title bar below the status bar when immersion mode is active.
        if (mImmersionBar != null) {
            mImmersionBar.titleBarMarginTop(R.id.home_title).init();
        }

        qdRechargeItemBeans = getRechargeItemList();
        qdRechargeItemAdapter = new QDRechargeItemAdapter(activity, qdRechargeItemBeans);
        gvQdRechargeGrid.setAdapter(qdRechargeItemAdapter);

        qdRechargeTypeBeans = getPayType();
        qdRechargeTypeAdapter = new QDRechargeTypeAdapter(qdRechargeTypeBeans);
        rvQdRecharge.setAdapter(qdRechargeTypeAdapter);

        homeBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        qdRechargeTypeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.SimpleOnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int pos) {
                // A holder with no adapter position reports -1; returning here avoids calling
                // get(-1) on the list.
                if (pos == -1) {
                    return;
                }
                payStyle = qdRechargeTypeBeans.get(pos).getPayType();
                qdRechargeTypeAdapter.setSelect(pos);
            }
        });

        // A new amount can change which coupons qualify, so the coupon list and the total are
        // worked out again on every grid tap.
        gvQdRechargeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                qdRechargeItemAdapter.setSelect(position);
                rechargeAmount = qdRechargeItemBeans.get(position).getValue();
                initTotalAmount();
            }
        });
    }

    /**
     * Keeps the coupons whose standardAmount, in cents, is at most rechargeAmount times 100. For
     * example, amount 30 gives 3000, so a coupon with threshold "2000" is kept and one with "5000"
     * is dropped. The kept list goes into temp2, which the coupon dialog shows. The first kept
     * coupon is applied at once and its discounted total is fetched from the server. With no
     * coupon kept, the total is just rechargeAmount and the coupon row is disabled.
     */
    public void initTotalAmount() {
        List<QuanListResult.CouponsBean> temp = new ArrayList<>();
        temp2 = new ArrayList<>();
        temp2.addAll(coupons);
        if (coupons.size() > 0) {//判断是不是有满足的卷可以使用
            for (int i = 0; i < temp2.size(); i++) {
                if (rechargeAmount * 100 >= Integer.valueOf(temp2.get(i).getStandardAmount())) {
                    temp.add(temp2.get(i));
                }
            }
            temp2.clear();
            if (temp.size() > 0) {
                temp2.addAll(temp);
            }
            if (temp2.size() > 0) {//满足卷 默认用第一张
                ll_quan.setEnabled(true);
                // The coupon amount is in cents and is shown as whole yuan.
                tv_youhuiAmount.setText("已优惠" + Integer.valueOf(temp2.get(0).getAmount()) / 100 + "元>");
                couponsBean = temp2.get(0);
                // Sends the amount in cents, as a string, together with the coupon id; tv_count is
                // updated in disAmount's callback.
                disAmount(CommUtils.divide(rechargeAmount * 100 + "", "1", 0), couponsBean.getCouponIndentify());
            } else {// 不满足 就无卷
                couponsBean = null;
                ll_quan.setEnabled(false);
                tv_youhuiAmount.setText("无 >");
                rechargeAmountFianl = rechargeAmount;
                tv_count.setText("合计：￥" + rechargeAmountFianl);
            }
        } else {// 没有可使用券
            ll_quan.setEnabled(false);
            tv_youhuiAmount.setText("无 >");
            rechargeAmountFianl = rechargeAmount;
            tv_count.setText("合计：￥" + rechargeAmountFianl);
        }
    }

    @Override
    public void initData() {
        super.initData();
        quanList();
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    /**
     * ButterKnife wires these three ids to this method; ll_top_card has no branch below, so
     * tapping it does nothing.
     */
    @OnClick({R2.id.btn_qd_recharge_submit, R2.id.ll_top_card, R2.id.ll_quan})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_quan) {
            // The dialog lists temp2 as it was built by the last initTotalAmount; choosing an
            // entry replaces couponsBean and asks again for the discounted total.
            QuanChooseDialog dialog = new QuanChooseDialog(this, temp2, choosePos);
            dialog.show();
            dialog.setOnItemChooseListener(new QuanChooseDialog.onQuanChooseListener() {
                @Override
                public void onChoose(int pos) {
                    choosePos = pos;
                    couponsBean = temp2.get(choosePos);
                    disAmount(CommUtils.divide(rechargeAmount * 100 + "", "1", 0), couponsBean.getCouponIndentify());
                }
            });
        } else if (id == R.id.btn_qd_recharge_submit) {
            showWaitingDialog("", true);
            // The order uses the amount in cents and the pay type selected at the moment of the
            // tap.
            payForRecharge(CommUtils.divide(rechargeAmount * 100 + "", "1", 0), cardId, payStyle);
        }
    }

    private String sourceApp;

    /**
     * Shows a loading dialog while the server works out the payable amount for this coupon. On
     * success, payAmount in cents becomes the yuan total. If the result is null or the request
     * fails, the total shown before stays.
     */
    public void disAmount(String amount, final String couponId) {
        LoadingDiaLogUtils.showLoadingDialog(this);
        QDTModule.getInstance().disAmount(amount, couponId, new BaseHttpObserver<BaseResBean<QuanDisResult>>() {
            @Override
            public void onSuccess(BaseResBean<QuanDisResult> entity) {
                LoadingDiaLogUtils.dismisDialog();
                if (null == entity) {
                    return;
                }
                rechargeAmountFianl = Integer.valueOf(entity.getResult().getPayAmount()) / 100;
                tv_count.setText("合计：￥" + rechargeAmountFianl);
            }

            @Override
            public void onFailure(int ret, String msg) {
                LoadingDiaLogUtils.dismisDialog();
            }
        });
    }

    private String cardId;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    private List<QDRechargeTypeAdapter.QDRechargeTypeBean> getPayType() {
        List<QDRechargeTypeAdapter.QDRechargeTypeBean> Types = new ArrayList<>();
        Types.add(new QDRechargeTypeAdapter.QDRechargeTypeBean(R.mipmap.qdt_icon_wechat, "微信支付", true, WXPAY));
        Types.add(new QDRechargeTypeAdapter.QDRechargeTypeBean(R.mipmap.qdt_icon_zhifubao_big, "支付宝支付", false, ZFBPAY));
        return Types;
    }

    private List<QDRechargeItemAdapter.QDRechargeItemBean> getRechargeItemList() {
        List<QDRechargeItemAdapter.QDRechargeItemBean> list = new ArrayList<>();
        QDRechargeItemAdapter.QDRechargeItemBean qdRechargeItemBean = new QDRechargeItemAdapter.QDRechargeItemBean(10);
        qdRechargeItemBean.setSelected(true);
        list.add(qdRechargeItemBean);
        list.add(new QDRechargeItemAdapter.QDRechargeItemBean(30));
        list.add(new QDRechargeItemAdapter.QDRechargeItemBean(50));
        list.add(new QDRechargeItemAdapter.QDRechargeItemBean(100));
        list.add(new QDRechargeItemAdapter.QDRechargeItemBean(200));
        list.add(new QDRechargeItemAdapter.QDRechargeItemBean(300));
        return list;
    }

    /**
     * Only coupons whose state is "00" are kept here, and it starts empty so that initTotalAmount
     * can run even before loading ends.
     */
    private List<QuanListResult.CouponsBean> coupons = new ArrayList<>();
    private List<QuanListResult.CouponsBean> temp2;

    /**
     * A non-empty server list replaces coupons, while an empty one leaves it as it was. Both
     * success and failure call initTotalAmount, so the total and coupon label are filled even when
     * loading fails.
     */
    private void quanList() {
        LoadingDiaLogUtils.showLoadingDialog(this);
        QDTModule.getInstance().quanList("100001", new BaseHttpObserver<BaseResBean<QuanListResult>>() {
            @Override
            public void onSuccess(BaseResBean<QuanListResult> entity) {
                LoadingDiaLogUtils.dismisDialog();
                if (null == entity) {
                    return;
                }
                if (entity.getResult().getCoupons().size() > 0) {
                    coupons.clear();
                    for (int i = 0; i < entity.getResult().getCoupons().size(); i++) {
                        if ("00".equals(entity.getResult().getCoupons().get(i).getState())) {
                            coupons.add(entity.getResult().getCoupons().get(i));
                        }
                    }
                }
                initTotalAmount();
            }

            @Override
            public void onFailure(int ret, String msg) {
                LoadingDiaLogUtils.dismisDialog();
                initTotalAmount();
            }
        });
    }

    /**
     * Builds the order parameters. In test mode, set by CommonConstant.isTest, payAmount is always
     * "1" whatever amount was chosen. couponUse and couponId follow couponsBean.
     */
    private void payForRecharge(String amount, String cardId, final String payStyle) {
        Map<String, Object> params = new HashMap<>();
        params.put("busType", "20");
        params.put("payType", payStyle);
        params.put("payMode", "APP");
        if (CommonConstant.isTest) {
            params.put("payAmount", "1");
        } else {
            params.put("payAmount", amount);
        }
        params.put("cardId", cardId);

        if (couponsBean == null) {
            params.put("couponUse", "0");
        } else {
            params.put("couponUse", "1");
        }

        params.put("coupon", "");
        if (couponsBean == null) {
            params.put("couponId", "");
        } else {
            params.put("couponId", couponsBean.getCouponIndentify());
        }

        params.put("longitude", "54");
        params.put("latitude", "45");
        params.put("seriaType", "1");

        // On success, the server's payParams go to the wrapper for the chosen pay type. If payment
        // succeeds, QDHomeActivity opens with isSuccess and the order serial number, unless
        // sourceApp is "QDT", and the screen then finishes either way. A pay failure only shows
        // the wrapper's message.
        QDTModule.getInstance().payForRecharge(new QDTWebCallBack<QDTBase<PayResult2>>() {
            @Override
            public void onSuccess(final QDTBase<PayResult2> entity) {
                if (payStyle == ZFBPAY) {
                    AlipayUtil.getInstance().pay(QDRechargeActivity.this, entity.getResult().getPayParams(), false, new IPayCallBack() {
                        @Override
                        public void onSuccess(String orderId) {
                            if (!"QDT".equals(sourceApp))
                                startActivity(new Intent(QDRechargeActivity.this, QDHomeActivity.class).putExtra("isSuccess", true).putExtra("orderNo", entity.getResult().getPaySeriaNo()));
                            finish();
                        }

                        @Override
                        public void onFailure(int error_code, String error_message) {
                            ToastUtils.showShort(error_message);
                        }
                    });
                } else if (payStyle == WXPAY) {
                    WXPayUtil.getInstance().pay(QDRechargeActivity.this, entity.getResult().getPayParams(), new IPayCallBack() {
                        @Override
                        public void onSuccess(String orderId) {
                            if (!"QDT".equals(sourceApp))
                                startActivity(new Intent(QDRechargeActivity.this, QDHomeActivity.class).putExtra("isSuccess", true).putExtra("orderNo", entity.getResult().getPaySeriaNo()));
                            finish();
                        }

                        @Override
                        public void onFailure(int error_code, String error_message) {
                            ToastUtils.showShort(error_message);
                        }
                    });
                }
            }

            @Override
            public void onFailure(String errCode, String message) {
                // A failed order request only shows the server message; the screen stays open so
                // the user can try again.
                ToastUtils.showShort(message);
            }
        }, params);
    }
}
