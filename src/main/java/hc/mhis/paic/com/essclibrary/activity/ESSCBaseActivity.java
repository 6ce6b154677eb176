/*
 * Base class for the SDK's screens, which fixes the order of onCreate. It first sets the subclass
 * layout, narrowing the window on folded devices. It then copies the title, text and back-icon
 * colors from EsscSDK and tints the status bar, and only after that calls the subclass's baseInit.
 * The copied colors sit in protected fields that the tint helpers pass to Color.parseColor. It
 * also pins the font scale to 1, resizes the window on configuration changes, finishes on the back
 * key, and provides helpers to open other ESSCBaseActivity screens.
 */
package hc.mhis.paic.com.essclibrary.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import android.support.annotation.Keep;

import zalvalin.pingan.ai.request.biap.net.LogUtils;

import hc.mhis.paic.com.essclibrary.EsscSDK;
import hc.mhis.paic.com.essclibrary.utils.ScreenUtil;
import hc.mhis.paic.com.essclibrary.utils.StateViewUtil;

@Keep
public abstract class ESSCBaseActivity extends AppCompatActivity {
    /**
     * Null until initESSCTitle fills it. Color.parseColor throws on null or malformed text, so
     * subclasses check these fields before calling the tint helpers.
     */
    @Keep
    protected String mTitleColor;
    @Keep
    protected String mTextColor;
    @Keep
    protected String mBackIconColor;

    @Keep
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the layout must be set before baseInit so subclasses can find their
        // views, and the colors must be copied before baseInit so the fields are filled when
        // subclasses read them.
        setRootView();
        initESSCTitle();
        baseInit(savedInstanceState);
    }

    @Keep
    protected void showShortToast(String showMessage) {
        Toast.makeText(this, showMessage, Toast.LENGTH_SHORT).show();
    }

    @Keep
    protected void showLongToast(String showMessage) {
        Toast.makeText(this, showMessage, Toast.LENGTH_LONG).show();
    }

    @Keep
    protected abstract void baseInit(Bundle savedInstanceState);

    @Keep
    private void initESSCTitle() {
        // Any exception here, such as a malformed color string, is logged and swallowed, so the
        // screen still opens with its layout colors.
        try {
            // If no SDK object exists yet, getInstance builds one here.
            if (EsscSDK.getInstance() != null) {
                LogUtils.e("正常----");
                mTitleColor = EsscSDK.getInstance().getTitleColor();
                mTextColor = EsscSDK.getInstance().getTextColor();
                mBackIconColor = EsscSDK.getInstance().getBackIconColor();
                setStateLight();
            }
            // The status bar is tinted only when a title color was obtained.
            if (mTitleColor != null) {
                LogUtils.e("titleColor不空----");
                StateViewUtil.setSVColor(this, Color.parseColor(mTitleColor));
            }
        } catch (Exception titleError) {
            LogUtils.e("titleError" , titleError.toString());
        }
    }

    @Keep
    private void setStateLight() {
        // LIGHT_STATUS_BAR needs API 23, so older versions are left unchanged. Passing 0 clears
        // every system UI flag on the decor view, not only the light-bar one.
        if (Build.VERSION.SDK_INT >= 23) {
            boolean isStateLight = EsscSDK.getInstance().getStateLight();
            if (isStateLight) {
                getWindow().getDecorView().setSystemUiVisibility(0);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }

    @Keep
    protected void setTitleandStateColor(View viewTitle) {
        // Unlike initESSCTitle, nothing here catches the exception parseColor throws on a bad
        // color.
        viewTitle.setBackgroundColor(Color.parseColor(mTitleColor));
    }

    @Keep
    protected void setTextsColor(TextView... view) {
        for (TextView v : view) {
            v.setTextColor(Color.parseColor(mTextColor));
        }
    }

    @Keep
    protected void setBackIconColor(ImageView view, int R_mipmap_id) {
        Drawable drawable = this.getResources().getDrawable(R_mipmap_id);
        // The drawable is wrapped so that DrawableCompat can apply the tint on every supported API
        // level.
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(drawable, ColorStateList.valueOf(Color.parseColor(mBackIconColor)));
        view.setImageDrawable(drawable);
    }

    /**
     * 设置字体的大小不随系统字体的大小改变而改变
     */
    @Keep
    @Override
    public Resources getResources() {
        // Keeps text at the same size whatever the system font setting. For example, a fontScale
        // of 1.3 is reset to 1. On API 17 and later, the resources of a new configuration context
        // are returned, and scaledDensity is set to density times 1, so sp equals dp. Older
        // versions update the existing resources in place. On any exception the resources fetched
        // from super are returned unchanged.
        Resources resources = super.getResources();
        try {
            Configuration configuration = resources.getConfiguration();
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            //设置为1不随系统字体变化
            if (configuration.fontScale != 1) {
                configuration.fontScale = (float) 1;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    Context context = createConfigurationContext(configuration);
                    resources = context.getResources();
                    displayMetrics.scaledDensity = displayMetrics.density * configuration.fontScale;
                } else {
                    resources.updateConfiguration(configuration, displayMetrics);
                }
            }
        } catch (Exception fontError) {
            LogUtils.e("fontsize", "" + fontError.toString());
        }
        return resources;
    }


    @Keep
    private void setRootView() {
        // A layout id of 0 or less skips setContentView, and on folded devices it also leaves the
        // window width alone, so the subclass must set its own view.
        int layoutResID = getLayoutId();
        if (ScreenUtil.isDeviceFolded(this)) {
            if (layoutResID <= 0) {
                return;
            }
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            DisplayMetrics dm = new DisplayMetrics();
            getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Width is 9/16 of the screen height; for example, a height of 2000 px gives 2000 / 16
            // * 9 = 1125 px.
            attributes.width = (int) (dm.heightPixels / (float) 16 * 9);
            getWindow().setAttributes(attributes);
        } else {
            if (layoutResID <= 0) {
                return;
            }
        }
        setContentView(layoutResID);
    }

    @Keep
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The width is recalculated on every configuration change: 9/16 of the height when folded,
        // otherwise the full display width, which restores the width after unfolding.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;
        int width;
        if (ScreenUtil.isDeviceFolded(this)) {
            // 如果是折叠屏，此处设置其宽度为屏幕高度的 9/16
            width = (int) (height / (float) 16 * 9);
        } else {
            width = dm.widthPixels;
        }
        attributes.width = width;
        getWindow().setAttributes(attributes);
    }

    @Keep
    protected abstract int getLayoutId();

    @Keep
    protected void openActivity(Class<? extends ESSCBaseActivity> pClass) {
        // The cast selects the two-argument overload, which adds no extras.
        openActivity(pClass, (Bundle) null);
    }

    @Keep
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event finishes the screen and is consumed; auto-repeats and
        // other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Keep
    protected void openActivity(Class<? extends ESSCBaseActivity> pClass, Bundle pBundle) {
        Intent intent = new Intent(this, pClass);
        // A null bundle starts the screen with no extras.
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }

        startActivity(intent);
    }

    @Keep
    private void setContent() {

    }
}
