/*
 * Lists a card's invoice history for a date range, which defaults to the last 90 days. The user
 * can pick a new range in a date picker whose wheels are clamped to that 90-day window and to
 * today. The card id arrives as the "id" intent extra and is reused for every query. Dates are
 * kept as yyyy-MM-dd in startDate and endDate and have their hyphens stripped before being sent to
 * invoiceQuery. Results replace the contents of itemInfos, which the adapter shares, and tapping a
 * row opens ServiceActivity with that record.
 */
package com.norlario.qd.module.qdt.activity.electronicInvoice;

import android.content.Intent;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlario.qd.core.base.mvp.BaseHeaderActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.activity.authorize.ServiceActivity;
import com.norlario.qd.module.qdt.api.QDTModule;
import com.norlario.qd.module.qdt.api.QDTWebCallBack;
import com.norlario.qd.module.qdt.bean.QDTBase;
import com.norlario.qd.module.qdt.bean.TicketHistoryItemInfo;
import com.norlario.qd.module.qdt.bean.api2.TickeHistoryList;
import com.norlario.qd.module.qdt.dialog.BasePopupWindow;
import com.norlario.qd.module.qdt.dialog.DatePickerView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InvoiceHistoryActivity extends BaseHeaderActivity {

    /**
     * The adapter is built over this same list object, so clearing and refilling it and then
     * calling notifyDataSetChanged is how the list view updates.
     */
    private List<TicketHistoryItemInfo> itemInfos;
    private TicketHistoryAdapter adapter;
    protected DatePickerView datePV;

    private String startDate;
    private String endDate;
    /**
     * Pattern shared by startDate, endDate and the values the picker reports. compareDate parses
     * with the same pattern.
     */
    private SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");

    @BindView(R.id.lv_invoice_history)
    ListView lvInvoiceHistory;
    @BindView(R.id.ll_no_invoice)
    LinearLayout llNoInvoice;
    /**
     * Card id from the intent. It is sent as "cardid" both in the initial query and in every
     * picker submit.
     */
    private String id_2;

    // Used only to post delayed picker updates
    private BaseHeaderActivity.StaticHandler staticHandler = new BaseHeaderActivity.StaticHandler(this,
            new BaseHeaderActivity.MyHandlerMessageInterface() {
                @Override
                public void onHandlerMessage(Message message) {
                }
            });


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int initLayout() {
        return R.layout.qdt_activity_invoice_history;
    }

    @Override
    public void initView() {
        setTitle(R.string.str_invoice_history);

        rightBaseBtn3.setVisibility(View.VISIBLE);
        rightBaseText.setText(R.string.str_choose_time);

        itemInfos = new ArrayList<>();
        adapter = new TicketHistoryAdapter(this, itemInfos);
        lvInvoiceHistory.setAdapter(adapter);
        id_2 = getIntent().getStringExtra("id");

        endDate = df.format(new Date());
        // The initial range runs from 90 days ago through today. The query receives both dates
        // with hyphens removed, so the server gets eight-digit values.
        startDate = getBeforeNinth();

        // idNo is always sent empty from this screen.
        invoiceQuery(id_2, "", startDate.replace("-", ""), endDate.replace("-", ""));


    }

    @Override
    protected void initListener() {
        super.initListener();
        rightBaseBtn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each time the picker opens, the range is reset to the default window, discarding
                // any range chosen earlier.
                endDate = df.format(new Date());
                startDate = getBeforeNinth();
                showTime();
            }
        });

        lvInvoiceHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(InvoiceHistoryActivity.this, ServiceActivity.class);
                // The clicked position indexes itemInfos directly. The record is passed whole as
                // the "info" extra.
                intent.putExtra("info", itemInfos.get(position));
                startActivity(intent);


            }
        });

    }

    @OnClick({R.id.btn_goto_invoice})
    public void onClick(View view) {
        if (view.getId() == R.id.btn_goto_invoice) {
            startActivity(new Intent(this, InvoiceFromCardActivity.class));
            // finish removes the history screen, so backing out of the invoice screen does not
            // return here.
            finish();
        }
    }

    private void showTime() {
        datePV = new DatePickerView(this, new BasePopupWindow.onSubmitListener() {
            @Override
            public void onSubmit( String value) {
                // The submitted value is ignored; the query uses the startDate and endDate fields,
                // which onWheelRoll has already kept within bounds.
                invoiceQuery(id_2, "", startDate.replace("-", ""), endDate.replace("-", ""));
            }
        }, startDate, new DatePickerView.onStartEndListener() {
            @Override
            public void onStartEnd(int value) {
                // Value 1 re-selects the stored start date and value 2 the stored end date, each
                // with offset 0.
                if (value == 1) {
                    updateTime(startDate, 0);
                } else if (value == 2) {
                    updateTime(endDate, 0);
                }
            }
        }, new DatePickerView.onWheelRollListener() {
            @Override
            public void onWheelRoll(String value, int which, int off) {
                // A rolled start earlier than 90 days ago or later than endDate is not stored; the
                // wheel is pushed back to the violated bound instead. For example, rolling the
                // start to 100 days ago makes compareDate return -1 against the 90-day bound, so
                // the picker resets to that bound and startDate keeps its old value.
                if (which == 1) {
                    if (compareDate(value, getBeforeNinth()) == -1) {
                        updateTime(getBeforeNinth(), off);
                    } else if (compareDate(endDate, value) == -1) {
                        updateTime(endDate, off);
                    } else {
                        startDate = value;
                    }
                } else if (which == 2) {
                    // The end date is clamped the same way: it may not fall before startDate or
                    // after today.
                    if (compareDate(value, startDate) == -1) {
                        updateTime(startDate, off);
                    } else if (compareDate(df.format(new Date()), value) == -1) {
                        updateTime(df.format(new Date()), off);
                    } else {
                        endDate = value;
                    }
                }
            }
        });
        datePV.showStartEnd();
        datePV.showAtLocation((View) findViewById(R.id.lv_invoice_history), Gravity.CENTER, 0, 0);

    }

    /**
     * The reset runs 1000 ms later through staticHandler. datePV is read when the Runnable runs,
     * so the picker current at that moment is the one updated.
     */
    private void updateTime(final String time, final int tag) {
        staticHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                datePV.setSelectedData(time, tag);
            }
        }, 1000);

    }

    /**
     * Returns 1, 0 or -1 as date1 is after, equal to or before date2, at day precision. If either
     * string fails to parse, the exception is printed and 0 is returned, so onWheelRoll falls
     * through to accepting the value.
     */
    public int compareDate(String date1, String date2) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        int r = 0;
        try {
            Date dt1 = df.parse(date1);
            Date dt2 = df.parse(date2);
            if (dt1.getTime() > dt2.getTime()) {
                r = 1;
            } else if (dt1.getTime() == dt2.getTime()) {
                r = 0;
            } else {
                r = -1;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return r;

    }


    /**
     * Subtracts 90 calendar days from now with GregorianCalendar, which carries across month and
     * year boundaries, and formats the result as yyyy-MM-dd. The value is recomputed on every
     * call, so it moves with the clock.
     */
    public String getBeforeNinth() {
        Date date = new Date();
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, -90);
        Date dateBefore = calendar.getTime();
        return df.format(dateBefore);
    }

    /**
     * 开票记录查询
     */
    private void invoiceQuery(String cardId, String idNo, String startDate, String endDate) {
        Map<String, Object> paraMap = new HashMap<>();
        paraMap.put("cardid", cardId);
        paraMap.put("idNo", idNo);
        paraMap.put("startDate", startDate);
        paraMap.put("endDate", endDate);
        // The waiting dialog is hidden in both callbacks below.
        showWaitingDialog();
        QDTModule.getInstance().invoiceQuery(paraMap, new QDTWebCallBack<QDTBase<TickeHistoryList>>() {
            @Override
            public void onSuccess(QDTBase<TickeHistoryList> base) {
                hideWaitingDialog();
                // Assumes getResult is non-null on success. A null messageList is treated the same
                // as an empty one.
                List<TicketHistoryItemInfo> messageList = base.getResult().getMessageList();
                itemInfos.clear();
                if (messageList != null && messageList.size() > 0) {
                    itemInfos.addAll(messageList);
                } else {
                    // The empty view is attached only when a result is empty. Once attached, the
                    // ListView keeps showing it whenever the list is empty, including after a
                    // later failure clears the list.
                    lvInvoiceHistory.setEmptyView(llNoInvoice);

                }
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                hideWaitingDialog();
                // Clearing on failure keeps records from a previous range from staying on screen.
                itemInfos.clear();
                adapter.notifyDataSetChanged();
                ToastUtils.showShort(errMsg);

            }
        });
    }
}
