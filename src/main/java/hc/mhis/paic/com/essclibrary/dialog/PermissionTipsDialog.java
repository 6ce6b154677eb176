/*
 * Shows a dialog that only its two buttons can close. One button just dismisses it; the other
 * dismisses it and opens the permission settings screen through XXPermissions for the host
 * activity. The back key and outside touches are blocked.
 */
package hc.mhis.paic.com.essclibrary.dialog;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import android.support.annotation.Keep;

import zalvalin.permissions.XXPermissions;

import hc.mhis.paic.com.essclibrary.R;

@Keep
public class PermissionTipsDialog extends DialogFragment implements DialogInterface.OnKeyListener {

    @Keep
    private View mDialog;

    @Keep
    private TextView tvCancel;
    @Keep
    private TextView tvSetting;

    @Keep
    public PermissionTipsDialog() {
    }


    @Keep
    private void initEvent() {
        tvCancel.setOnClickListener(view -> dismiss());
        // The dialog is dismissed first, and the host activity is then read from this fragment to
        // open the settings screen.
        tvSetting.setOnClickListener(view -> {
            dismiss();
            XXPermissions.startPermissionActivity(getActivity());
        });
    }

    @Nullable
    @Keep
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Requires the fragment to be shown as a dialog, since getDialog() is dereferenced without
        // a check.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener(this);
        mDialog = inflater.inflate(R.layout.essc_dialog_permission_tips, container);
        tvCancel = mDialog.findViewById(R.id.tv_cancel);
        tvSetting = mDialog.findViewById(R.id.tv_setting);
        initEvent();

        return mDialog;
    }

    @Override
    @Keep
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Consuming the back key keeps the dialog up until one of the buttons is tapped.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }

}
