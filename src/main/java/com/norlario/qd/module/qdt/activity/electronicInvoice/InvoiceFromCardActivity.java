/*
 * Lists a card's transactions that can still be invoiced, lets the user tick up to five of them
 * with a combined amount of at most 999.99, and passes the selection to
 * InvoiceInformationActivity. initView creates an empty list and adapter, then queryInvoicedRecord
 * fills the list from the server. The running total is kept as a decimal string in total. Row
 * taps, through onItemClickListen, and the select-all checkbox both update total and each item's
 * checked flag, and the footer amount is redrawn from total. The next button refuses to continue
 * while the total is zero.
 */
package com.norlario.qd.module.qdt.activity.electronicInvoice;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlario.qd.core.base.mvp.BaseHeaderActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.activity.order.adapter.ViewHolder;
import com.norlario.qd.module.qdt.api.QDTModule;
import com.norlario.qd.module.qdt.api.QDTWebCallBack;
import com.norlario.qd.module.qdt.bean.CanInvoiceItemInfo;
import com.norlario.qd.module.qdt.bean.QDTBase;
import com.norlario.qd.module.qdt.bean.api2.CanInvoiceItemList;
import com.norlario.qd.module.qdt.bean.api2.InvoiceInfo2;
import com.norlario.qd.module.qdt.utils.CommUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InvoiceFromCardActivity extends BaseHeaderActivity implements ViewHolder.OnItemClickListen {

    private InvoiceFromCardAdapter invoiceFromCardAdapter;
    /**
     * This list is shared with the adapter, so it is cleared and refilled in place and never
     * replaced.
     */
    private ArrayList<CanInvoiceItemInfo> canInvoiceItemInfos;
    /**
     * Held as a string and updated through CommUtils.add and subtract. It is parsed as a float
     * only for limit checks and display.
     */
    private String total = "0.00";

    @BindView(R.id.lv_information)
    ListView lvInformation;
    @BindView(R.id.checkbox_all_select)
    CheckBox checkboxAllSelect;
    @BindView(R.id.tv_money_num)
    TextView tvMoneyNum;
    /**
     * Counts rows ticked one by one, and the row-tap path refuses a sixth selection.
     */
    private int checkedNum = 0;

    /**
     * Received from the opening screen and passed on unchanged to the next step.
     */
    private List<InvoiceInfo2> invoiceHeaders;
    private String cardId;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int initLayout() {
        return R.layout.qdt_activity_invoice_from_card;
    }

    @Override
    public void initView() {
        setTitle(R.string.str_invoice_card);
        cardId = getIntent().getStringExtra("cardId");
        invoiceHeaders = (List<InvoiceInfo2>) getIntent().getSerializableExtra("invoiceHeaders");
        canInvoiceItemInfos = new ArrayList<>();
        tvMoneyNum.setText("0.00");
        invoiceFromCardAdapter = new InvoiceFromCardAdapter(this, canInvoiceItemInfos, this);
        lvInformation.setAdapter(invoiceFromCardAdapter);
        queryInvoicedRecord(cardId);
    }

    @OnClick({R.id.checkbox_all_select, R.id.bt_invoice_next})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.bt_invoice_next) {
            // A zero total means nothing is selected, so the user is asked to choose items first.
            if (Float.parseFloat(total) <= 0) {
                ToastUtils.showToast(this, R.string.str_please_check);
                return;
            }
            Intent intent = new Intent(this, InvoiceInformationActivity.class);
            intent.putExtra("cardId", cardId);
            intent.putExtra("invoiceHeaders", (Serializable) invoiceHeaders);
            intent.putExtra("total", total);
            // The whole list is sent, and each item carries its checked flag, so the next screen
            // gets both selected and unselected rows.
            intent.putParcelableArrayListExtra("canInvoiceItemInfos", canInvoiceItemInfos);
            startActivity(intent);
        } else if (id == R.id.checkbox_all_select) {
            // 这表示的是全选
            if (checkboxAllSelect.isChecked()) {
                // Select-all is refused when there are more than five items. This matches the
                // five-item cap used for single taps.
                if(canInvoiceItemInfos.size() > 5){
                    ToastUtils.showToast(this, R.string.str_pass_1000);
                    checkboxAllSelect.setChecked(false);
                    return;
                }
                String totalNumString = "0.00";
                for (CanInvoiceItemInfo info: canInvoiceItemInfos) {
                    totalNumString = CommUtils.add(totalNumString, info.getTxnAmt());
                }
                // Worked example: three items of 400.00, 400.00 and 250.00 add up to 1050.00,
                // which is above 999.99, so select-all is undone and total keeps its previous
                // value.
                if (Float.parseFloat(totalNumString) > 999.99) {
                    ToastUtils.showToast(this, R.string.str_pass_1000);
                    checkboxAllSelect.setChecked(false);
                    return;
                }
                // total is only replaced once both limits pass, so a refused select-all leaves the
                // footer and the flags unchanged.
                total = totalNumString;
                tvMoneyNum.setText(String.format("%.2f", Float.parseFloat(total)));
                for (int i = 0; i < canInvoiceItemInfos.size(); i++) {
                    canInvoiceItemInfos.get(i).setChecked(true);
                }
                invoiceFromCardAdapter.notifyDataSetChanged();
            } else {
                // Unchecking select-all clears every item and resets both the total and the count
                // to zero.
                total = "0.00";
                checkedNum = 0;
                tvMoneyNum.setText(String.format("%.2f", Float.parseFloat(total)));
                for (int i = 0; i < canInvoiceItemInfos.size(); i++) {
                    canInvoiceItemInfos.get(i).setChecked(false);
                }
                invoiceFromCardAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onItemClickListen(int position, View v) {
        // The item's current flag decides the direction: a ticked row is removed from the total,
        // and an unticked row is added to it.
        boolean isChecked = canInvoiceItemInfos.get(position).isChecked();
        if (isChecked) {
            checkedNum--;
            total = CommUtils.subtract(total, canInvoiceItemInfos.get(position).getTxnAmt());
        } else {
            // A refusal leaves the model unchanged, and notifyDataSetChanged redraws the rows from
            // that unchanged state.
            if (checkedNum == 5) {
                ToastUtils.showToast(this, R.string.str_pass_1000);
                invoiceFromCardAdapter.notifyDataSetChanged();
                return;
            }
            String totalSend = CommUtils.add(total, canInvoiceItemInfos.get(position).getTxnAmt());
            // Worked example: with 950.00 already selected, adding a 60.00 item gives 1010.00,
            // which is refused, so total stays 950.00.
            if (Float.parseFloat(totalSend) > 999.99) {
                ToastUtils.showToast(this, R.string.str_pass_1000);
                invoiceFromCardAdapter.notifyDataSetChanged();
                return;
            }
            total = totalSend;
            checkedNum++;
        }
        // The flag is flipped only after the limits pass, which keeps each item's flag in step
        // with total.
        canInvoiceItemInfos.get(position).setChecked(!isChecked);
        // Select-all is shown as checked only when every item is ticked, and one unticked item
        // clears it.
        refreshAllCheckState();
        tvMoneyNum.setText(String.format("%.2f", Float.parseFloat(total)));
    }

    /**
     * Scans until it finds the first unchecked item. An empty list leaves select-all checked.
     */
    private void refreshAllCheckState() {
        for (int i = 0; i < canInvoiceItemInfos.size(); i++) {
            if (!canInvoiceItemInfos.get(i).isChecked()) {
                checkboxAllSelect.setChecked(false);
                return;
            }
        }
        checkboxAllSelect.setChecked(true);
    }

    /**
     * The server expects the card id under the lowercase key "cardid".
     */
    private void queryInvoicedRecord(String cardId){
        Map<String, Object> params = new HashMap<>();
        params.put("cardid", cardId);
        showWaitingDialog();
        QDTModule.getInstance().queryInvoicedRecord(params, new QDTWebCallBack<QDTBase<CanInvoiceItemList>>() {
            @Override
            public void onSuccess(QDTBase<CanInvoiceItemList> canInvoiceItemListQDTBase) {
                hideWaitingDialog();
                // The old items are dropped before the new response is checked, so an empty
                // response leaves the list empty.
                canInvoiceItemInfos.clear();
                List<List<String>> caInvoiceItems = canInvoiceItemListQDTBase.getResult().getListArray();
                // Returns early when there are no rows, and in that case the adapter is not
                // notified and select-all visibility is left as it was.
                if (caInvoiceItems == null || caInvoiceItems.size() <= 0) return;
                for (List<String> list: caInvoiceItems) {
                    CanInvoiceItemInfo canInvoiceItemInfo = new CanInvoiceItemInfo();
                    // Each row is a list of strings read by position from 0 to 8, and a row with
                    // fewer than nine entries throws here.
                    canInvoiceItemInfo.setCenSeq(list.get(0));
                    canInvoiceItemInfo.setCardId(list.get(1));
                    canInvoiceItemInfo.setPosId(list.get(2));
                    canInvoiceItemInfo.setTxnTime(list.get(3));
                    canInvoiceItemInfo.setTxnType(list.get(4));
                    canInvoiceItemInfo.setCatalogCode(list.get(5));
                    canInvoiceItemInfo.setTaxRate(list.get(6));
                    canInvoiceItemInfo.setTxnAmt(list.get(7));
                    canInvoiceItemInfo.setTxnUnit(list.get(8));
                    canInvoiceItemInfos.add(canInvoiceItemInfo);
                }
                // Select-all stays visible only when five or fewer items are listed, since a
                // larger list could never pass the five-item limit.
                checkboxAllSelect.setVisibility(canInvoiceItemInfos.size() <= 5 ? View.VISIBLE : View.INVISIBLE);
                invoiceFromCardAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String code, String message) {
                hideWaitingDialog();
                ToastUtils.showShort(message);
            }
        });
    }

}
