/*
 * Refund application screen. It reads a MuseumOrderInfo from the starting intent's OrderInfo
 * extra, shows its goods, price and ticket count, and lets the user pick one of three reasons.
 * mChaseReson records the picked reason, and the three check icons mirror it. On commit, the label
 * text of the picked reason goes with the order id to RefuseAtPresenter. onRefuseSuc then posts an
 * update event and moves to the order detail screen.
 */
package com.norlario.qd.module.museum.mspay.refuse;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.norlario.qd.core.base.eventbus.Event;
import com.norlario.qd.core.base.eventbus.EventBusUtils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.user.UserCode;
import com.norlario.qd.core.utils.ActivityCollector;
import com.norlario.qd.core.utils.StringUtil;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.module.museum.R;
import com.norlario.qd.module.museum.R2;
import com.norlario.qd.module.museum.bean.MuseumOrderInfo;
import com.norlario.qd.module.museum.mspay.paydetail.PayDetailActivity;

/**
 *申请退款页面
 */
public class RefuseActivity extends BaseActivity<IRefuseAtView, RefuseAtPresenter> implements IRefuseAtView {
    @BindView(R2.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R2.id.tv_tkName)
    TextView mTvTkName;
    @BindView(R2.id.tv_tkPrice)
    TextView mTvTkPrice;
    @BindView(R2.id.tv_tkAcount)
    TextView mTvTkAcount;
    @BindView(R2.id.tv_Acount)
    TextView mTvAcount;
    @BindView(R2.id.tv_Price)
    TextView mTvPrice;
    @BindView(R2.id.tv_one)
    TextView mTvOne;
    @BindView(R2.id.iv_one)
    ImageView mIvOne;
    @BindView(R2.id.tv_two)
    TextView mTvTwo;
    @BindView(R2.id.iv_two)
    ImageView mIvTwo;
    @BindView(R2.id.tv_three)
    TextView mTvThree;
    @BindView(R2.id.iv_three)
    ImageView mIvThree;
    //传过来的订单信息
    private MuseumOrderInfo mOrderInfo;
    //表明点击的退款原因
    private int mChaseReson = 1;
    @Override
    protected int initLayout() {
        return R.layout.museum_refuse_activity;
    }

    @Override
    protected void initView() {
        mToolbarTitle.setText("申请退款");
    }

    @Override
    protected void initData() {
        super.initData();
        // The extra is cast to MuseumOrderInfo. When it is absent, mOrderInfo stays null, no order
        // fields are filled in and no icon is set.
        if(getIntent()!=null){
             mOrderInfo=(MuseumOrderInfo)getIntent().getSerializableExtra("OrderInfo");
         }
        //展示订单信息，默认选中第一个退款原因
        if(mOrderInfo!=null){
            mTvTkName.setText(StringUtil.getString(mOrderInfo.getGoodsName()));
            // Concatenating with an empty string hands setText text; given an int, setText would
            // instead treat it as a string resource id.
            mTvTkPrice.setText(""+mOrderInfo.getUnitPrice());
            // For a ticket number of 3 this shows "x3" here and "共3张" in the total line.
            mTvTkAcount.setText("x"+ mOrderInfo.getTicketNumber());
            mTvAcount.setText("共"+mOrderInfo.getTicketNumber()+"张");
            mTvPrice.setText(""+mOrderInfo.getPayAmount());
            // Only the first icon is set here; the other two keep whatever the layout gives them,
            // and mChaseReson is set to match.
            mIvOne.setImageResource(R.mipmap.museum_icon_selected);
            mChaseReson=1;
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        setStatusBar(R.id.base_toorbar);
    }
    @Override
    protected RefuseAtPresenter createPresenter() {
        return new RefuseAtPresenter(this, this);
    }
    /**
     * One handler serves the back arrow, the three reason rows and the commit button, branching on
     * the clicked view's id.
     */
    @OnClick({R2.id.toolbar_left,R2.id.llt_one,R2.id.llt_two,R2.id.llt_three,R2.id.bt_commit})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.toolbar_left) {
            finish();
        } else if (view.getId() == R.id.llt_one) {
            // Each reason row sets mChaseReson to its own number, marks its own icon selected and
            // clears the other two. After any row click, exactly one icon shows as selected.
            mChaseReson=1;
            mIvOne.setImageResource(R.mipmap.museum_icon_selected);
            mIvTwo.setImageResource(R.mipmap.museum_icon_unselected);
            mIvThree.setImageResource(R.mipmap.museum_icon_unselected);
        }else if (view.getId() == R.id.llt_two) {
            mChaseReson=2;
            mIvOne.setImageResource(R.mipmap.museum_icon_unselected);
            mIvTwo.setImageResource(R.mipmap.museum_icon_selected);
            mIvThree.setImageResource(R.mipmap.museum_icon_unselected);

        }else if (view.getId() == R.id.llt_three) {
            mChaseReson=3;
            mIvOne.setImageResource(R.mipmap.museum_icon_unselected);
            mIvTwo.setImageResource(R.mipmap.museum_icon_unselected);
            mIvThree.setImageResource(R.mipmap.museum_icon_selected);
        }else if (view.getId() == R.id.bt_commit) {
            // Commit is refused with a toast when no order was passed in or the order has no id,
            // so no request is made.
            if(mOrderInfo==null||mOrderInfo.getOrderId()==null){
                ToastUtils.showShort("订单号不能为空");
            }else {
                String text="";
                // The reason sent is the displayed label of the chosen row, not its number.
                // mChaseReson only ever takes 1, 2 or 3 in this class, so text always comes from
                // one of the three labels.
                switch (mChaseReson) {
                    case 1:
                        text=mTvOne.getText().toString();
                        break;
                    case 2:
                        text=mTvTwo.getText().toString();
                        break;
                    case 3:
                        text=mTvThree.getText().toString();
                        break;
                }
                mPresenter.getApplyRefuseData(StringUtil.getString(mOrderInfo.getOrderId()),text);
            }

        }
    }

    /**
     * These three methods carry out the base view contract that RefuseAtPresenter uses to show
     * loading and errors.
     */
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
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRefuseSuc(MuseumOrderInfo Info) {
        // A null order leaves the screen as it is: the presenter has already hidden the dialog,
        // and no message is shown.
        if(Info!=null){
            //申请退款成功后通知更新订单数据
            Event event = new Event(6);
            event.setData(new UserCode(6));
            EventBusUtils.sendEvent(event);
            //跳转到订单详情界面
            Intent intent = new Intent(activity, PayDetailActivity.class);
            // The extras TradeId, Title and state are set for PayDetailActivity to read. The order
            // id goes through StringUtil.getString, as it does in the commit branch.
            intent.putExtra("TradeId", StringUtil.getString(Info.getOrderId()));
            intent.putExtra("Title", "订单确认");
            intent.putExtra("state", 22);
            startActivity(intent);
            // The detail screen is started first; only then do the collector's finishAll and this
            // activity's own finish run.
            ActivityCollector.finishAll();
            finish();
        }
    }
}
