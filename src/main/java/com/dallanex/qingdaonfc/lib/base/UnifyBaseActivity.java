/*
 * Base for the app's MVP screens. It adds the activity to AppManager on create; on destroy it
 * removes it, detaches the presenter and closes the loading dialog. Every title-bar helper funnels
 * into initTitleBar with gray text and the titleBarColor background, and every jump helper funnels
 * into jumpActivityForResult.
 */
package com.dallanex.qingdaonfc.lib.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.norlario.qd.core.base.app.AppManager;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.dallanex.qingdaonfc.lib.R;
import com.dallanex.qingdaonfc.lib.ui.widget.TitleBar;

public abstract class UnifyBaseActivity<V, T extends UnifyBasePresenter<V>> extends BaseActivity<V, T> {

    public TitleBar titleBar;

    /**
     * Read each time a title-bar helper runs, so a subclass must change it before calling one.
     */
    public int titleBarColor = R.color.bg_white; // 处理标题栏背景色


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
        // detachView disposes the presenter's collected subscriptions; the null check covers
        // screens that have no presenter.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // Runs after the presenter is detached so a loading dialog is not left open once the
        // screen is gone.
        dismissProgressDialog();
    }

    public void initTitleBar() {
        // Default bar: the app name as title, a back button that calls clickBack().
        String titleName = getResources().getString(R.string.app_name);
        setBackTitleBar(titleName);
    }

    public void setTwoBtnTitleBar(String leftName, int leftDrawable, View.OnClickListener lefteftClickListener, TitleBar.TextAction textAction) {
        // Text on the left, empty center title, and textAction as the only right-side action.
        initTitleBar(leftName, leftDrawable, lefteftClickListener, "", null, textAction, R.color.textgray, titleBarColor);
    }

    public void setTwoBtnTitleBar(String leftName, int leftDrawable, View.OnClickListener lefteftClickListener, TitleBar.ImageAction imageAction) {
        initTitleBar(leftName, leftDrawable, lefteftClickListener, "", imageAction, null, R.color.textgray, titleBarColor);
    }

    public void setTwoBtnTitleBarWithTitle(String titleName, String leftName, int leftDrawable, View.OnClickListener lefteftClickListener, TitleBar.ImageAction imageAction) {
        initTitleBar(leftName, leftDrawable, lefteftClickListener, titleName, imageAction, null, R.color.textgray, titleBarColor);
    }

    /**
     * 不带返回键，中间有title
     */
    public void setTitleBar(String title) {
        initTitleBar("", 0, null, title, null, null, R.color.textgray, titleBarColor);
    }

    /**
     * 带返回键，中间有title
     */
    public void setBackTitleBar(String title) {
        // setBackTitleBar and setBackTitleBar2 differ only in which clickBack overload the back
        // button calls.
        dismissProgressDialog();
        setBackTitleBar(title, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickBack();
            }
        });
    }

    public void setBackTitleBar2(String title) {
        dismissProgressDialog();
        setBackTitleBar(title, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickBack(view);
            }
        });
    }

    /**
     * Both back handlers just finish; override one to intercept the back button, e.g. to confirm
     * leaving.
     */
    protected void clickBack() {
        finish();
    }

    protected void clickBack(View view) {
        finish();
    }

    /**
     * 带返回键，中间有title，右边有action
     */
    public void setBackTitleBar(String title, final TitleBar.ImageAction imageAction) {
        initTitleBar("", R.drawable.selector_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickBack();
            }
        }, title, imageAction, null, R.color.textgray, titleBarColor);
    }

    public void setBackTitleBar(String title, final TitleBar.TextAction textAction) {
        initTitleBar("", R.drawable.selector_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickBack();
            }
        }, title, null, textAction, R.color.textgray, titleBarColor);
    }

    /**
     * 不带返回键，中间有title，右边有action
     */
    public void setHomeTitleBar(String title, final TitleBar.ImageAction imageAction) {
        initTitleBar("", 0, null, title, imageAction, null, R.color.textgray, titleBarColor);
    }

    public void setBackTitleBars(String title, final TitleBar.ImageAction imageAction) {
        initTitleBar("", R.drawable.selector_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickBack(v);
            }
        }, title, imageAction, null, R.color.textgray, titleBarColor);
    }

    /**
     * The caller's listener replaces clickBack entirely for the back button.
     */
    public void setBackTitleBar(String title, final View.OnClickListener onClickListener, final TitleBar.TextAction textAction) {
        initTitleBar("", R.drawable.selector_back, onClickListener, title, null, textAction, R.color.textgray, titleBarColor);
    }

    public void setBackTitleBar(String title, final View.OnClickListener onClickListener) {
        initTitleBar("", R.drawable.selector_back, onClickListener, title, null, null, R.color.textgray, titleBarColor);
    }

    public void setNotBackTitleBar(String title) {
        initTitleBar("", 0, null, title, null, null, R.color.textgray, titleBarColor);
    }

    /**
     * reditTitle is the left text, numberTitle the center title, and colorRes colors all text.
     * background colors both the bar and its divider, so the divider blends in.
     */
    public void initTitleBar(String reditTitle, int drawableResId, View.OnClickListener onClickListener, String numberTitle, TitleBar.ImageAction imageAction, TitleBar.TextAction textAction, int colorRes, int background) {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        // Layouts without R.id.title_bar skip all styling silently, and the titleBar field is then
        // null.
        if (null == titleBar) {
            return;
        }
        titleBar.setBackgroundColor(getResources().getColor(background));
        // A drawableResId or listener of 0 or null skips the setter, so whatever the bar already
        // had stays.
        if (0 != drawableResId) {
            titleBar.setLeftImageResource(drawableResId);
        }
        titleBar.setLeftText(reditTitle);
        titleBar.setLeftTextColor(getResources().getColor(colorRes));
        if (null != onClickListener) {
            titleBar.setLeftClickListener(onClickListener);
        }
        titleBar.setTitle(numberTitle);
        titleBar.setTitleColor(getResources().getColor(colorRes));
        titleBar.setSubTitleColor(getResources().getColor(colorRes));
        titleBar.setDividerColor(getResources().getColor(background));
        titleBar.setActionTextColor(getResources().getColor(colorRes));

        // Each call passes its actions to addAction again, so calling a helper twice on the same
        // bar repeats them.
        if (null != imageAction) {
            titleBar.addAction(imageAction);
        }
        if (null != textAction) {
            titleBar.addAction(textAction);
        }
    }

    /**
     * 界面跳转
     */
    protected void jumpActivity(Class<?> cls) {
        // -1 is not a positive request code, so this ends in a plain startActivity.
        jumpActivityForResult(cls, -1);
    }

    protected void jumpActivity(Class<?> cls, Bundle extras) {
        jumpActivityForResult(cls, extras, -1);
    }


    protected void jumpActivityForResult(Class<?> cls, int requestCode) {
        jumpActivityForResult(cls, null, requestCode);
    }

    protected void jumpActivityForResult(Class<?> cls, Bundle extras, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        if (null != extras) {
            intent.putExtras(extras);
        }
        // Only positive codes use startActivityForResult. For example, code 3 does; codes 0 and -1
        // both fall to startActivity, so 0 cannot be used as a request code here.
        if (requestCode > 0) {
            startActivityForResult(intent, requestCode);
        } else {
            startActivity(intent);
        }
    }

    /**
     * 显示进度条
     */
    protected void showProgressDialog(String msg) {
        LoadingDiaLogUtils.showLoadingDialog(this, msg);
    }

    protected void showProgressDialog() {
        LoadingDiaLogUtils.showLoadingDialog(this);
    }

    /**
     * 隐藏进度条
     */
    protected void dismissProgressDialog() {
        // Failures are printed and swallowed so onDestroy and the title-bar setters keep running.
        try {
            LoadingDiaLogUtils.dismisDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
