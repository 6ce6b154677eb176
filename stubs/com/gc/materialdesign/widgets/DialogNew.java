// Stand-in for the MaterialDesignLibrary widgets (com.gc.materialdesign.widgets): only the members this
// app's code uses.
package com.gc.materialdesign.widgets;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

/**
 * The same dialog as Dialog (title, message, cancel and accept buttons that close it and then run
 * their listener).
 */
public class DialogNew extends android.app.Dialog {

    private final String title;
    private final String message;
    private String buttonCancelText;
    private View.OnClickListener onCancelButtonClickListener;
    private String buttonAcceptText;
    private View.OnClickListener onAcceptButtonClickListener;

    public DialogNew(Context context, String title, String message) {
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
        setContentView(DialogViews.build(this, title, message, buttonCancelText, onCancelButtonClickListener,
                buttonAcceptText, onAcceptButtonClickListener));
    }
}
