/*
 * Shows one order's action buttons and runs the chosen action against the merchant API. A tapped
 * button's tag gives its operation: cancel first opens a bottom confirmation popup, and any other
 * operation is posted at once. A post shows a loading dialog. If it succeeds, the order detail is
 * fetched again and the refreshed order is reported to the listener with status true. If it fails,
 * the original order and the server message are reported with status false. The position given at
 * construction is echoed in every report.
 */
package com.welrator.coband.my.trader.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.welrator.coband.R;
import com.welrator.coband.my.trader.bean.OrderResponse;
import com.welrator.coband.net.api.AppMerchantModule;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;

public class TradeOrderOptionsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private OrderResponse orderResponse;
    /**
     * Stays 0 when the one-argument constructor is used.
     */
    private int position;
    private OnOptionFinishedListener mOnOptionFinishedListener;

    public TradeOrderOptionsAdapter(OrderResponse item) {
        super(R.layout.item_trader_order_options);
        this.orderResponse=item;
    }

    public TradeOrderOptionsAdapter(int adapterPosition, OrderResponse item) {
        super(R.layout.item_trader_order_options);
        this.position=adapterPosition;
        this.orderResponse=item;

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView mTvCommit = helper.getView(R.id.tv_commit);
        // The click handler reads the tag, not the bound item, so a reused button acts on the
        // operation of its current binding.
        mTvCommit.setTag(item);
        // Cancel gets its own background and text color, while the five other actions share the
        // commit style. A string outside these six gets no text or style set here.
        switch (item) {
            case "accept":
                mTvCommit.setText("确认接单");
                mTvCommit.setBackgroundResource(R.drawable.bg_trader_order_commit);
                mTvCommit.setTextColor(0xff2169ff);
                break;
            case "confirmSend":
                mTvCommit.setText("确认送达");
                mTvCommit.setBackgroundResource(R.drawable.bg_trader_order_commit);
                mTvCommit.setTextColor(0xff2169ff);
                break;
            case "confirmGetBySelf":
                mTvCommit.setText("确认自提");
                mTvCommit.setBackgroundResource(R.drawable.bg_trader_order_commit);
                mTvCommit.setTextColor(0xff2169ff);
                break;
            case "callForPayment":
                mTvCommit.setText("催付款");
                mTvCommit.setBackgroundResource(R.drawable.bg_trader_order_commit);
                mTvCommit.setTextColor(0xff2169ff);
                break;
            case "queryPayResult":
                mTvCommit.setText("支付结果");
                mTvCommit.setBackgroundResource(R.drawable.bg_trader_order_commit);
                mTvCommit.setTextColor(0xff2169ff);
                break;
            case "cancel":
                mTvCommit.setText("取消订单");
                mTvCommit.setBackgroundResource(R.drawable.bg_trader_order_commit_un);
                mTvCommit.setTextColor(0xff757575);
                break;
        }
        mTvCommit.setOnClickListener(v -> {
            String operation = (String) v.getTag();
            Log.d("MyLog", operation);

            // Cancel needs confirmation, so this branch only opens the popup. The popup's confirm
            // button later calls postOrgOperation with cancel.
            switch (operation) {
                case "cancel":
                    CancelPopup cancelPopup = new CancelPopup(mContext);
                    new XPopup.Builder(mContext)
                            .hasShadowBg(true)
                            .moveUpToKeyboard(false)
                            .asCustom(cancelPopup).show();
                    break;
                default:
                    postOrgOperation(operation);
                    break;
            }
        });
    }
    private void postOrgOperation(String operation) {

        // The loading dialog shown here is dismissed on every path: after the detail fetch, or
        // directly when the post fails.
        LoadingDiaLogUtils.showLoadingDialog(mContext);
        AppMerchantModule.getInstance().postOrgOperation(operation, orderResponse.getOrderId(), new BaseHttpObserver<BaseResBean<String>>() {
            @Override
            public void onSuccess(BaseResBean<String> data) {
                getDetailData(operation, orderResponse.getOrderId());
            }

            @Override
            public void onFailure(int code, String message) {
                // A failure callback that carries code 200 is handled like a success and goes on
                // to fetch the detail again.
                if (code==200){
                    getDetailData(operation, orderResponse.getOrderId());
                }else {
                    LoadingDiaLogUtils.dismisDialog();
                    // Reports the failure with the order as it was before the action, since no
                    // refreshed order exists.
                    if (mOnOptionFinishedListener!=null)mOnOptionFinishedListener.onOptionFinished(false,position, operation,orderResponse,message);
                }
            }
        });

    }

    /**
     * Fetches the order after an action so that the listener receives the order's new state.
     */
    public void getDetailData(String operation, String orderId) {
        AppMerchantModule.getInstance().getOrgOrderDetail( orderId, new BaseHttpObserver<BaseResBean<OrderResponse>>() {
            @Override
            public void onSuccess(BaseResBean<OrderResponse> data) {
                LoadingDiaLogUtils.dismisDialog();
                if (mOnOptionFinishedListener!=null)mOnOptionFinishedListener.onOptionFinished(true,position, operation,data.getResult(),"");
            }

            @Override
            public void onFailure(int code, String message) {
                LoadingDiaLogUtils.dismisDialog();
            }
        });
    }

    public OnOptionFinishedListener getOnOptionFinishedListener() {
        return mOnOptionFinishedListener;
    }

    public void setOnOptionFinishedListener(OnOptionFinishedListener onOptionFinishedListener) {
        mOnOptionFinishedListener = onOptionFinishedListener;
    }

    /**
     * status is true only after a successful post and detail fetch. In that case orderResponse is
     * the refreshed order and msg is empty. Otherwise orderResponse is the original order and msg
     * is the server message.
     */
    public interface OnOptionFinishedListener{
        void onOptionFinished(boolean status,int position, String operation, OrderResponse orderResponse, String msg);
    }
    /**
     * Declared as an inner class so that its confirm button can call this adapter's
     * postOrgOperation for the current order.
     */
    public class CancelPopup extends BottomPopupView {
        TextView tv_confirm, tv_cancel;
        public CancelPopup(@NonNull Context context) {
            super(context);
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            tv_confirm =findViewById(R.id.tv_confirm);
            tv_cancel = findViewById(R.id.tv_cancel);
            tv_confirm.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Confirm is the only path out of the popup that sends the cancel operation.
                    // tv_cancel just dismisses.
                    postOrgOperation("cancel");
                    CancelPopup.this.dismiss();
                }
            });
            tv_cancel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    CancelPopup.this.dismiss();
                }
            });
        }

        @Override
        protected void onDismiss() {
            super.onDismiss();

        }
        // 返回自定义弹窗的布局
        @Override
        protected int getImplLayoutId() {
            // Supplies the popup's layout, which must contain tv_confirm and tv_cancel for
            // onCreate to find them.
            return R.layout.dialog_trader_order_cancel;
        }
    }

}
