/*
 * Shows a dialog with two buttons that reports the user's choice to an optional onFaceExitListener
 * and then closes itself. onCreateView inflates the layout, blocks closing by outside touch and by
 * the back key, and wires the buttons through initEvent. The listener is read only when a button
 * is tapped, so setOnExitClickListener may be called before or after the dialog is shown.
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
public class FaceExitDialog extends DialogFragment implements DialogInterface.OnKeyListener {

    @Keep
    private View mDialog;

    @Keep
    private TextView tvExit;
    @Keep
    private TextView tvReStart;
    @Keep
    private onFaceExitListener mOnFaceExitListener;

    @Keep
    public FaceExitDialog() {
    }


    /**
     * Each button calls its listener method when a listener is set and dismisses in every case, so
     * a null listener still closes the dialog.
     */
    @Keep
    private void initEvent() {
        tvExit.setOnClickListener(new View.OnClickListener() {
            @Keep
            @Override
            public void onClick(View v) {
                if(null!=mOnFaceExitListener){
                    mOnFaceExitListener.exit();
                }
                dismiss();
            }
        });
        tvReStart.setOnClickListener(new View.OnClickListener() {
            @Keep
            @Override
            public void onClick(View v) {
                if(null!=mOnFaceExitListener){
                    mOnFaceExitListener.restart();
                }
                dismiss();
            }
        });

    }

    @Override
    @Keep
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requires the fragment to be shown as a dialog, since getDialog() is dereferenced without
        // a check; the title feature is requested before any content is inflated.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        // Together with the disabled outside touch, routing key events here leaves the two buttons
        // as the only way to close the dialog.
        getDialog().setOnKeyListener(this);
        mDialog = inflater.inflate(R.layout.essc_dialog_face_exit, container);
        tvExit = mDialog.findViewById(R.id.tv_fed_out);
        tvReStart = mDialog.findViewById(R.id.tv_fed_reset);
        initEvent();
        return mDialog;
    }

    @Override
    @Keep
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Consuming the back key stops it from cancelling the dialog; every other key falls
        // through to default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }

    @Keep
    public interface onFaceExitListener{
        @Keep
        void exit();
        @Keep
        void restart();
    }

    @Keep
    public void setOnExitClickListener(onFaceExitListener mOnFaceExitListener) {
        this.mOnFaceExitListener = mOnFaceExitListener;
    }
}
