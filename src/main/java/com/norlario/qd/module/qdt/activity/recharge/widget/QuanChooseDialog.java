/*
 * A coupon picker dialog docked at the bottom of the screen. The constructor stores the coupon
 * list and the preselected position. onCreate builds a RecyclerView with an adapter that is given
 * both. When a row is chosen, its position goes to the listener, if one is set, and then the
 * dialog closes. The listener is read only at tap time, so it can be set at any point before the
 * user picks.
 */
package com.norlario.qd.module.qdt.activity.recharge.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norlario.qd.core.utils.CommonUtils;
import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.activity.recharge.adapter.QDQuanListAdapter;
import com.norlario.qd.module.qdt.bean.body.QuanListResult;

import java.util.List;

public class QuanChooseDialog extends Dialog {
    /**
     * Optional callback. It stays null until setOnItemChooseListener is called, and a choice made
     * while it is null just closes the dialog.
     */
    private onQuanChooseListener onQuanChooseListener;

    public interface onQuanChooseListener {
        void onChoose(int pos);
    }

    private List<QuanListResult.CouponsBean> coupons;
    /**
     * Position handed to the adapter as the initially chosen row. It is used only when onCreate
     * builds the adapter, so later changes have no effect.
     */
    private int choosePos;
    private RecyclerView rc_quan;

    public QuanChooseDialog(@NonNull Context context, List<QuanListResult.CouponsBean> coupons, int choosePos) {
        super(context);
        this.choosePos = choosePos;
        this.coupons = coupons;
    }

    public void setOnItemChooseListener(onQuanChooseListener onQuanChooseListener) {
        this.onQuanChooseListener = onQuanChooseListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The decor view is passed as the parent with attachToRoot false, so the layout's root
        // LayoutParams are resolved against a real parent without adding the view to it twice.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.qdt_recharge_quan_dialog_layout, (ViewGroup) getWindow().getDecorView(), false);
        setContentView(view);
        rc_quan = (RecyclerView) view.findViewById(R.id.rc_quan);
        rc_quan.setLayoutManager(new LinearLayoutManager(getContext()));
        QDQuanListAdapter quanListAdapter = new QDQuanListAdapter(getContext(), coupons, choosePos);
        rc_quan.setAdapter(quanListAdapter);
        quanListAdapter.setOnItemChooseListener(new QDQuanListAdapter.onItemChooseListener() {
            @Override
            public void onChoose(int pos) {
                // The dialog's listener is checked at tap time rather than when the adapter is
                // built, so a listener set after show() is still honoured.
                if (onQuanChooseListener != null)
                    onQuanChooseListener.onChoose(pos);
                // Dismissal happens after the callback, so the receiver sees the choice while the
                // dialog is still open.
                dismiss();
            }
        });
        // Window attributes are set after setContentView. The dialog spans the full width and has
        // a fixed height of 248dp, converted to pixels for the current density.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dp2px(getContext(), 248));
        // A transparent window background keeps the default dialog frame from drawing behind the
        // inflated layout.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
