/*
 * Shows the museum home screen: an image banner, a scrolling page whose widgets are filled through
 * the view interface, and a top bar whose look follows the scroll position. initData asks
 * MuseumAtPresenter for the museum information, and the getters hand each bound widget to whoever
 * holds the IMuseumAtView. Taps on tickets and map are logged as events and passed to the
 * presenter. The phone entry opens a confirm dialog that leads to the dialer, and the empty layout
 * retries the load. The view methods show or hide a loading dialog and toast non-empty errors.
 */
package com.norlario.qd.module.museum;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.constant.Constant;
import com.norlario.qd.core.utils.ActivityCollector;
import com.norlario.qd.core.utils.ImageLoader;
import com.norlario.qd.core.utils.StringUtil;
import com.norlario.qd.core.utils.UMEventUtil;
import com.norlario.qd.core.widget.CustomNestedScrollView;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.core.widget.NoScrollListView;
import com.norlario.qd.module.museum.presenter.MuseumAtPresenter;
import com.norlario.qd.module.museum.view.IMuseumAtView;
import com.norlario.qd.module.museum.widget.MuseumSelfDialog;

/**
 * Registered under this route path so ARouter can open the screen by path instead of by class.
 */
@Route(path = "/module_museum/MuseumMainActivity")
public class MuseumMainActivity extends BaseActivity<IMuseumAtView, MuseumAtPresenter> implements IMuseumAtView, View.OnClickListener, BGABanner.Delegate<ImageView, String>, BGABanner.Adapter<ImageView, String> {

