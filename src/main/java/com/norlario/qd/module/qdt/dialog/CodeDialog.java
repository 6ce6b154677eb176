/*
 * Shows a verification code check: a bitmap from the shared CodeView instance and a text field,
 * with OnConfirmClickListen called only when the typed text matches that instance's current code.
 * Nothing is inflated in the constructor; showShareDialog sets the layout, sizes the window and
 * wires one click listener that serves both the confirm button and the image. Tapping the image
 * asks for a new bitmap, and since the check also reads CodeView.getInstance(), it compares
 * against whatever code that instance holds at click time.
 */
package com.norlario.qd.module.qdt.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.customview.CodeView;

public class CodeDialog extends Dialog {

    private int time = 5;
    public Window window;
    public OnConfirmClickListen onConfirmClickListen;
    public Context mContext;
    public CodeDialog(Context context, OnConfirmClickListen onConfirmClickListen) {
        super(context, R.style.transparentFrameWindowStyle);
        this.mContext = context;
         this.onConfirmClickListen=onConfirmClickListen;
        // The window is captured here so showShareDialog can set its gravity and full-width
        // layout.
        window = this.getWindow();
    }


    public void showShareDialog() {
        setContentView(R.layout.qdt_dialog_code);
        final Button button = (Button) findViewById(R.id.btn_confirm_code);
        final EditText etCode = (EditText) findViewById(R.id.et_code);
        final ImageView imageCode = (ImageView) findViewById(R.id.iv_showCode);

        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        imageCode.setImageBitmap(CodeView.getInstance().createBitmap());
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A single listener serves both views; the clicked view's id picks the branch.
                int id = v.getId();
                if (id == R.id.btn_confirm_code) {
                    String verifyCode = etCode.getText().toString().trim();
                    String trueCode = CodeView.getInstance().getCode().toLowerCase();
                    // The input is trimmed and both sides are lowercased, so " aB3 " matches a
                    // code of "Ab3".
                    if (trueCode.equals(verifyCode.toLowerCase())) {
                        // On a match the callback runs first and then the dialog closes; on a
                        // mismatch a toast appears and the dialog stays open for another try.
                        onConfirmClickListen.onConfirmClick();
                        dismiss();
                    } else {
                        ToastUtils.showToast(mContext,"验证码输入错误");
                    }
                } else if (id == R.id.iv_showCode) {
                    // Tapping the image redraws it, and the next confirm compares against the
                    // instance's code at that moment.
                    imageCode.setImageBitmap(CodeView.getInstance().createBitmap());
                }
            }
        };

        button.setOnClickListener(clickListener);
        imageCode.setOnClickListener(clickListener);

    }

    public interface OnConfirmClickListen {
        void onConfirmClick();

    }


}
