/*
 * Rejects typed or pasted text that contains emoji-like characters and tells the user so with a
 * toast.
 */
package com.norlario.qd.module.tree.widget;

import android.text.InputFilter;
import android.text.Spanned;

import com.norlario.qd.core.base.app.BaseApplication;
import com.norlario.qd.core.utils.ToastUtils;

public class EmojiExcludeFilter implements InputFilter {
    public EmojiExcludeFilter() {
        super();
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                               int dstart, int dend) {

        // A single surrogate or other-symbol character anywhere in the inserted range discards the
        // whole range by returning an empty string; returning null keeps the input unchanged.
        for (int i = start; i < end; i++) {
            int type = Character.getType(source.charAt(i));
            if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                ToastUtils.showToast(BaseApplication.getInstance(),"不允许输入表情哦!");
                return "";
            }
        }
        return null;
    }
}
