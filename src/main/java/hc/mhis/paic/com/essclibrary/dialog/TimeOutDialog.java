/*
 * Shows a dialog after a failed or timed-out check. The constructor's tag chooses the tip text,
 * and the user's choice goes to one of two separately set listeners. onCreateView inflates the
 * layout, picks the text and wires the buttons in initEvent. The back key and outside touches are
 * blocked, so the buttons are the only way to close the dialog.
 */
package hc.mhis.paic.com.essclibrary.dialog;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import android.support.annotation.Keep;

import hc.mhis.paic.com.essclibrary.R;

@SuppressLint("ValidFragment")
@Keep
public class TimeOutDialog extends DialogFragment implements DialogInterface.OnKeyListener {

    @Keep
    private View mDialog;

    @Keep
    private TextView tvExit;
    @Keep
    private TextView tvReStart;
    @Keep
    private onExitClickListener onExitClickListener;
    @Keep
    private onReDetectClickListener onReDetectListener;
    /**
     * Only 1 and 0 select a built-in tip text; any other value keeps whatever text the layout
     * defines.
     */
    @Keep
    private int tag;

    @Keep
    public TimeOutDialog(int tag) {
        this.tag = tag;
    }


    /**
     * Each button dismisses only after calling its listener. If no listener was set for a button,
     * tapping it does nothing and the dialog stays open, so both listeners should be set before
     * the dialog is shown.
     */
    @Keep
    private void initEvent() {
        tvExit.setOnClickListener(new View.OnClickListener() {
            @Keep
            @Override
            public void onClick(View v) {
                setOnExitClickListener(onExitClickListener);
                if (null != onExitClickListener) {
                    onExitClickListener.onExitClick();
                    dismiss();
                }
            }
        });
        tvReStart.setOnClickListener(new View.OnClickListener() {
            @Keep
            @Override
            public void onClick(View v) {
                setOnReDetectClickListener(onReDetectListener);
                if (null != onReDetectListener) {
                    onReDetectListener.onReDetectClick();
                    dismiss();
                }
            }
        });
    }

    @Override
    @Keep
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener(this);
        mDialog = inflater.inflate(R.layout.essc_dialog_time_out, container);
        tvExit = mDialog.findViewById(R.id.tv_exit);
        tvReStart = mDialog.findViewById(R.id.tv_re_start);
        TextView tip = mDialog.findViewById(R.id.tv_tip);
        // For example, new TimeOutDialog(1) gets the first text, new TimeOutDialog(0) the second,
        // and new TimeOutDialog(2) leaves the tip unchanged.
        if (tag == 1) {
            tip.setText("检测不通过，请重试一次");
        } else if (tag == 0) {
            tip.setText("操作超时");
        }
        initEvent();
        return mDialog;
    }

    @Override
    @Keep
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Consuming the back key keeps the dialog open; other keys get default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }

    @Keep
    public interface onExitClickListener {
        @Keep
        void onExitClick();
    }

    @Keep
    public interface onReDetectClickListener {
        @Keep
        void onReDetectClick();
    }

    /**
     * The listener is read when a button is tapped, so it can be set at any point before that tap.
     */
    @Keep
    public void setOnExitClickListener(onExitClickListener onExitClickListener) {
        this.onExitClickListener = onExitClickListener;
    }

    @Keep
    public void setOnReDetectClickListener(onReDetectClickListener onReDetectListener) {
        this.onReDetectListener = onReDetectListener;
    }
}
