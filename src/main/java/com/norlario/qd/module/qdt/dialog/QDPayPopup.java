/*
 * Bottom popup that shows an amount and a list of pay methods, and reports the chosen method's
 * code to a listener. onCreate builds a two-row list with WeChat selected first and binds it
 * through EasyAdapter. Tapping a row marks only that row selected and copies its payType into the
 * popup. The button then passes that code to OnGetPayTypeListener.pay and dismisses.
 */
package com.norlario.qd.module.qdt.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norlario.qd.module.qdt.R;
import com.lxj.easyadapter.EasyAdapter;
import com.lxj.easyadapter.MultiItemTypeAdapter;
import com.lxj.easyadapter.ViewHolder;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.lxj.xpopup.widget.VerticalRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class QDPayPopup extends BottomPopupView {
    TextView pay_amount;
    Button qdt_recharge_btn;
    VerticalRecyclerView recyclerView;
    private EasyAdapter<QDRechargeTypeBean> commonAdapter;
    public OnGetPayTypeListener listener;
    /**
     * Shown as given with "元" appended, so the caller supplies the amount already formatted.
     */
    private String payAmount;

    /**
     * Starts as WXPAY to match the WeChat row, which is built selected, and changes only when a
     * row is tapped.
     */
    private int payType=WXPAY;

    /**
     * Pay-method codes stored in each row and passed to the listener as they are.
     */
    private static final int WXPAY=1;
    private static final int ZFBPAY=2;
    private static final int JDPAY=3;


    @Override
    protected int getImplLayoutId() {
        return R.layout.qdt_dialog_recharge_type_home;
    }

    public QDPayPopup(@NonNull Context context, OnGetPayTypeListener listener,String payAmount) {
        super(context);
        this.listener = listener;
        this.payAmount=payAmount;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        recyclerView = findViewById(R.id.recyclerView_qd_home);
        qdt_recharge_btn = findViewById(R.id.qdt_recharge_btn);
        pay_amount=findViewById(R.id.recharge_amount_tv);
        pay_amount.setText(payAmount+"元");
        // The click listener captures this list and edits the same row objects the adapter binds.
        final List<QDRechargeTypeBean> list = new ArrayList<>();
        list.add(new QDRechargeTypeBean(R.mipmap.qdt_icon_wechat, "微信支付", true,WXPAY));
        list.add(new QDRechargeTypeBean(R.mipmap.qdt_icon_zhifubao, "支付宝支付", false,ZFBPAY));
        commonAdapter = new EasyAdapter<QDRechargeTypeBean>(list, R.layout.qdt_item_qd_recharge_type) {
            @Override
            protected void bind(ViewHolder holder, QDRechargeTypeBean bean, int position) {
                holder.setText(R.id.tv_qd_item_recharge_type, bean.getName());
                holder.setImageResource(R.id.img_qd_item_recharge_type, bean.getIcon());
                // Each bind picks the filled or empty check icon from the bean's selected flag.
                if (bean.getSelected()) {
                    holder.setImageResource(R.id.cb_qd_item_recharge_type, R.drawable.qdt_icon_selected);
                } else {
                    holder.setImageResource(R.id.cb_qd_item_recharge_type, R.drawable.qdt_icon_unselected);
                }
            }
        };
        qdt_recharge_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before dismiss with the last selected code, or WXPAY if no row
                // was tapped, and it must be non-null.
                listener.pay(payType);
                QDPayPopup.this.dismiss();
            }
        });
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.SimpleOnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Every row is rewritten on each tap so exactly one stays selected, then the whole
                // list is rebound to redraw both check icons.
                for (int i = 0; i < list.size(); i++) {
                    if (i == position) {
                        list.get(i).setSelected(true);
                    }else {
                        list.get(i).setSelected(false);
                    }
                }
                payType=list.get(position).getPayType();
                commonAdapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(commonAdapter);

    }

    @Override
    protected int getMaxHeight() {
        // Caps the popup at 85% of the window height, so a 2000-pixel window allows 1700.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .85f);
    }




    public interface OnGetPayTypeListener {
        void pay(int payType);
    }

    public static class QDRechargeTypeBean {
        private int icon;
        private String name;
        private Boolean selected = false;
        private int payType;

        /**
         * This constructor leaves payType at 0, which equals none of the popup's codes.
         */
        public QDRechargeTypeBean(int icon, String name, Boolean selected) {
            this.icon = icon;
            this.name = name;
            this.selected = selected;
        }

        public QDRechargeTypeBean(int icon, String name, Boolean selected,int payType) {
            this.icon = icon;
            this.name = name;
            this.selected = selected;
            this.payType=payType;
        }

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public int getIcon() {
            return icon;
        }

        public void setIcon(int icon) {
            this.icon = icon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Boolean getSelected() {
            return selected;
        }

        public void setSelected(Boolean selected) {
            this.selected = selected;
        }

    }

}
