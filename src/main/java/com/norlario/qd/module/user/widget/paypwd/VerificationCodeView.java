/*
 * Code or PIN entry. A row of TextView boxes sits under a full-width EditText with transparent
 * text and background, so taps and typing go to the EditText while the boxes show the result.
 * After every change a TextWatcher copies the text into the boxes. It then tells the
 * InputCompleteListener whether the text got shorter or reached the box count. The box count from
 * icv_et_number also caps the input length.
 */
package com.norlario.qd.module.user.widget.paypwd;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlario.qd.module.user.R;

/**
 * 验证码 / 支付密码输入框：一排格子（默认 6 个）显示已输入的数字，盖在上面的透明 EditText 接收输入。
 * icv_et_pwd 为 true 时格子里显示圆点。输满时回调 inputComplete，删除时回调 deleteContent。
 */
public class VerificationCodeView extends FrameLayout {

    private final EditText editText;
    private final TextView[] boxes;
    private final boolean isPwd;
    private InputCompleteListener inputCompleteListener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VerificationCodeView);
        // Six boxes when the attribute is absent.
        int number = a.getInt(R.styleable.VerificationCodeView_icv_et_number, 6);
        isPwd = a.getBoolean(R.styleable.VerificationCodeView_icv_et_pwd, false);
        a.recycle();

        float density = getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        boxes = new TextView[number];
        for (int i = 0; i < number; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(20);
            box.setTextColor(Color.BLACK);
            box.setBackgroundResource(R.drawable.user_code_box);
            // Width 0 with weight 1 splits the row evenly among the boxes. The 44dp height is 132
            // px at density 3.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, (int) (44 * density), 1);
            lp.setMargins((int) (4 * density), 0, (int) (4 * density), 0);
            row.addView(box, lp);
            boxes[i] = box;
        }
        addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Keeps the text at one character per box at most, so showContent never receives more
        // characters than boxes.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(number)});
        editText.setCursorVisible(false);
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setTextColor(Color.TRANSPARENT);
        // Added after the row, so it sits on top and takes the touches. Its height matches the
        // boxes.
        addView(editText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * density)));
        editText.addTextChangedListener(new TextWatcher() {
            // Length before the current edit. afterTextChanged uses it to tell a delete from
            // typing.
            private int before;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                before = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int beforeCount, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The boxes are refreshed even when no listener is set.
                showContent(s.toString());
                if (inputCompleteListener == null) {
                    return;
                }
                // Shorter than before counts as a delete: going from 6 to 5 calls deleteContent,
                // not inputComplete.
                if (s.length() < before) {
                    inputCompleteListener.deleteContent();
                } else if (s.length() == boxes.length) {
                    inputCompleteListener.inputComplete();
                }
            }
        });
    }

    private void showContent(String content) {
        for (int i = 0; i < boxes.length; i++) {
            if (i < content.length()) {
                // In password mode every filled box shows a dot; otherwise box i shows character
                // i. Boxes past the text length are emptied.
                boxes[i].setText(isPwd ? "●" : String.valueOf(content.charAt(i)));
            } else {
                boxes[i].setText("");
            }
        }
    }

    public String getInputContent() {
        return editText.getText().toString();
    }

    public void clearInputContent() {
        // Goes through the TextWatcher, so the boxes clear, and deleteContent is called if there
        // was text.
        editText.setText("");
    }

    public EditText getEditText() {
        return editText;
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    public interface InputCompleteListener {
        void inputComplete();

        void deleteContent();
    }
}