    @BindView(R.id.museum_layout_banner)
    BGABanner mBanner;
    @BindView(R.id.museum_nested_scroll)
    CustomNestedScrollView nestedScrollView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_line)
    View title_line;
    @BindView(R.id.museum_list)
    NoScrollListView noScrollListView;
    @BindView(R.id.museum_title)
    TextView museum_title;
    @BindView(R.id.museum_tips)
    TextView museum_tips;
    @BindView(R.id.museum_address)
    TextView museum_address;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.layout_label)
    LinearLayout layout_label;
    @BindView(R.id.museum_middle)
    LinearLayout museum_middle;
    @BindView(R.id.layout_empty)
    RelativeLayout layout_empty;
    @BindView(R.id.water_title_layout)
    RelativeLayout water_title_layout;
    @BindView(R.id.water_layout_top)
    FrameLayout water_layout_top;

    /**
     * Banner height in pixels, read after a layout pass; the scroll listener uses it as the
     * distance over which the title bar fades in. It stays 0 until that first pass.
     */
    private int imageHeight;

    @Override
    protected int initLayout() {
        return R.layout.museum_activity_main;
    }

    @Override
    protected MuseumAtPresenter createPresenter() {
        return new MuseumAtPresenter(this, this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        if (mImmersionBar != null) {
            // The first call applies the status bar inset to water_title_layout; the second sets a
            // dark status bar font, with 0.2 passed alongside, and a black navigation bar.
            mImmersionBar.titleBar(R.id.water_title_layout).init();
            mImmersionBar.statusBarDarkFont(true,0.2f).navigationBarColor(R.color.black).init();
        }
    }

    @Override
    public void initView() {
        ActivityCollector.addActivity(this);
        // Overwrites the static Constant.sceneId with this screen's id, replacing whatever value
        // was set before.
        Constant.sceneId = "1802";
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {
        super.initData();
        //获取博物馆信息
        mPresenter.getMuseumInfo();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The banner's height is read inside a global layout callback, because getHeight can still
        // return 0 before the view has been measured.
        if (nestedScrollView != null) {
            mBanner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    //这一步很重要，使绘制只执行一次
                    water_title_layout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    imageHeight = mBanner.getHeight();
                    //监听滚动
                    nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                        // scrollY falls into three bands. At or above the top, the bar is fully
                        // transparent with the light back icon. Within the banner height, the bar
                        // fades. Below the banner, the bar is opaque white with a black title, a
                        // visible divider and the regular back icon.
                        if (scrollY <= 0) {
                            title.setTextColor(Color.argb(0, 255, 255, 255));
                            water_title_layout.setBackgroundColor(Color.argb(0, 255, 255, 255));
                            title_line.setVisibility(View.GONE);
                            mIvBack.setImageResource(R.mipmap.museum_icon_back);
                        } else if (scrollY <= imageHeight) {
                            //滑动距离小于banner图的高度时，设置背景和字体颜色透明度渐变
                            float scale = (float) scrollY / imageHeight;
                            // Example: with imageHeight 600 and scrollY 150, scale is 0.25 and
                            // alpha is 63.75, cast to 63, so the black title and white bar are
                            // about a quarter opaque; at scrollY 600, alpha reaches 255.
                            float alpha = (255 * scale);
                            title.setTextColor(Color.argb((int) alpha, 0, 0, 0));
                            water_title_layout.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                            title_line.setVisibility(View.GONE);
                            mIvBack.setImageResource(R.mipmap.museum_icon_back);
                        } else {
                            //滑动到banner下面设置普通颜色
                            title.setTextColor(Color.argb(255, 0, 0, 0));
                            title_line.setVisibility(View.VISIBLE);
                            mIvBack.setImageResource(R.mipmap.base_iv_left);
                            water_title_layout.setBackgroundColor(Color.argb(255, 255, 255, 255));
                        }
                    });
                }
            });
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Registers this activity for banner taps, which arrive in onBannerItemClick.
        mBanner.setDelegate(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the pair of request 200 and result 400 closes this screen as well; every other
        // result is ignored here.
        if (requestCode == 200 && resultCode == 400) {
            if (!isFinishing()) {
                finish();
            }
        }
    }

    @OnClick({R.id.back, R.id.tickets_info, R.id.map_info, R.id.tel_info, R.id.layout_empty})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.tickets_info) {
            // Each button logs its own event id before the presenter acts on the tap.
            UMEventUtil.onEventObject(this, "1802005", "");
            mPresenter.toDetails();
        } else if (v.getId() == R.id.map_info) {
            UMEventUtil.onEventObject(this, "1802006", "");
            mPresenter.toMap();
        } else if (v.getId() == R.id.tel_info) {
            UMEventUtil.onEventObject(this, "1802007", "");
            // The dialog shows the number, and only its confirm button fires ACTION_DIAL. That
            // intent opens the dialer with the number filled in and needs no call permission.
            MuseumSelfDialog dialog = new MuseumSelfDialog(this,
                    "", "拨打" + "0000-00000000");
            dialog.show();
            dialog.setYesOnclickListener("拨打电话", () -> {
                //用intent启动拨打电话
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + "0000-00000000"));
                startActivity(intent);
            });
            dialog.setNoOnclickListener("取消", dialog::dismiss);
        } else if (v.getId() == R.id.layout_empty) {
            // Retry path from the empty layout: it shows the loading dialog, then repeats the same
            // request that initData makes.
            LoadingDiaLogUtils.showLoadingDialog(this);
            mPresenter.getMuseumInfo();
        }
    }

    @Override
    public void showProgressDialog() {
        LoadingDiaLogUtils.showLoadingDialog(activity);
    }

    @Override
    public void hideProgressDialog() {
        LoadingDiaLogUtils.dismisDialog();
    }

    @Override
    public void showError(String error) {
        // Empty messages are dropped, so no blank toast appears.
        if (!StringUtil.isEmptyStr(error)) {
            ToastUtils.showShort(error);
        }
    }

    @Override
    public CustomNestedScrollView getNestedScrollView() {
        // These getters expose the bound widgets through IMuseumAtView, so code holding only the
        // interface can fill or show them.
        return nestedScrollView;
    }

    @Override
    public NoScrollListView getTicketsListView() {
        return noScrollListView;
    }

    @Override
    public TextView getTopTitleTextView() {
        return title;
    }

    @Override
    public TextView getTitleTextView() {
        return museum_title;
    }

    @Override
    public TextView getTipsTextView() {
        return museum_tips;
    }

    @Override
    public TextView getAddressTextView() {
        return museum_address;
    }

    @Override
    public LinearLayout getLabelLinearLayout() {
        return layout_label;
    }

    @Override
    public BGABanner getBannerView() {
        return mBanner;
    }

    @Override
    public LinearLayout getMiddleLayout() {
        return museum_middle;
    }

    @Override
    public RelativeLayout getLayoutEmpty() {
        return layout_empty;
    }

    @Override
    public FrameLayout getLayoutBanner() {
        return water_layout_top;
    }

    /**
     * Banner adapter callback: each page's model string is passed to ImageLoader together with
     * museum_drawer_shadow and the page's ImageView.
     */
    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, @Nullable String model, int position) {
        //加载网络图片
        ImageLoader.loadImg(itemView.getContext(), model, R.drawable.museum_drawer_shadow, itemView);
    }

    /**
     * Every banner page, whatever its position, opens MuseumInfoActivity.
     */
    @Override
    public void onBannerItemClick(BGABanner banner, ImageView itemView, @Nullable String model, int position) {
        startActivity(MuseumInfoActivity.class);
    }
}
