/*
 * Centre popup that shows two text fields of the TicketResult given at construction. It fills them
 * once in onCreate and closes from a close view.
 */
package com.welrator.coband.qdScore.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.norlario.qd.core.utils.StringUtil;
import com.welrator.coband.R;
import com.welrator.coband.qdScore.bean.TicketResult;

/**
 * 激活券弹窗：shows the activation ticket's name and explanation; the button closes it.
 */
public class TicketJihuoPopup extends CenterPopupView {

    /**
     * Must not be null, because onCreate calls its getters without a check.
     */
    private final TicketResult mTicketResult;

    public TicketJihuoPopup(TicketResult ticketResult, @NonNull Context context) {
        super(context);
        mTicketResult = ticketResult;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_ticket_jihuo;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_jihuo_name)).setText(StringUtil.getString(mTicketResult.getTicketName()));
        ((TextView) findViewById(R.id.tv_jihuo_explain)).setText(StringUtil.getString(mTicketResult.getExplainInfo()));
        // The close view only dismisses the popup; nothing is sent back to the caller.
        findViewById(R.id.tv_jihuo_close).setOnClickListener(v -> dismiss());
    }
}
