/*
 * A dialog fragment with no title that shows one layout. A touch outside does not close it; only
 * its close view does. Before dismissing, it notifies the listener given to
 * setOnCloseClickListener, if one was set.
 */
package hc.mhis.paic.com.essclibrary.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import android.support.annotation.Keep;

import hc.mhis.paic.com.essclibrary.R;

/** The face check's first-time guide: how to hold the phone, closed with its button. */
@Keep
public class TipDialog extends DialogFragment {

    /**
     * Optional; when it is null, the close view still dismisses the dialog.
     */
    @Keep
    private OnCloseClickListener onCloseClickListener;

    @Override
    @Keep
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requestWindowFeature must come before the content is set, so it runs here before the
        // view is returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        View view = inflater.inflate(R.layout.essc_dialog_tip, container);
        view.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCloseClickListener != null) {
                    onCloseClickListener.onCloseClick();
                }
                dismiss();
            }
        });
        return view;
    }

    @Keep
    public interface OnCloseClickListener {
        @Keep
        void onCloseClick();
    }

    @Keep
    public void setOnCloseClickListener(OnCloseClickListener onCloseClickListener) {
        this.onCloseClickListener = onCloseClickListener;
    }
}
