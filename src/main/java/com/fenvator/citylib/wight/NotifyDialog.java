/*
 * Shows a two-button notice dialog in the CustomerAlertDialogStyle theme, with a title, a content
 * text and negative and positive buttons. Views are inflated in the constructor, so the setters
 * work before the dialog is shown; onCreate then attaches that root view, wires both buttons to
 * onClick and stretches the window to full width. A button click dismisses the dialog first, then
 * calls that button's listener if one was registered.
 */
package com.fenvator.citylib.wight;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.fenvator.citylib.R;

import java.lang.ref.WeakReference;

public class NotifyDialog extends Dialog implements DialogInterface,View.OnClickListener{

    TextView titleView;
    TextView contentView;

    TextView negativeButton;
    TextView positiveButton;

    OnClickListener negativeListener;
    OnClickListener positiveListener;
    /**
     * Set in onCreate, so it is null until the dialog is first shown; onClick passes its referent
     * to the listeners.
     */
    private WeakReference<DialogInterface> dialogRef;

    private View rootView;
    public NotifyDialog(@NonNull Context context) {
        super(context,R.style.CustomerAlertDialogStyle);
        initViews(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(rootView);
        // Only the buttons close it; touches outside the window are ignored.
        setCanceledOnTouchOutside(false);
        negativeButton.setOnClickListener(this);
        positiveButton.setOnClickListener(this);

        dialogRef = new WeakReference<DialogInterface>(this);


        // Makes the dialog span the window width, with height fitted to its content.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
    }

    private void initViews(Context context){
        rootView = LayoutInflater.from(context).inflate(R.layout.dailog_notify,null);
        negativeButton = (TextView)rootView.findViewById(R.id.negative_button);
        positiveButton = (TextView)rootView.findViewById(R.id.positive_button);
        titleView = (TextView)rootView.findViewById(R.id.tv_title);
        contentView = (TextView)rootView.findViewById(R.id.tv_content);
    }

    public void setTitleText(String title){
        if(TextUtils.isEmpty(title)) return;
        titleView.setText(title);
    }

    public void setContentText(String content){
        if(TextUtils.isEmpty(content)) return;
        contentView.setText(content);
    }

    public void setNegativeText(String negativeText){
        // Sets only the label; a listener set earlier is kept, since a null listener is skipped.
        setNegativeButton(negativeText,null);
    }

    public void setNegativeButton(String negativeText,OnClickListener listener){
        // A button becomes VISIBLE only when given non-empty text; with empty text its visibility
        // and label stay as they were.
        if(!TextUtils.isEmpty(negativeText)){
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setText(negativeText);
        }
        // A null listener never clears an earlier one.
        if(listener != null) this.negativeListener = listener;
    }

    public void setPositiveButton(String positiveText,OnClickListener listener){
        if(!TextUtils.isEmpty(positiveText)){
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setText(positiveText);
        }
        if(listener != null) this.positiveListener = listener;
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.negative_button){
            // Dismisses before calling the listener, so the listener sees an already dismissed
            // dialog; with no listener the click just closes it.
            dismiss();
            if(negativeListener == null) return;
            negativeListener.onClick(dialogRef.get(),BUTTON_NEGATIVE);
        }else if(v.getId() == R.id.positive_button){
            dismiss();
            if(positiveListener == null) return;
            positiveListener.onClick(dialogRef.get(),BUTTON_POSITIVE);
        }
    }
}
