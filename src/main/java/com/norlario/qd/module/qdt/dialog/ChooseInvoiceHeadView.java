/*
 * Shows a popup with a wheel of strings for picking one, and reports the chosen string and its
 * position to a listener on submit. The constructor stores the list and listener and builds
 * everything at once. It inflates the layout, binds the wheel and buttons, installs an adapter,
 * selects a start item and tracks changes in valueSelected. Submit passes the selection on and
 * dismisses; cancel only dismisses.
 */
package com.norlario.qd.module.qdt.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welrator.wheelview.TosAdapterView;
import com.welrator.wheelview.WheelView;
import com.welrator.wheelview.WheelViewCommonAdapter;
import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.R2;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 选择发票抬头
 */
public class ChooseInvoiceHeadView extends BasePopupWindow {

    @BindView(R2.id.pv_View_normal)
    protected WheelView pvView;

    private List<String> datas;
    private Context context;
    protected BasePopupWindow.onItemSubmitListener onItemSubmitListener;
    /**
     * Text of the current wheel item; set to the first item at startup and updated on each wheel
     * selection change.
     */
    private String valueSelected;

    public ChooseInvoiceHeadView(Context context, List<String> datas, BasePopupWindow.onItemSubmitListener onItemSubmitListener) {
        super(context);
        this.context = context;
        this.datas = datas;
        this.onItemSubmitListener = onItemSubmitListener;
        initViewData();
    }

    private WheelViewCommonAdapter commonAdapter;

    @SuppressLint("InflateParams")
    private void initViewData() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.qdt_choose_invoice_headview, null);

        ButterKnife.bind(this, view);

        // A null or empty list is replaced by the default list, so datas.get(0) below has an item.
        if (datas == null || datas.isEmpty()) {
            datas = this.getDefaultData();
        }

        commonAdapter = new WheelViewCommonAdapter(context, datas);

        pvView.setAdapter(commonAdapter);

        if (!TextUtils.isEmpty(valueSelected)) {
            pvView.setSelection(datas.indexOf(valueSelected));
        } else {
            valueSelected = datas.get(0);
            pvView.setSelection(0);
        }
        // The adapter receives the start position, and the listener below keeps it in step with
        // every later change.
        commonAdapter.setSelectPosition(pvView.getSelectedItemPosition());

        pvView.setOnItemSelectedListener(new TosAdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(TosAdapterView<?> parent, View view, int position, long id) {
                valueSelected = (String) pvView.getSelectedItem();
                commonAdapter.setSelectPosition(position);
            }

            @Override
            public void onNothingSelected(TosAdapterView<?> parent) {
            }
        });
        setViw();
    }

    @OnClick({R2.id.pickerViewSubmit})
    protected void submit() {
        // Sends the text and position as read at this moment; for example, picking the third entry
        // passes that string and 2.
        onItemSubmitListener.onItemSubmit(valueSelected, pvView.getSelectedItemPosition());
        dismiss();
    }

    @OnClick({R2.id.pickerViewCancel})
    protected void cancel() {
        dismiss();
    }


    /**
     * Single placeholder entry used when no choices are given.
     */
    private List<String> getDefaultData() {
        List<String> defaultData = new ArrayList<>();
        defaultData.add("无");
        return defaultData;
    }
}
