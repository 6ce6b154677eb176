// Stand-in for the MaterialDesignLibrary widgets (com.gc.materialdesign.widgets): only the members this
// app's code uses.
package com.gc.materialdesign.widgets;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog with a title, a message and up to two buttons (cancel, accept). A button tap closes the
 * dialog, then runs the button's listener.
 */
public class Dialog extends android.app.Dialog {

    private final String title;
    private final String message;
    private String buttonCancelText;
    private View.OnClickListener onCancelButtonClickListener;
    private String buttonAcceptText;
    private View.OnClickListener onAcceptButtonClickListener;

    public Dialog(Context context, String title, String message) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.title = title;
        this.message = message;
    }

    public void addCancelButton(String buttonCancelText, View.OnClickListener onCancelButtonClickListener) {
        this.buttonCancelText = buttonCancelText;
        this.onCancelButtonClickListener = onCancelButtonClickListener;
    }

    public void addAcceptButton(String buttonAcceptText, View.OnClickListener onAcceptButtonClickListener) {
        this.buttonAcceptText = buttonAcceptText;
        this.onAcceptButtonClickListener = onAcceptButtonClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Views are built in code here from plain Buttons and TextViews, where the library
        // inflates its own layout and flat buttons.
        setContentView(DialogViews.build(this, title, message, buttonCancelText, onCancelButtonClickListener,
                buttonAcceptText, onAcceptButtonClickListener));
    }
}

/** Builds the plain view tree shared by Dialog and DialogNew. */
final class DialogViews {

    private DialogViews() {
    }

    static View build(final android.app.Dialog dialog, String title, String message,
                      String cancelText, final View.OnClickListener onCancel,
                      String acceptText, final View.OnClickListener onAccept) {
        Context context = dialog.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);

        LinearLayout root = new LinearLayout(context);
        root.setGravity(Gravity.CENTER);
        root.setPadding(pad * 2, pad, pad * 2, pad);
        root.setBackgroundColor(0x80000000);

        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(0xFFFFFFFF);
        box.setPadding(pad, pad, pad, pad / 2);
        root.addView(box, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        if (title != null) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextColor(0xFF000000);
            titleView.setTextSize(19);
            box.addView(titleView);
        }
        if (message != null) {
            TextView messageView = new TextView(context);
            messageView.setText(message);
            messageView.setTextColor(0xFF333333);
            messageView.setTextSize(14);
            messageView.setPadding(0, pad / 2, 0, pad / 2);
            box.addView(messageView);
        }

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        if (cancelText != null) {
            Button cancel = new Button(context);
            cancel.setText(cancelText);
            cancel.setOnClickListener(v -> {
                dialog.dismiss();
                if (onCancel != null) {
                    onCancel.onClick(v);
                }
            });
            buttons.addView(cancel);
        }
        if (acceptText != null) {
            Button accept = new Button(context);
            accept.setText(acceptText);
            accept.setOnClickListener(v -> {
                dialog.dismiss();
                if (onAccept != null) {
                    onAccept.onClick(v);
                }
            });
            buttons.addView(accept);
        }
        box.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }
}
