/*
 * Lists order consumption records in a dialog with a record count and a close icon. The
 * constructor only stores the context and the list. onCreate inflates the layout, binds the
 * annotated views through ButterKnife, fills the count label, hands the list to
 * OrderConsuItemAdapter and installs the view as content.
 */
package com.norlario.qd.module.qdt.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.R2;
import com.norlario.qd.module.qdt.activity.device.OrderConsuItemAdapter;
import com.norlario.qd.module.qdt.bean.OrderConsumptionInfo;

import java.util.List;

public class ListOrderDialog extends Dialog {

    @BindView(R2.id.win_prompt_xiaofei_list)
    protected ListView contentView;

    @BindView(R2.id.card_payed_and_cardid_ll)
    protected TextView oderNum;

    @BindView(R2.id.cancel_img)
    ImageView cancelImg;

    protected View view;
    Context context;

    private OrderConsuItemAdapter orderPayedItemAdapter;

    private List<OrderConsumptionInfo> orderPayed;

    /**
     * orderPayed must be non-null, because onCreate reads its size. The list is kept by reference,
     * not copied.
     */
    public ListOrderDialog(Context context, List<OrderConsumptionInfo> orderPayed) {
        super(context, R.style.promptDialog);
        this.context = context;
        this.orderPayed = orderPayed;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.qdt_dialog_order_xiaofei_list, null);
        // Binding has to happen before the bound fields are used below, or they are still null.
        ButterKnife.bind(this, view);
        // Text reads "共 N 笔交易记录", where N is the number of records passed in.
        oderNum.setText("共 " + orderPayed.size() + " 笔交易记录");
        cancelImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        orderPayedItemAdapter = new OrderConsuItemAdapter(context, orderPayed);
        contentView.setAdapter(orderPayedItemAdapter);
        ButterKnife.bind(this, view);
        setContentView(view);
    }
}
