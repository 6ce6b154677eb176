package com.fenvator.citylib.wight;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;

/**
 * 带一个密码输入框的确认对话框（设置城市访问密码）。
 */
public class ConfirmDialog {

    private final AlertDialog.Builder builder;
    private final EditText inputView;

    public ConfirmDialog(Context context) {
        inputView = new EditText(context);
        inputView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        inputView.setHint("请输入密码");
        builder = new AlertDialog.Builder(context).setTitle("设置密码").setView(inputView);
    }

    public void setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
    }

    public void setNegativeText(String text) {
        builder.setNegativeButton(text, null);
    }

    public void setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
    }

    public String getInputText() {
        return inputView.getText().toString();
    }

    public void show() {
        builder.show();
    }
}
