/*
 * Shows one coupon's detail and sends the receive button to a destination chosen by the coupon's
 * ticket type. onResume re-reads ticketId from the intent and calls ticketDetail on every resume,
 * and the receive button does nothing while mTicketResult is null. The activity registers with
 * EventBus in initView and unregisters in onDestroy; in between, an event with code 9001 calls
 * ticketActivation with the coupon's id. Back finishes the activity.
 */
package com.welrator.coband.qdScore.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrator.coband.R;
import com.welrator.coband.qdScore.bean.TicketResult;
import com.welrator.coband.qdScore.widget.TicketJihuoPopup;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.base.eventbus.Event;
import com.norlario.qd.core.base.eventbus.EventBusUtils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.MenuTab;
import com.lxj.xpopup.XPopup;

import org.greenrobot.eventbus.Subscribe;

/**
 * 优惠券详情
 */
public class MyQuanDetailActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_ticket)
    TextView tv_ticket;
    @BindView(R.id.tv_explain)
    TextView tv_explain;
    @BindView(R.id.tv_receive)
    TextView tv_receive;
    /**
     * Taken from the "ticketId" intent extra on each resume; it is null when the extra is absent.
     */
    private String ticketId;
    /**
     * Coupon data that every receive branch and the 9001 event read; while null the receive button
     * returns early.
     */
    TicketResult mTicketResult;

    @Override
    protected void initView() {
        setStatusBar(R.id.title_header);
        title.setText("优惠券详情");
        // Paired with the unregister in onDestroy; without this, onMyRefreshEvent receives no
        // events.
        EventBusUtils.register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (getIntent() != null) {
            ticketId = getIntent().getStringExtra("ticketId");
        }
        // Runs on every resume, not just the first, so coming back to the screen requests the
        // detail again.
        ticketDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @OnClick({R.id.back, R.id.tv_receive})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_receive:
                // Every branch below reads mTicketResult, so a tap before it is set is ignored.
                if (mTicketResult == null) {
                    return;
                }
                // Types 1 and 3 share one branch; any type outside 1 to 5 matches no case and the
                // tap does nothing.
                switch (mTicketResult.getTicketType()) {
                    //跳转第三方
                    case 1:
                    case 3:
                        // Copies the coupon's app fields into a MenuTab, so the coupon itself
                        // decides where ARouterUtils navigates.
                        MenuTab mMenuTab = new MenuTab();
                        mMenuTab.setAppId(mTicketResult.getAppId());
                        mMenuTab.setAndroidGoPage(mTicketResult.getAndroidGoPage());
                        mMenuTab.setAppType(mTicketResult.getAppType());
                        mMenuTab.setAddToorbar(mTicketResult.getAddToolBar());
                        mMenuTab.setAppName(mTicketResult.getAppName());
                        mMenuTab.setAppStartUrl(mTicketResult.getH5Url());
                        ARouterUtils.navigation(mMenuTab, this);
                        break;
                    case 2://跳二维码页面
                        MenuTab mMenuTab1 = new MenuTab();
                        // Unlike types 1 and 3, this target is fixed and takes nothing from the
                        // coupon.
                        mMenuTab1.setAppType(0);
                        //自定义原生页面跳转，
                        mMenuTab1.setAndroidGoPage("/ReactNative/QDTQRCodeActivity");
                        mMenuTab1.setAppStartUrl("QrCodeMainPage");
                        ARouterUtils.navigation(mMenuTab1, this);
                        break;
                    case 4://跳激活券弹窗
                        // Type 4 opens a popup built from the coupon; the shadow background is on
                        // and the popup stays put when the keyboard opens.
                        TicketJihuoPopup ticketJihuoPopup = new TicketJihuoPopup(mTicketResult, this);
                        new XPopup.Builder(this)//弹窗不随软键盘上移
                                .hasShadowBg(true)
                                .moveUpToKeyboard(false)
                                .asCustom(ticketJihuoPopup)
                                .show();
                        break;
                    case 5://传id跳详情
                        Bundle bundle = new Bundle();
                        // The bus ticket id is passed under the key "TradeId" to the payment
                        // detail route.
                        bundle.putString("TradeId", mTicketResult.getBusTicketId());
                        ARouterUtils.navigation("/module_museum/mspay/paydetail/PayDetailActivity", bundle);
                        break;
                }
                break;
        }
    }

    @Subscribe
    public void onMyRefreshEvent(Event event) {
        // Only code 9001 is handled; every other event code is ignored.
        switch (event.getCode()) {
            case 9001:
                //刷新激活券
                ticketActivation(String.valueOf(mTicketResult.getId()));
                break;
        }
    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_my_quan_detail_layout;
    }


    public void ticketDetail() {
    }

    private void ticketActivation(String id) {
    }
}
