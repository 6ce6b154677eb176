/*
 * Plain dialog that inflates its layout in onCreate and dismisses itself from the close view. The
 * layout must contain that id, or findViewById returns null and wiring the click fails.
 */
package com.welrator.coband.qdScore.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.welrator.coband.R;

/**
 * Explains the credit score; the button closes it.
 */
public class ScoreIsWhatDialog extends Dialog {

    public ScoreIsWhatDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_score_is_what);
        findViewById(R.id.tv_score_what_close).setOnClickListener(v -> dismiss());
    }
}
