/*
 * Shows the detail of one property fee payment passed in through the intent and loads its itemized
 * fee lines from the server. initData fills the header views from the serialized record and starts
 * the detail request. It then wires the RecyclerView to addrList, the same list that the request's
 * onNext later appends to. Tapping the arrow image shows or hides that list and rotates the arrow,
 * while the expanded flag changes only once the rotation ends.
 */
package com.norlario.mudule.property.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.norlario.mudule.property.R;
import com.norlario.mudule.property.adapter.PropertyRecordAdapter;
import com.norlario.mudule.property.adapter.PropertyWuyeDetailItemAdapter;
import com.norlario.mudule.property.api.PropertyModule;
import com.norlario.mudule.property.bean.PropertyRecordBean;
import com.norlario.mudule.property.bean.PropertyRecordDetailBean;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.user.UserDBHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PropertyRecordDetailActivity extends BaseActivity implements View.OnClickListener {


    private TextView tv_address;
    private TextView tv_price;
    private TextView tv_discounts;
    private TextView tv_date;
    private ImageView iv_wuye;
    private TextView tv_wuye_fee;
    private TextView tv_status;
    private PropertyRecordBean.DataEntity dataEntity;
    /**
     * True while the fee list is expanded. It is flipped in onAnimationEnd rather than in onClick,
     * so a tap during the 300 ms rotation still sees the old value.
     */
    private boolean isDown = false;
    /**
     * This same instance is given to the adapter, and onNext adds the server items to it.
     */
    private ArrayList<PropertyRecordDetailBean.DataEntity> addrList;
    private RecyclerView rv_wuye_fee;
    private PropertyWuyeDetailItemAdapter adapter;

    @Override
    protected void init() {
        super.init();
        setSupportHeadLayout(true);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; the request goes straight through PropertyModule.
        return null;
    }

    @Override
    protected int initLayout() {
        return R.layout.property_activity_record_detail;
    }

    @Override
    protected void initView() {
        setTitle("缴费详情");
        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_price = (TextView) findViewById(R.id.tv_price);
        tv_discounts = (TextView) findViewById(R.id.tv_discounts);
        tv_date = (TextView) findViewById(R.id.tv_date);
        iv_wuye = (ImageView) findViewById(R.id.iv_wuye);
        tv_wuye_fee = (TextView) findViewById(R.id.tv_wuye_fee);
        tv_status = (TextView) findViewById(R.id.tv_status);
        rv_wuye_fee = (RecyclerView) findViewById(R.id.rv_wuye_fee);

    }

    @Override
    protected void initListener() {
        super.initListener();
        iv_wuye.setOnClickListener(this);
    }

    /**
     * Rotates the arrow about its centre from 'from' to 'to' degrees over 300 ms, after a 10 ms
     * offset. fillAfter keeps the final angle, so 0→180 leaves the arrow flipped and 180→360
     * brings it back upright.
     */
    private void initAnimation(float from, float to) {
        RotateAnimation rotateAnimation = new RotateAnimation(from, to,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(300);
        rotateAnimation.setRepeatCount(0);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setStartOffset(10);
        iv_wuye.startAnimation(rotateAnimation);
        // The end callback is the only place that toggles isDown, which keeps the flag in step
        // with the arrow's resting angle.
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
        // The extra under this key holds the whole serialized record, not only an order number.
        // The starting intent must carry it, or the calls below dereference null.
        dataEntity = (PropertyRecordBean.DataEntity) getIntent().getSerializableExtra("PropertyOrderNo");
        String buildAddress = PropertyRecordAdapter.createAdressBydata(dataEntity.getBuildingCode(), dataEntity.getUnitCode(), dataEntity.getRoomCode());
        String address = dataEntity.getCommunityName() + buildAddress;
        tv_address.setText(address);
        // The price line prefixes '-' to the paid amount, so 120.00 shows as -120.00. The fee
        // subtotal below shows the same amount without the sign.
        tv_price.setText("-" + dataEntity.getRealAmt());
        tv_wuye_fee.setText(dataEntity.getRealAmt());
        tv_date.setText(dataEntity.getCreateTime());
        tv_status.setText(dataEntity.getPaymentStatusVal());
        getPropertyRecordDetail();
        addrList = new ArrayList<>();
        rv_wuye_fee.setNestedScrollingEnabled(false);
        rv_wuye_fee.setHasFixedSize(true);
        rv_wuye_fee.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PropertyWuyeDetailItemAdapter(this);
        adapter.setDataList(addrList);
        rv_wuye_fee.setAdapter(adapter);
    }

    private void getPropertyRecordDetail() {
        showWaitingDialog();
        final UserDBHelper instance = UserDBHelper.getInstance();
        instance.getUserId();
        String accessToken = instance.getAccessToken();
        PropertyModule.getInstance().PropertyRecordDetail(accessToken, dataEntity.getOrderNo(), new Observer<PropertyRecordDetailBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(PropertyRecordDetailBean value) {
                // Status 0 is treated as success; any other status only shows the server message
                // in a toast.
                if (value.getStatus() == 0) {
                    List<PropertyRecordDetailBean.DataEntity> data = value.getData();
                    addrList.addAll(data);
                    adapter.setDataList(addrList);
                    // Adds up the discount of every item received so far. For example, items with
                    // 5.00 and 2.50 give 7.50.
                    BigDecimal sumPrice = BigDecimal.valueOf(0);
                    for (int i = 0; i < addrList.size(); i++) {
                        PropertyRecordDetailBean.DataEntity dataEntity = addrList.get(i);
                        BigDecimal sumDiscamt = dataEntity.getSumDiscamt();
                        sumPrice = sumPrice.add(sumDiscamt);
                    }
                    // A positive total gets a '-' prefix (7.50 shows as -7.50). A zero or negative
                    // total is printed as it stands.
                    if (sumPrice.doubleValue() > 0) {
                        tv_discounts.setText("本次优惠减免金额:-" + sumPrice);
                    } else {
                        tv_discounts.setText("本次优惠减免金额:" + sumPrice);
                    }
                } else {
                    ToastUtils.showShort(value.getMsg());
                }
            }

            // Hides the waiting dialog opened at the start of the request. No error message is
            // shown to the user.
            @Override
            public void onError(Throwable e) {
                hideWaitingDialog();
            }

            @Override
            public void onComplete() {
                // Hides the dialog on normal completion as well, so it closes whichever way the
                // stream ends.
                hideWaitingDialog();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // If the list is expanded, it is hidden and the arrow turns 180→360; otherwise the list is
        // shown and the arrow turns 0→180.
        if (v.getId() == R.id.iv_wuye) {
            if (isDown) {
                rv_wuye_fee.setVisibility(View.GONE);
                initAnimation(180, 360);
            } else {
                rv_wuye_fee.setVisibility(View.VISIBLE);
                initAnimation(0, 180);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
