/*
 * Shows the orders still waiting to be recharged for one card. The list is seeded from intent
 * extras and later refreshed from the server or from EventBus events. Tapping a row opens a bottom
 * popup that offers refund or top-up. A refund calls the server and then reloads the list. A
 * top-up remembers the order, posts events and opens the recharge dialog. Integer events handled
 * on the main thread reload the list, close dialogs, finish the screen or raise the
 * suspicious-transaction dialog, whose submit files an appeal for the remembered order.
 */
package com.norlario.qd.module.qdt.activity.zhangShangChong;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlario.qd.core.base.mvp.BaseHeaderActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.R2;
import com.norlario.qd.module.qdt.api.QDTModule;
import com.norlario.qd.module.qdt.api.QDTWebCallBack;
import com.norlario.qd.module.qdt.bean.MessageEventInfo;
import com.norlario.qd.module.qdt.bean.QDTBase;
import com.norlario.qd.module.qdt.bean.api2.OrderInfoList;
import com.norlario.qd.module.qdt.constant.EventCode;
import com.norlario.qd.module.qdt.business.ZSCOrderBusiness;
import com.norlario.qd.module.qdt.dialog.SuspiciouTransationDialog;
import com.norlario.qd.module.qdt.dialog.TopingCheoseView2;
import com.norlario.qd.module.qdt.dialog.ZSCRechargeDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QDTWaitRechargeOrderListActivity extends BaseHeaderActivity{

    @BindView(R2.id.wait_recharge_list_lv)
    ListView lvCdbListviw;
    @BindView(R2.id.no_wait_recharge_list)
    protected RelativeLayout    mHaventRechargeLayout;

    /**
     * Order last chosen for top-up; orderAppealTask reads it, so an appeal made before any top-up
     * only shows the error toast.
     */
    private OrderInfoList.OrderInfo           mOrder;
    /**
     * The same list object is handed to the adapter and is only ever cleared and refilled in
     * place, each time followed by notifyDataSetChanged.
     */
    private ArrayList<OrderInfoList.OrderInfo> mOrderInfoData;
    private QDTWaitRechargeAdapter             mRechargeAdapter;
    /**
     * Card id from the intent, passed to both the order query and the refund request.
     */
    private String                             mCardID;
    private SuspiciouTransationDialog          mSuspiciouTransactionDialog;
    private ZSCRechargeDialog                  mRechargeDialog;
    private boolean                            mIsCardTopup = true;
    private TopingCheoseView2                  topingCheoseView;  // 待充值点击弹出
    private ZSCOrderBusiness                   mOrderBusiness;







    public void initView(){

        setTitle("待充值订单");
        mOrderBusiness = ZSCOrderBusiness.getInstance(this);
        // Needed for the @Subscribe handlers below to receive events; onDestroy undoes it.
        EventBus.getDefault().register(this);

        mOrderInfoData = new ArrayList<>();
        mCardID        = getIntent().getStringExtra("mCardID");
        mIsCardTopup = getIntent().getBooleanExtra("mIsCardTopup",true);
        // The extra is read as a serializable list and its items are copied into mOrderInfoData
        // before the adapter is built.
        List<OrderInfoList.OrderInfo> mOrderInfoData2 = (List<OrderInfoList.OrderInfo>) getIntent().getSerializableExtra("mOrderInfoData");
        mOrderInfoData.addAll(mOrderInfoData2);
        mRechargeAdapter = new QDTWaitRechargeAdapter(this, mOrderInfoData);
        lvCdbListviw.setAdapter(mRechargeAdapter);
        lvCdbListviw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(mOrderInfoData == null) return;//未支付订单列表为空

                // The click position indexes mOrderInfoData directly, so the rows must stay in the
                // same order as this list.
                OrderInfoList.OrderInfo orderInfo = mOrderInfoData.get(position);
                if(orderInfo == null) return;

                showMyDialog(orderInfo);
            }
        });
    }




    /**
     * 点击弹出原生dialog  进行退款，充值功能
     */
    private void showMyDialog(OrderInfoList.OrderInfo orderInfo){
        topingCheoseView = new TopingCheoseView2(this, new TopingCheoseView2.onRefundSubmitListener() {
            @Override
            public void refund(OrderInfoList.OrderInfo orderInfo) {
                // A refund is sent only when pay type and status are both non-empty, and it is
                // keyed by the order's pay serial number.
                if (orderInfo == null || TextUtils.isEmpty(orderInfo.getPayType()) || TextUtils.isEmpty(orderInfo.getStatus()))
                    return;
                refundOrder(orderInfo.getPaySeriaNo());
            }
        }, new TopingCheoseView2.ontopupSubmitListener() {
            @Override
            public void topup(OrderInfoList.OrderInfo orderInfo) {
                if(orderInfo == null) return;

                // Stored before the events are posted so that a later appeal from the
                // suspicious-transaction dialog refers to this order.
                mOrder = orderInfo;
                // Posts event codes 100 and 7 with the order, pauses 500 ms, shows the recharge
                // dialog, then posts code 6 with the order; the dialog opens between the second
                // and third posts.
                MessageEventInfo eventInfo = new MessageEventInfo(100,mOrder);
                EventBus.getDefault().post(eventInfo);

                MessageEventInfo eventInfo2 = new MessageEventInfo(7,orderInfo);
                EventBus.getDefault().post(eventInfo2);
                try {
                    // Blocks the calling thread for half a second before the dialog is shown.
                    Thread.sleep(500);
                }catch (InterruptedException e){
                    e.printStackTrace();
                }
                showRechargeDialog();
                MessageEventInfo eventInfo3 = new MessageEventInfo(6,orderInfo);
                EventBus.getDefault().post(eventInfo3);
            }
        },orderInfo);
        // The popup is anchored to the frame_parent view and placed at the bottom, horizontally
        // centred, with no offset.
        topingCheoseView.showAtLocation((View) findViewById(R.id.frame_parent),Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }





    @OnClick(R2.id.back)
    public void onViewClicked() {
        finish();
    }





    private void queryUnPayOrder() {//待支付的订单
        // Requests this card's orders with the filter arguments "4,5" and "0"; success and failure
        // both end in setOrderInfoList, and failure passes null so the empty-state layout appears.
        QDTModule.getInstance().queryOrderList("4,5", "0", mCardID, new QDTWebCallBack<QDTBase<OrderInfoList>>() {
            @Override
            public void onSuccess(QDTBase<OrderInfoList> qdtAction) {

                //更新未支付订单列表
                OrderInfoList orderInfoList = qdtAction.getResult();
                setOrderInfoList(orderInfoList.getSerias());
            }

            @Override
            public void onFailure(String errCode, String msg) {

                //更新未支付订单列表
                setOrderInfoList(null);
            }
        });
    }




    @Override
    protected int initLayout() {
        return R.layout.qdt_waiting_recharge_order_list;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    // 接收所有Integer类型的事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResponseEvent(Integer messageEvenInfo) {
        // Codes other than the five below are ignored.
        switch (messageEvenInfo){
            // Hides the waiting dialog and reloads the orders from the server.
            case EventCode.EVENT_WAIRTE_RECHARGE:
                hideWaitingDialog();
                queryUnPayOrder();
                break;
            case EventCode.EVENT_DISMISS_DIALOG: //关闭充值弹窗页面
                dismissRechargeDialog();
                break;
            // A successful recharge closes the dialog and leaves this screen.
            case EventCode.EVENT_CARD_RECHARGE_SUCCESS:
                dismissRechargeDialog();
                finish();
                break;
            case EventCode.EVENT_CARD_RECHARGE_APEAL://交易可疑
                showSuspiciouDialog();
                break;
            case EventCode.EVENT_FINISH_WAITE_ACTIVITY:
                finish();
                break;
        }
    }

    //订单列表更新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onListEvent(ArrayList<OrderInfoList.OrderInfo> mOrderList) {
        // A null or empty list is ignored here, so this path never empties the list or shows the
        // placeholder, unlike setOrderInfoList.
        if (mOrderList != null && mOrderList.size() > 0){
            mOrderInfoData.clear();
            mOrderInfoData.addAll(mOrderList);
            mRechargeAdapter.notifyDataSetChanged();
        }
    }



    /**
     * Always clears first. Three orders make the list visible and hide the placeholder; null or
     * zero orders hide the list and show the placeholder.
     */
    private void setOrderInfoList(List<OrderInfoList.OrderInfo> orderInfos) {//订单刷新

        mOrderInfoData.clear();
        if (orderInfos != null && orderInfos.size() > 0) {
            mOrderInfoData.addAll(orderInfos);
            mHaventRechargeLayout.setVisibility(View.GONE);
            lvCdbListviw.setVisibility(View.VISIBLE);
        }else {
            mHaventRechargeLayout.setVisibility(View.VISIBLE);
            lvCdbListviw.setVisibility(View.GONE);
        }

        mRechargeAdapter.notifyDataSetChanged(); //待充值订单列表
    }





    private void dismissRechargeDialog() {
        // Skips dialog work once the activity is finishing.
        if (isFinishing()) return;
        if(mRechargeDialog != null && mRechargeDialog.isShowing()){
            mRechargeDialog.dismiss();
        }
    }

    private void showRechargeDialog() {//充值弹窗展示
        if (isFinishing()) return;
        // A showing dialog is dismissed and the same lazily created instance is shown again, so at
        // most one recharge dialog exists.
        dismissRechargeDialog();
        if (mRechargeDialog == null) mRechargeDialog = new ZSCRechargeDialog(this);
        mRechargeDialog.show();
    }


    public void showSuspiciouDialog()
    {
        if (isFinishing()) return;
        // Closes the recharge dialog first so the two dialogs do not stack.
        dismissRechargeDialog();
        // Created once: the first call shows it right after creating it, and later calls show it
        // only if it is not already visible.
        if(mSuspiciouTransactionDialog == null)
        {
            mSuspiciouTransactionDialog = new SuspiciouTransationDialog(this, new SuspiciouTransationDialog.onSubmitListener() {
                @Override
                public void onSubmit(String content) {
                    // The submitted content text is not used; the appeal is sent for mOrder.
                    mSuspiciouTransactionDialog.dismiss();
                    orderAppealTask();
                }
            });
            mSuspiciouTransactionDialog.show();
        }else if(!mSuspiciouTransactionDialog.isShowing()){
            mSuspiciouTransactionDialog.show();
        }
    }
    private void orderAppealTask() {
        if (mOrder == null) {
            // Uses the fully qualified ToastUtils because the imported name refers to the core
            // ToastUtils class.
            com.blankj.utilcode.util.ToastUtils.showShort("信息异常请重试");
            return;
        }
        showWaitingDialog();
        QDTModule.getInstance().appealRecharge(mOrder.getPaySeriaNo(), new QDTWebCallBack<QDTBase<QDTBase.QDTCode>>() {
            @Override
            public void onSuccess(QDTBase<QDTBase.QDTCode> qdtAction) {
                hideWaitingDialog();
                // On success it tells other screens via EVENT_WAIRTE_RECHARGE_HOME, shows a toast
                // and reloads the list.
                EventBus.getDefault().post(new MessageEventInfo(EventCode.EVENT_WAIRTE_RECHARGE_HOME));
                com.blankj.utilcode.util.ToastUtils.showShort("申诉已提交,请耐心等待");
                queryUnPayOrder();
            }

            @Override
            public void onFailure(String errCode, String msg) {
                hideWaitingDialog();
                com.blankj.utilcode.util.ToastUtils.showShort(msg);
            }
        });
    }


    /*******************************************退款**********************************************/

    private void refundOrder(String orderSeriaNo) {
        // Both callbacks hide this waiting dialog; only success reloads the list and notifies the
        // home screen.
        showWaitingDialog("退款中...");
        QDTModule.getInstance().orderRefund(orderSeriaNo, mCardID, new QDTWebCallBack<QDTBase<QDTBase.QDTCode>>() {
            @Override
            public void onSuccess(QDTBase<QDTBase.QDTCode> qdtAction) {
                hideWaitingDialog();
                ToastUtils.showShort("退款成功");
                queryUnPayOrder();
                EventBus.getDefault().post(new MessageEventInfo(EventCode.EVENT_WAIRTE_RECHARGE_HOME));
            }

            @Override
            public void onFailure(String errCode, String msg) {
                hideWaitingDialog();
                ToastUtils.showShort(msg);
            }
        });
    }
}
