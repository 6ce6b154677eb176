/*
 * Base activity that fixes the start order. onCreate sets the layout from getLayoutId, binds the
 * ButterKnife fields, calls beforeInit and then init. onDestroy unbinds; two helpers report
 * whether the page is closing and hide the keyboard.
 */
package com.valtabex.qq.zxgylibrary.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 药店模块页面基类：设置布局、绑定 ButterKnife，再调用 init。
 */
public abstract class BaseOneActivity extends AppCompatActivity {

    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void init(Bundle savedInstanceState);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        // Binding comes after setContentView because ButterKnife looks up views in the layout just
        // set. beforeInit runs before init so that what a subclass prepares exists when init uses
        // it.
        beforeInit();
        init(savedInstanceState);
    }

    /**
     * 子类在 init 之前准备的内容。
     */
    void beforeInit() {
    }

    public boolean isActivityFinished() {
        // True once finish has been called or after destruction; async callbacks can check it
        // before touching views.
        return isFinishing() || isDestroyed();
    }

    protected void hideKeyboard() {
        // Hides the keyboard for the focused view's window. With nothing focused, the keyboard is
        // left as it is.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the bound fields; nulling the field keeps a later call from unbinding a second
        // time.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }
}
