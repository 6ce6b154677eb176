/*
 * Shows the unpaid property-fee periods for one room, lets the user pick which periods to pay, and
 * creates and pays an order for them. Each resume reloads the bills from PropertyModule into
 * addrList, the one list that backs the adapter; the checked flag on each period entity is the
 * shared selection state. The item callback, the select-all checkbox and the select-all text all
 * change those flags and then call calculate to refresh the totals. Paying sends the cost-item ids
 * of the checked periods to create an order, then either finishes at once or opens a bottom dialog
 * that hands the order id and chosen channel to PayHelper.
 */
package com.norlario.mudule.property.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.norlario.mudule.property.R;
import com.norlario.mudule.property.adapter.PropertyRecordAdapter;
import com.norlario.mudule.property.adapter.PropertyWuyeItemAdapter;
import com.norlario.mudule.property.api.PropertyModule;
import com.norlario.mudule.property.bean.AddressBean;
import com.norlario.mudule.property.bean.CostItemsEntity;
import com.norlario.mudule.property.bean.CreateOrderParams;
import com.norlario.mudule.property.bean.CreateOrderResp;
import com.norlario.mudule.property.bean.PropertyUnpayInfo;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.base.pay.IPayCallBack;
import com.norlario.qd.core.base.pay.PayHelper;
import com.norlario.qd.core.constant.Constant;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.core.utils.UMEventUtil;
import com.norlario.qd.core.widget.SelfDialog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PropertyUnPayActivity extends BaseActivity implements View.OnClickListener {
    private TextView tv_address;
    private TextView tv_chose;
    private TextView tv_wuye_fee;
    private CheckBox cb_wuye_all;
    private ImageView iv_wuye;
    private RecyclerView rv_wuye_fee;
    private TextView tv_pay_price;
    /**
     * Whether the fee list is expanded; it flips only when the arrow rotation ends, so a tap
     * during the 300 ms rotation still sees the previous state.
     */
    private boolean isDown = false;
    /**
     * Backing list for the adapter, filled by getUnPayInfo and changed in place; the checked flags
     * on its entries decide what calculate totals and what createOrder bills.
     */
    private ArrayList<PropertyUnpayInfo.DataEntity.PeriodEntity> addrList;
    private PropertyWuyeItemAdapter adapter;
    private TextView tv_total_price;
    private AddressBean addressBean;
    private LinearLayout ll_tip;
    private LinearLayout ll_pay;
    private TextView tv_tips;
    private TextView tv_discounts;
    private TextView tv_wuye_phone;
    private LinearLayout ll_no_arrearage;
    /**
     * Order id from the create-order response, read later by the pay dialog's confirm button.
     */
    private String mTradeId;
    /**
     * Payment channel code sent to PayHelper; chosePayWay resets it to the WeChat code each time
     * the dialog opens.
     */
    private String mPayWay;
    private Button btn_back;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void init() {
        super.init();
        setSupportHeadLayout(true);
    }

    @Override
    protected int initLayout() {
        return R.layout.property_activity_unfee;
    }

    @Override
    protected void onResume() {
        super.onResume();
        getUnPayInfo();
    }

    @Override
    protected void initView() {
        setTitle("待缴费");
        tv_address = findViewById(R.id.tv_address);
        tv_chose = findViewById(R.id.tv_chose);
        tv_wuye_fee = findViewById(R.id.tv_wuye_fee);
        cb_wuye_all = findViewById(R.id.cb_wuye_all);
        iv_wuye = findViewById(R.id.iv_wuye);
        rv_wuye_fee = findViewById(R.id.rv_wuye_fee);
        tv_pay_price = findViewById(R.id.tv_pay_price);
        tv_total_price = findViewById(R.id.tv_total_price);
        ll_tip = findViewById(R.id.ll_tip);
        ll_pay = findViewById(R.id.ll_pay);
        tv_tips = findViewById(R.id.tv_tips);
        tv_discounts = findViewById(R.id.tv_discounts);
        tv_wuye_phone = findViewById(R.id.tv_wuye_phone);
        ll_no_arrearage = findViewById(R.id.ll_no_arrearage);
        btn_back = findViewById(R.id.btn_back);
    }

    @Override
    protected void initListener() {
        super.initListener();
        iv_wuye.setOnClickListener(this);
        cb_wuye_all.setOnClickListener(this);
        tv_chose.setOnClickListener(this);
        tv_pay_price.setOnClickListener(this);
        btn_back.setOnClickListener(this);
    }

    /**
     * Rotates the expand arrow between the given angles about its centre; fillAfter keeps the end
     * angle, so a 0→180 turn leaves it pointing the other way until the 180→360 turn brings it
     * back.
     */
    private void initAnimation(float fromDegrees, float toDegrees) {
        RotateAnimation rotateAnimation = new RotateAnimation(fromDegrees, toDegrees,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(300);
        rotateAnimation.setRepeatCount(0);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setStartOffset(10);
        iv_wuye.startAnimation(rotateAnimation);
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isDown = !isDown;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


    }

    @Override
    protected void initData() {
        super.initData();
        // The caller must pass an AddressBean under this key; without it the getter calls below
        // throw a NullPointerException.
        addressBean = (AddressBean) getIntent().getSerializableExtra("Property_Address");
        String buildingCode = addressBean.getBuildingCode();
        String unitCode = addressBean.getUnitCode();
        String roomCode = addressBean.getRoomCode();
        String communityName = addressBean.getCommunityName();
        String addrss = PropertyRecordAdapter.createAdressBydata(buildingCode, unitCode, roomCode);
        tv_address.append(communityName);
        // Walks the built address one character at a time and appends each digit as its own red
        // span, so for a string like "A3" the A is plain and the 3 is red.
        for (int i = 0; i < addrss.length(); i++) {
            String substring = addrss.substring(i, i + 1);
            if ((substring.matches("^[0-9]\\d*$"))) {
                //为数字
                SpannableString spannableString = new SpannableString(substring);
                URLSpan urlSpan = new URLSpan("1");
                spannableString.setSpan(urlSpan, 0, 1, 0);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.RED);
                //前景色高亮的实现
                spannableString.setSpan(foregroundColorSpan, 0, 1, 0);
                tv_address.append(spannableString);
            }else{
                //为字符串
                tv_address.append(substring);
            }
        }

        tv_wuye_phone.setText("电话: " + addressBean.getPhone());
        // Created here so that getUnPayInfo, which clears and refills this list, has something to
        // work on.
        addrList = new ArrayList<>();

        rv_wuye_fee.setNestedScrollingEnabled(false);
        rv_wuye_fee.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv_wuye_fee.setLayoutManager(linearLayoutManager);
        adapter = new PropertyWuyeItemAdapter(this);
        adapter.setDataList(addrList);
        rv_wuye_fee.setAdapter(adapter);
        // Selection is kept as a run from the top: every period before the tapped one is checked,
        // every later one is cleared, and the tapped one takes the new state. With four periods,
        // checking index 2 leaves 0–2 checked and 3 clear; unchecking index 2 leaves only 0 and 1
        // checked.
        adapter.setOnItemClickListener((position, isChecked) -> {
            List<PropertyUnpayInfo.DataEntity.PeriodEntity> addressData = adapter.getDataList();
            for (int i = 0; i < addressData.size(); i++) {
                PropertyUnpayInfo.DataEntity.PeriodEntity periodEntity = addressData.get(i);
                periodEntity.setChecked(i < position);
            }
            addressData.get(position).setChecked(isChecked);
            // RecyclerView throws if notified while it is laying out, which can happen when this
            // callback comes from a checkbox bound during layout, so the refresh is deferred by
            // one second in that case.
            if (rv_wuye_fee.isComputingLayout()) {
                rv_wuye_fee.postDelayed(() -> {
                    adapter.notifyDataSetChanged();
                }, 1000);
            } else {
                adapter.notifyDataSetChanged();
            }
            // Select-all is shown as on only when the last period was tapped and checked, because
            // by the run rule above that means every period is checked.
            if (addressData.size() == position + 1) {
                cb_wuye_all.setChecked(isChecked);
                if (isChecked) {
                    tv_chose.setText("全部取消");
                } else {
                    tv_chose.setText("全选");
                }

            } else {
                cb_wuye_all.setChecked(false);
                tv_chose.setText("全选");
            }
            calculate();
        });
    }

    /**
     * Adds up the checked periods only: total collects each sumDiscamt (the relief) and discounts
     * collects each sumAmt (the subtotal), and the payable amount is their difference. For
     * subtotals 100.00 and 50.50 with reliefs 10 and 0, it shows "-10.00元" relief and 140.50. A
     * value that is not a decimal string makes new BigDecimal throw.
     */
    private void calculate() {
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal discounts = BigDecimal.ZERO;
        for (int i = 0; i < addrList.size(); i++) {
            PropertyUnpayInfo.DataEntity.PeriodEntity periodEntity = addrList.get(i);
            if (periodEntity.isChecked()) {
                BigDecimal sumDiscamt = new BigDecimal(periodEntity.getSumDiscamt());// 累计优惠减免金额
                total = total.add(sumDiscamt);
                BigDecimal sumAmt = new BigDecimal(addrList.get(i).getSumAmt());// 周期小计
                discounts = discounts.add(sumAmt);
            }
        }
        // A minus sign is shown only when there is real relief, so zero shows as "0.00元" instead
        // of "-0.00元".
        if (total.doubleValue() > 0) {
            tv_discounts.setText(String.format("本次优惠减免金额: " + " -%s元", String.format("%.2f", total)));
        } else {
            tv_discounts.setText(String.format("本次优惠减免金额: " + " %s元", String.format("%.2f", total)));
        }
        BigDecimal subtract = discounts.subtract(total);
        tv_total_price.setText(String.format("%.2f", subtract));

    }

    private void getUnPayInfo() {
        // Cleared before the request so that a reload never keeps or duplicates the periods from
        // the previous load.
        addrList.clear();
        showWaitingDialog();
        //request
        String userId = UserDBHelper.getInstance().getUserId();
        String accessToken = UserDBHelper.getInstance().getAccessToken();
        String roomId = addressBean.getRoomId();

        PropertyModule.getInstance().PropertyGetUnFayInfo(accessToken, roomId, new Observer<PropertyUnpayInfo>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(PropertyUnpayInfo unpayInfo) {
                // Status "0" means the server call worked; any other status or a null body gives
                // only a toast and leaves the list empty.
                if (unpayInfo != null && "0".equals(unpayInfo.getStatus())) {
                    PropertyUnpayInfo.DataEntity data = unpayInfo.getData();
                    String oweAmt = data.getOweAmt();// 历史欠费金额
                    // Only the exact string "0" counts as no arrears; any other text, such as
                    // "0.00", takes the tip branch that hides the payment area.
                    if (oweAmt.equals("0")){//历史欠费为0
                        ll_no_arrearage.setVisibility(View.VISIBLE);
                        ll_pay.setVisibility(View.VISIBLE);//底部布局
                        ll_tip.setVisibility(View.GONE);
                        List<PropertyUnpayInfo.DataEntity.PeriodEntity> period = data.getPeriod();// 账期
                        addrList.addAll(period);
                        adapter.setDataList(addrList);
                        BigDecimal feeTotal = BigDecimal.ZERO;
                        // Overdue periods start checked, and the header fee sums the subtotals of
                        // all periods, checked or not, unlike calculate.
                        for (PropertyUnpayInfo.DataEntity.PeriodEntity periodEntity : addrList) {
                            periodEntity.setChecked(periodEntity.isOverdue());//已经逾期的项目默认选中
                            String sumAmt = periodEntity.getSumAmt();// 周期小计
                            BigDecimal subtotal = new BigDecimal(sumAmt);
                            feeTotal = feeTotal.add(subtotal);
                        }
                        tv_wuye_fee.setText(String.format("%.2f", feeTotal));
                        // Select-all ends up on only if every period is checked; the first
                        // unchecked one turns it off and stops the loop, and with no periods
                        // neither control is changed.
                        for (PropertyUnpayInfo.DataEntity.PeriodEntity periodEntity : addrList) {
                            if (!periodEntity.isChecked()) {
                                cb_wuye_all.setChecked(false);
                                tv_chose.setText("全选");
                                break;
                            }
                            cb_wuye_all.setChecked(true);
                            tv_chose.setText("全部取消");
                        }
                        calculate();
                    }
                    else{//历史欠费不为0 --》 界面变成提示界面
                        ll_no_arrearage.setVisibility(View.GONE);
                        ll_pay.setVisibility(View.GONE);//底部布局
                        ll_tip.setVisibility(View.VISIBLE);
                        // Builds the tip from the arrears amount and the property office phone
                        // number in the address bean.
                        tv_tips.setText(String.format("截止到当前存在的历史欠费为%s元，"+"请联系物业公司缴费电话：%s",
                                oweAmt,addressBean.getPhone()));
                    }

                } else {
                    ToastUtils.showShort("获取缴费信息异常");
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
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_wuye) {
            // isDown is read before the animation flips it, so a collapsed list is shown and
            // turned 0→180, and an expanded one is hidden and turned back 180→360.
            if (isDown) {
                rv_wuye_fee.setVisibility(View.GONE);
                initAnimation(180, 360);
            } else {
                rv_wuye_fee.setVisibility(View.VISIBLE);
                initAnimation(0, 180);
            }

        } else if (v.getId() == R.id.cb_wuye_all) {
            // The checkbox has already toggled itself when this click arrives, so its new state
            // drives the label and the selection.
            boolean checked = cb_wuye_all.isChecked();
            if (checked) {
                tv_chose.setText("全部取消");
            } else {
                tv_chose.setText("全选");
            }
            for (PropertyUnpayInfo.DataEntity.PeriodEntity periodEntity : addrList) {
                // Overdue periods keep whatever state they have; select-all only sets or clears
                // the periods that are not overdue.
                if (!periodEntity.isOverdue()) {//没有逾期的选项选择  逾期的默认选中 
                    periodEntity.setChecked(checked);
                }
            }
            calculate();
            adapter.setDataList(addrList);
        } else if (v.getId() == R.id.tv_chose) {
            // The label text itself holds the current state: tapping it flips the checkbox, and
            // then the same rule as the checkbox applies to the periods that are not overdue.
            if (tv_chose.getText().toString().equals("全部取消")) {
                cb_wuye_all.setChecked(false);
                tv_chose.setText("全选");
            } else {
                cb_wuye_all.setChecked(true);
                tv_chose.setText("全部取消");
            }
            for (PropertyUnpayInfo.DataEntity.PeriodEntity periodEntity : addrList) {
                if (!periodEntity.isOverdue()) {
                    periodEntity.setChecked(cb_wuye_all.isChecked());
                }
            }
            calculate();
            adapter.setDataList(addrList);
        } else if (v.getId() == R.id.tv_pay_price) {
            UMEventUtil.onOrderEventObject(this,"2001007", Constant.sceneId);
            // An empty list means there are no bills at all and shows a dialog that cannot be
            // cancelled; a list with nothing checked goes on to createOrder, which shows its own
            // toast.
            if (addrList.size() == 0) {
                SelfDialog selfDialog = new SelfDialog(PropertyUnPayActivity.this);
                selfDialog.setMessage("没有需要缴费的项目");
                selfDialog.setTitle("提示");
                selfDialog.setCancelable(false);

                selfDialog.setConfirmOnclickListener("确定", selfDialog::dismiss);
                selfDialog.setOwnerActivity(PropertyUnPayActivity.this);
                selfDialog.show();
                selfDialog.setCanceledOnTouchOutside(false);
            } else {
                createOrder();
            }
        } else if (v.getId() == R.id.btn_back) {
            finish();
        }
    }

    private void createOrder() {
        String userId = UserDBHelper.getInstance().getUserId();
        String accessToken = UserDBHelper.getInstance().getAccessToken();
        CreateOrderParams createOrderParams = new CreateOrderParams();
        List<String> listts = new ArrayList<>();

        createOrderParams.setUserId(userId);
        createOrderParams.setRoomId(addressBean.getRoomId());
        // Bills are sent at the cost-item level: each checked period adds the ids of all its cost
        // items, and unchecked periods add none.
        for (int i = 0; i < addrList.size(); i++) {
            PropertyUnpayInfo.DataEntity.PeriodEntity periodEntity = addrList.get(i);
            if (periodEntity.isChecked()) {
                List<CostItemsEntity> items = periodEntity.getCostItems();// 账单明细
                for (CostItemsEntity costItemsEntity : items) {
                    listts.add(costItemsEntity.getId());
                }
            }

        }
        // Returns before the waiting dialog is shown, so nothing is left to hide when no item is
        // selected.
        if (listts.size() == 0) {
            ToastUtils.showShort("请选择缴费项目");
            return;
        }
        showWaitingDialog();

        createOrderParams.setBillNums(listts);

        PropertyModule.getInstance().PropertyCreateOrder(accessToken, createOrderParams, new Observer<CreateOrderResp>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CreateOrderResp createOrderResp) {
                UMEventUtil.onOrderEventObject(PropertyUnPayActivity.this,"2001008", Constant.sceneId);
                if (createOrderResp.getStatus().equals("0")) {
                    // paySuccess 1 means the server has already settled the order, so no payment
                    // dialog opens; the screen closes after three seconds on the main thread,
                    // which leaves time for the success toast.
                    if (createOrderResp.getData().getPaySuccess() == 1) {
                        ToastUtils.showShort("支付成功");
                        Observable.timer(3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                finish();
                            }
                        });
                    } else {
                        // The order id is stored before the dialog opens because the dialog's
                        // confirm button reads it from this field later.
                        mTradeId = createOrderResp.getData().getOrderId();
                        chosePayWay();
                    }
                } else {
                    ToastUtils.showShort(createOrderResp.getMsg());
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

    /**
     * Builds a bottom sheet with two payment options; the two option rows only change mPayWay and
     * swap the selected icon, and nothing is sent until the confirm button is pressed.
     */
    private void chosePayWay() {
        View view = LayoutInflater.from(getBaseContext()).inflate(R.layout.property_pay_dialog_chase, null);
        // 默认选中微信支付  WXPAY_APP  ALIPAY_PSCAN
        mPayWay = "WXPAY_APP";
        ImageView pay_wx_img = view.findViewById(R.id.pay_wx_img);
        ImageView pay_zfb_img = view.findViewById(R.id.pay_zfb_img);
        RelativeLayout confirm_layout_wx = view.findViewById(R.id.confirm_layout_wx);
        RelativeLayout confirm_layout_zfb = view.findViewById(R.id.confirm_layout_zfb);
        Button button = view.findViewById(R.id.confirm_pay);
        TextView cancel = view.findViewById(R.id.tv_cancel);

        confirm_layout_wx.setOnClickListener(v -> {
            mPayWay = "WXPAY_APP";
            pay_wx_img.setImageResource(R.mipmap.pay_select_pressed);
            pay_zfb_img.setImageResource(R.mipmap.pay_select_normal);
        });
        confirm_layout_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPayWay = "ALIPAY_PSCAN";
                pay_zfb_img.setImageResource(R.mipmap.pay_select_pressed);
                pay_wx_img.setImageResource(R.mipmap.pay_select_normal);
            }
        });
        // This WindowManager is never used; the size and position are set through the dialog
        // window's own attributes.
        WindowManager windowManager = (WindowManager) getApplication().getSystemService(Context.WINDOW_SERVICE);
        Dialog dialog = new Dialog(this, R.style.pay_DialogStyle);
        dialog.setContentView(view);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);  //此处可以设置dialog显示的位置
        dialogWindow.setBackgroundDrawableResource(R.drawable.property_pay_shape_dialog_bg);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); //获取窗口属性
        lp.x = 0; //设置x坐标
        lp.y = 0; //设置y坐标

        // Full width together with bottom gravity makes the dialog sit across the bottom edge of
        // the screen.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; //设置宽度
        dialogWindow.setAttributes(lp);  //此处设置生效

        dialog.show();  //显示对话框
        // Confirm closes the dialog first and then hands the stored order id and channel to
        // PayHelper; success closes this screen, and failure shows only the message, so the user
        // can pay again for the same order.
        button.setOnClickListener(v -> {
            dialog.dismiss();
            PayHelper.getInstance().navigation(mTradeId, mPayWay, new IPayCallBack() {
                @Override
                public void onSuccess(String msg) {
                    finish();
                }

                @Override
                public void onFailure(int code, String msg) {
                    ToastUtils.showShort(msg);
                }
            });
        });
        cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

}
