/*
 * Shows the detail screen for one rest home whose id arrives as the "id" intent extra. initData
 * reads the id and calls the presenter's loadData. Results come back through onGetData, which
 * stores them in currentData and fills the banner, text fields, environment list and doctor list,
 * or through onErrData, which shows the empty view instead. The call, map, expand and banner click
 * handlers all read currentData and do nothing while it is null. onGetData feeds the adapters that
 * initRv creates, so initRv must run before any data arrives.
 */
package com.welrator.coband.home.resthome.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.welrator.coband.R;
import com.welrator.coband.home.resthome.RestHomeDoctorActivity;
import com.welrator.coband.home.resthome.RestHomeExpandActivity;
import com.welrator.coband.home.resthome.adapter.RestHomeDoctorAdapter;
import com.welrator.coband.home.resthome.adapter.RestHomeEnvAdapter;
import com.welrator.coband.net.bean.RestHomeResult;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.utils.AppMapUtil;
import com.norlario.qd.module.pay.wallet.widget.WalletCommonDialog;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

/**
 * The ARouter path lets this screen be opened by path, but getId returns a value only if the "id"
 * string extra is supplied.
 */
@Route(path = "/app/RestHomeActivity")
public class RestHomeDetailActivity extends BaseActivity<RestHomeDetailPresenter.RestHomeViewInterface, RestHomeDetailPresenter>
        implements RestHomeDetailPresenter.RestHomeViewInterface {
    @BindView(R.id.title)
    TextView title;
    /**
     * Opens the screen for the given id, and returns without starting anything when the activity
     * is null or the id is empty.
     */
    public static void start(final Activity activity, final String id){
        if(activity==null||TextUtils.isEmpty(id)){
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("id",id);
        intent.setClass(activity, RestHomeDetailActivity.class);
        activity.startActivity(intent);
    }
    @Override
    protected int initLayout() {
        return R.layout.activity_resthome_detail;
    }


    @Override
    protected void initView() {
        setStatusBar(R.id.title_header);
        initBanner();
        initRv();
    }

    /**
     * Builds both lists and their item click handlers. A click opens the next screen only if the
     * row's tag has the expected type and the activity is not finishing.
     */
    private void initRv() {
        LinearLayoutManager envLinearLayoutManager = new LinearLayoutManager(this);
        // Environment images scroll horizontally in one row.
        envLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        envAdapter = new RestHomeEnvAdapter(null);
        resthome_env_rv.setLayoutManager(envLinearLayoutManager);
        resthome_env_rv.setAdapter(envAdapter);
        envAdapter.setOnItemClickListener((adapter, view, position) -> {
            if(view.getTag()!=null&&view.getTag() instanceof RestHomeResult.EnvInfo){
                RestHomeResult.EnvInfo tag = (RestHomeResult.EnvInfo) view.getTag();
                if(!isActivityFinish()) {
                    if (tag != null) {
                        RestHomeExpandActivity.start(this, tag.getFlag(),tag.getUrl());
                    }
                }
            }
        });

        doctorAdapter = new RestHomeDoctorAdapter(null);
        // The doctor list reports that it cannot scroll vertically, so it never scrolls on its
        // own.
        resthome_doctor_rv.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        resthome_doctor_rv.setAdapter(doctorAdapter);
        // Opens RestHomeDoctorActivity with the Doctor that RestHomeDoctorAdapter stored in the
        // row's tag.
        doctorAdapter.setOnItemClickListener((adapter, view, position) -> {
            if(view.getTag()!=null&&view.getTag() instanceof RestHomeResult.Doctor){
                RestHomeResult.Doctor tag = (RestHomeResult.Doctor) view.getTag();
                if(!isActivityFinish()) {
                    if (tag != null) {
                        RestHomeDoctorActivity.start(this, tag);
                    }
                }
            }
        });
    }

    /**
     * The views below are assigned by RestHomeDetailActivity_ViewBinding. onGetData shows
     * fl_content and hides ll_emptyView, and onErrData does the reverse.
     */
    @BindView(R.id.ll_emptyView)
    LinearLayout ll_emptyView;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;

    @BindView(R.id.banner_app)
    Banner banner_app;
    @BindView(R.id.resthome_name)
    TextView resthome_name;
    @BindView(R.id.resthome_feature)
    TextView resthome_feature;
    @BindView(R.id.resthome_phone_layout)
    View resthome_phone_layout;
    @BindView(R.id.resthome_time)
    TextView resthome_time;
    @BindView(R.id.resthome_location)
    TextView resthome_location;
    @BindView(R.id.resthome_map)
    View resthome_map;
    @BindView(R.id.resthome_content_small)
    TextView resthome_content_small;
    @BindView(R.id.resthome_content_all)
    TextView resthome_content_all;
    @BindView(R.id.resthome_expand)
    TextView resthome_expand;
    @BindView(R.id.resthome_arrow)
    ImageView resthome_arrow;
    @BindView(R.id.resthome_env_rv)
    RecyclerView resthome_env_rv;
    @BindView(R.id.resthome_doctor_rv)
    RecyclerView resthome_doctor_rv;
    @BindView(R.id.resthome_phone)
    TextView resthome_phone;
    @BindView(R.id.resthome_pay)
    TextView resthome_pay;
    @BindView(R.id.ll_resthome_doctor)
    LinearLayout ll_resthome_doctor;
    @BindView(R.id.ll_expand)
    LinearLayout ll_expand;
    private RestHomeEnvAdapter envAdapter;
    private RestHomeDoctorAdapter doctorAdapter;

    /**
     * Sets up the banner without images: a centred circle indicator, the depth-page animation and
     * autoplay every 5000 ms. onGetData supplies the images later through setImages and start.
     */
    private void initBanner() {
        banner_app.releaseBanner();
        banner_app.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner_app.setIndicatorGravity(BannerConfig.CENTER);
        banner_app.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Each banner entry is turned into a string and loaded as an image path.
                com.norlario.qd.core.utils.ImageLoader.loadImg(context, path.toString(), imageView);
            }
        });
        banner_app.setBannerAnimation(Transformer.DepthPage);
        banner_app.isAutoPlay(true);
        banner_app.setDelayTime(5000);
        banner_app.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Ignores clicks that come before data arrives or whose position lies beyond the
                // current banner list. A valid click opens RestHomeExpandActivity with flag 1 and
                // that banner entry.
                if (!isActivityFinish()&&currentData!=null&&currentData.getBannerList()!=null&&currentData.getBannerList().size()>position) {
                    RestHomeExpandActivity.start(RestHomeDetailActivity.this, 1, currentData.getBannerList().get(position));
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        title.setText(R.string.resthome_title);
        // Without extras, id stays null. loadData still runs, and getId then returns null.
        if(getIntent().getExtras()!=null){
            id = getIntent().getExtras().getString("id");
        }
        mPresenter.loadData();

    }

    /**
     * The rest home id, returned to the presenter through getId of RestHomeViewInterface.
     */
    public String id;
    @Override
    public String getId() {
        return id;
    }

    @Override
    protected RestHomeDetailPresenter createPresenter() {
        return new RestHomeDetailPresenter(this, this);
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @OnClick({R.id.back, R.id.resthome_phone_layout, R.id.resthome_map, R.id.resthome_expand, R.id.resthome_arrow, R.id.resthome_phone, R.id.resthome_pay})
    public void onClick(View view) {
        // Every case except back and pay does nothing while the activity is finishing or
        // currentData is null.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.resthome_phone_layout:
            case R.id.resthome_phone:
                if(!isActivityFinish()){
                    if(currentData!=null) {
                        WalletCommonDialog.Builder builder = new WalletCommonDialog.Builder(this);
                        builder.setTitle(R.string.resthome_call_title);
                        // Formats the message with the booking phone, then finds the number in it
                        // to colour it 0xff427bff. If the number does not occur, indexOf gives -1
                        // and the text stays uncoloured.
                        String msg = Utils.getApp().getString(R.string.resthome_call_msg ,currentData.getAppointmentPhone());
                        SpannableStringBuilder ssb = new SpannableStringBuilder(msg);
                        int start = msg.indexOf(currentData.getAppointmentPhone());
                        if(start>= 0) {
                            ssb.setSpan(new ForegroundColorSpan(0xff427bff), start, msg.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        }
                        builder.setMessage(ssb);
                        builder.setNegativeButton(Utils.getApp().getString( R.string.cancel),null);
                        // ACTION_DIAL only opens the dialer with the number filled in. The user
                        // still has to place the call.
                        builder.setPositiveButton(Utils.getApp().getString( R.string.resthome_call), v -> {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + currentData.getAppointmentPhone());
                            intent.setData(data);
                            startActivity(intent);
                        });
                        builder.show();
                    }
                }
                break;
            case R.id.resthome_map:
                // Passes the stored latitude and longitude to AppMapUtil when the app named by
                // pkgName is installed. Otherwise a short toast reports that the map client is
                // missing.
                if(!isActivityFinish()&&currentData!=null){
                    String pkgName = "com.autonavi.minimap";
                    if (AppMapUtil.isAvilible(this, pkgName)) {
                        String sourceApplication = "com.norlario.qd.core";
                        String poiname = "";
                        // Concatenating with an empty string turns the coordinates into the
                        // strings that AppMapUtil takes.
                        String lat = currentData .getLatitude() + "";
                        String lon = currentData.getLongitude() + "";
                        String dev = "0";
                        String style = "0";
                        AppMapUtil.goToGaoDeActivity(this, sourceApplication,poiname, lat, lon, dev,style);
                    } else {
                        ToastUtils.showShort("没有安装高德地图客户端");
                    }
                }
                break;
            case R.id.resthome_expand:
            case R.id.resthome_arrow:
                // Switches between the short and full description. The current visibility of
                // resthome_content_small decides the direction, and the label and arrow icon
                // change with it.
                if(!isActivityFinish()&&currentData!=null){
                    if(resthome_content_small.getVisibility()== View.VISIBLE){
                        resthome_content_small.setVisibility(View.GONE);
                        resthome_content_all.setVisibility(View.VISIBLE);
                        resthome_expand.setText(R.string.resthome_clip);
                        resthome_arrow.setImageResource(R.mipmap.resthome_arrow_up);
                    }else {
                        resthome_content_small.setVisibility(View.VISIBLE);
                        resthome_content_all.setVisibility(View.GONE);
                        resthome_expand.setText(R.string.resthome_expand);
                        resthome_arrow.setImageResource(R.mipmap.resthome_arrow_down);
                    }
                }
                break;
            case R.id.resthome_pay:
                // Navigates by ARouter path to the pay screen. This case needs no loaded data.
                ARouterUtils.navigation("/module_pay/UnionPayCodeActivity");
                break;
        }
    }

    /**
     * The last non-null result passed to onGetData, and null until then. Each handler that needs
     * details checks it first.
     */
    private RestHomeResult currentData;
    @Override
    public void onGetData(RestHomeResult data) {
        // Doctor section visibility is set before the null check, so a null result still hides
        // that section and changes nothing else on the screen.
        if(data!=null&&data.getMedicalStaffMobileVoList()!=null&&!data.getMedicalStaffMobileVoList().isEmpty()){
            ll_resthome_doctor.setVisibility(View.VISIBLE);
        }else {
            ll_resthome_doctor.setVisibility(View.GONE);
        }if(data==null){
            return;
        }
        fl_content.setVisibility(View.VISIBLE);
        ll_emptyView.setVisibility(View.GONE);
        currentData = data;
        // setImages followed by start displays the new banner list. Banner clicks index into the
        // same list through currentData.
        banner_app.setImages(data.getBannerList());//banner的图片
        banner_app.start();//讲banner进行展示
        resthome_name.setText(data.getPensionInstitutionsName());
        resthome_feature.setText(data.getServiceTagStr());
        resthome_time.setText(Utils.getApp().getString( R.string.resthome_time)+data.getBusinessHours());
        resthome_location.setText(data.getDetailedAddress());
        // Both description views get the same text. onClick later switches which of them is
        // visible.
        resthome_content_small.setText(data.getSpecialService());
        resthome_content_all.setText(data.getSpecialService());
        envAdapter.setNewData(data.getHospitalEnvironmentVoList());
        doctorAdapter.setNewData(data.getMedicalStaffMobileVoList());
        ViewTreeObserver vto = resthome_content_all.getViewTreeObserver();
        // The line count is only known after layout, so it is read in a one-shot pre-draw listener
        // that removes itself first. Text longer than five lines shows ll_expand: seven lines show
        // it and five hide it. The full view is then hidden, and returning false cancels this draw
        // so the next frame uses the new visibility.
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                resthome_content_all.getViewTreeObserver().removeOnPreDrawListener(this);
                if(resthome_content_all.getLineCount()<=5){
                    ll_expand.setVisibility(View.GONE);
                }else {
                    ll_expand.setVisibility(View.VISIBLE);
                }
                resthome_content_all.setVisibility(View.GONE);
                return false;
            }
        });
    }

    @Override
    public void onErrData() {
        fl_content.setVisibility(View.GONE);
        ll_emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Releases the banner when the activity is destroyed, so its autoplay does not keep
        // running.
        super.onDestroy();
        if(banner_app!=null) {
            banner_app.releaseBanner();
        }
    }
}
