/*
 * Shows a drug-shop home screen: a shop list whose scrolling header holds a banner, a paged
 * category grid, a horizontal hot-item row and sort controls. The presenter owns the adapters, the
 * shop list, the banner data, sortType and the city. This activity builds the views, writes the
 * user's choices into the presenter and reloads; the presenter calls back into the public methods
 * here with results. Location flows from the runtime permission result to presenter.startLocation,
 * or from the address picker's returned coordinates to presenter.updateLocation. The header fields
 * stay null until initRecyclerView has run, which is why the callbacks check them.
 */
package com.valtabex.qq.zxgylibrary;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.Utils;
import com.valtabex.qq.zxgylibrary.constants.ConstantInfo;
import com.valtabex.qq.zxgylibrary.service.model.AddressBean;
import com.valtabex.qq.zxgylibrary.service.model.DrugBean;
import com.valtabex.qq.zxgylibrary.service.model.DrugShopBean;
import com.valtabex.qq.zxgylibrary.service.model.FirstCategoryBean;
import com.valtabex.qq.zxgylibrary.service.model.HotDrugResult;
import com.valtabex.qq.zxgylibrary.ui.activities.SelectAddressActivity;
import com.valtabex.qq.zxgylibrary.ui.adapters.MyGridViewAdapter;
import com.valtabex.qq.zxgylibrary.ui.adapters.MyViewPagerAdapter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.utils.CommonUtils;
import com.norlario.qd.core.utils.GlideUtil;
import com.norlario.qd.core.utils.RuntimeRationale;
import com.norlario.qd.core.utils.StringUtil;
import com.norlario.qd.core.utils.UMEventUtil;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.module.pay.wallet.widget.WalletCommonDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Setting;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers the activity with ARouter under this path so other modules can open it by path.
 */
@Route(path = "/drug/DrugHomeActivity")
public class DrugMainActivity extends BaseActivity<DrugMainActivity,DrugMainPresenter> {

    /**
     * Shop list; the header and empty-state footer are added to its adapter, not to the layout, so
     * they scroll with the shops.
     */
    @BindView(R.id.rv_shop)
    RecyclerView rv_shop;
    @BindView(R.id.tv_location)
    TextView tvLocation;

    //顶部布局类型
    ViewGroup headerLayout;
    /**
     * Every view field below is looked up from headerLayout in initRecyclerView and is null before
     * that call.
     */
    ImageView ivZonghe;
    Banner banner_app;
    RelativeLayout rlClassify;
    ViewPager viewPager;
    LinearLayout points; //小圆点容器
    LinearLayout ll_hot;
    LinearLayout ll_more_hot;
    RecyclerView rv_hot;
    LinearLayout ll_sort_zonghe;
    TextView tvZonghe;
    TextView tvDistance;
    TextView tvSales;

    /**
     * One dot per category page, rebuilt by initFirstClassify; index i matches ViewPager page i.
     */
    private ImageView[] ivPoints; //小圆点图片集合
    private int totalPage;  //总页数
    /**
     * Used both to split categories into pages and to map a tapped grid cell back to its index in
     * the full list.
     */
    private int mPageSize = 10; //每页显示的最大的数量
    private List<View> viewPagerList; //GridView作为一个View对象添加到ViewPager集合中
    /**
     * Written by the ViewPager page listener and read by the grid click handler to offset the
     * tapped position.
     */
    private int currentPage; //当前页

    //分类弹出窗口
    PopupWindow popupWindow;

    /**
     * Only coarse location is requested; granting it starts location through the presenter.
     */
    private static String[] allpermissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
    };
    @Override
    protected int initLayout() {
        return R.layout.drug_activity_main2;
    }


    @Override
    protected void initView() {
        // Three init calls on one ImmersionBar; the last applies dark status-bar text and a black
        // navigation bar.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.init();
        immersionBar.titleBar(R.id.content_view)
                .init();
        immersionBar.statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.black)
                .init();
        //允许位置权限
        requestPermission(allpermissions);

        // The header views are found here, so the presenter callbacks that touch them only work
        // after this call.
        initRecyclerView();
    }

    //初始化蓬勃发展列表RecyclerView
    private void initRecyclerView() {
        rv_shop.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is off and the bottom margin equals the status-bar height, taken from
        // CommonUtils.
        rv_shop.setNestedScrollingEnabled(false);
        rv_shop.setAdapter(mPresenter.mHomeShopAdapter);
        ((LinearLayout.LayoutParams) rv_shop.getLayoutParams()).bottomMargin = CommonUtils.getStatusBarHeight(this);

        //添加头布局
        headerLayout = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.drug_header_item, (ViewGroup) rv_shop, false);
        // The header is inflated against rv_shop without attaching, then handed to the adapter, so
        // every header view below is found through headerLayout.
        mPresenter.mHomeShopAdapter.addHeaderView(headerLayout);
        //banner
        banner_app = headerLayout.findViewById(R.id.banner_app);
        // banner_app must be assigned before this, because initBanner configures it directly.
        initBanner();
        //一级分类
        rlClassify = headerLayout.findViewById(R.id.rl_classify);
        viewPager = headerLayout.findViewById(R.id.viewPager);
        points = headerLayout.findViewById(R.id.points);
        //热门推荐
        ll_hot = headerLayout.findViewById(R.id.ll_hot);
        ll_more_hot = headerLayout.findViewById(R.id.ll_more_hot);
        ll_more_hot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // DrugWebActivity receives a relative page path with a query string.
               DrugWebActivity.startPage(DrugMainActivity.this, "bestHot?type=android");
            }
        });
        rv_hot = headerLayout.findViewById(R.id.rv_hot);
        initHotRecyclerView();

        //蓬勃发展
        ll_sort_zonghe = headerLayout.findViewById(R.id.ll_sort_zonghe);
        tvZonghe = headerLayout.findViewById(R.id.tv_sort_zonghe);
        ivZonghe = headerLayout.findViewById(R.id.iv_sort_zonghe_arrow);
        tvDistance = headerLayout.findViewById(R.id.tv_sort_distance);
        tvSales = headerLayout.findViewById(R.id.tv_sort_sales);

        ll_sort_zonghe.setOnClickListener(sortClickListener);
        tvDistance.setOnClickListener(sortClickListener);
        tvSales.setOnClickListener(sortClickListener);

        //列表点击监听
        mPresenter.mHomeShopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Taps on a null item or a shop whose isOpen is false do nothing. Empty ids become
                // empty strings in the URL, while the raw ids are also passed as separate
                // arguments.
                DrugShopBean bean = mPresenter.mHomeShopAdapter.getItem(position);
                if(bean != null && bean.isOpen()){
                    String url = "shop?type=android&shopId=" + (TextUtils.isEmpty(bean.getShopId()) ? "" : bean.getShopId()) +
                            "&shopCid="+(TextUtils.isEmpty(bean.getShopCid()) ? "" : bean.getShopCid());
                    DrugWebActivity.startPage(DrugMainActivity.this, url, bean.getShopId(),bean.getShopCid(),bean.getSkuId(),"");
                }
            }
        });

    }


    //热门推荐的列表
    private void initHotRecyclerView() {
        // Vertical scrolling is disabled so vertical drags on the hot row go to the outer shop
        // list.
        LinearLayoutManager mLinearLayoutManager= new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                //禁止垂直滑动
                return false;
            }
        };
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_hot.setLayoutManager(mLinearLayoutManager);
        rv_hot.setNestedScrollingEnabled(false);
        rv_hot.setAdapter(mPresenter.mHomeHotAdapter);

        //列表点击监听
        mPresenter.mHomeHotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Joins shopId, shopCid and skuId into the URL as they are, without the
                // empty-string substitution used for shops.
                DrugBean bean = mPresenter.mHomeHotAdapter.getItem(position);
                if(bean != null){
                    String url = "goodsDetail?type=android&shopId=" + bean.getShopId() +
                            "&shopCid="+bean.getShopCid()+"&skuId="+ bean.getSkuId();
                    DrugWebActivity.startPage(DrugMainActivity.this, url, bean.getShopId(),bean.getShopCid(),bean.getSkuId(),"");
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Requests banner and first-level category data; the presenter delivers the category
        // result to initFirstClassify.
        super.initData();
        //获取banner和first
        mPresenter.getBannerData();
        mPresenter.getFirstCategoryData();


    }


    @Override
    protected DrugMainPresenter createPresenter() {
        return new DrugMainPresenter(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPageStart here and onPageEnd in onPause use the same key, so the two calls pair up per
        // visible period.
        MobclickAgent.onPageStart("pg1205002");

        //开始自动轮播
        if (banner_app != null) {
            banner_app.startAutoPlay();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Retries location whenever the label still holds the exact failure text set by
        // getLocationFailed, for example after returning from another screen.
        if("定位失败".equals(tvLocation.getText().toString())){
            requestPermission(allpermissions);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //结束轮播
        if (banner_app != null) {
            // releaseBanner ends the carousel when the activity is destroyed.
            banner_app.releaseBanner();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("pg1205002");
        //停止轮播
        if (banner_app != null) {
            banner_app.stopAutoPlay();
        }
    }


    @OnClick({R.id.ll_location, R.id.iv_back, R.id.ll_search, R.id.iv_shopping_cart, R.id.iv_location,R.id.iv_order})
    public void onViewClicked(View view) {
        // Request code 20 is matched in onActivityResult; the picker receives the current city
        // from ConstantInfo.
        Intent intent = new Intent();
        int id = view.getId();
        // Both the location row and the location icon open the address picker.
        if (id == R.id.ll_location || id == R.id.iv_location) {
            UMEventUtil.onEventObject(this, "1201004", "");
            intent.setClass(this, SelectAddressActivity.class);
            intent.putExtra("city", ConstantInfo.mCity);
            startActivityForResult(intent, 20);
        } else if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.ll_search) {
            UMEventUtil.onEventObject(this, "1201005", "");
            DrugWebActivity.startPage(DrugMainActivity.this, "history?type=android");
        } else if (id == R.id.iv_shopping_cart) {
            UMEventUtil.onEventObject(this, "1201020", "");
            DrugWebActivity.startPage(DrugMainActivity.this, "shoppingCart?type=android");
        } else if (id == R.id.iv_order) {
            UMEventUtil.onEventObject(this, "1201019", "");
            DrugWebActivity.startPage(DrugMainActivity.this, "order?type=android");
        }
    }


    /**
     * The combined option opens the sort popup; distance and sales highlight their own label,
     * reset the combined label and arrow, write sortType and reload.
     */
    private View.OnClickListener sortClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.ll_sort_zonghe) {
                showSortDialog();
            } else if (v.getId() == R.id.tv_sort_distance) {
                tvDistance.setTextColor(0xFF4F7DFF);
                tvSales.setTextColor(0xFF282828);
                tvZonghe.setTextColor(0xFF282828);
                ivZonghe.setImageResource(R.mipmap.drug_arrow_down_un);
                // sortType is set before getShopData so the reload uses the new order.
                mPresenter.sortType = "11";
                mPresenter.getShopData();
            } else if (v.getId() == R.id.tv_sort_sales) {
                tvDistance.setTextColor(0xFF282828);
                tvSales.setTextColor(0xFF4F7DFF);
                tvZonghe.setTextColor(0xFF282828);
                ivZonghe.setImageResource(R.mipmap.drug_arrow_down_un);
                mPresenter.sortType = "13";
                mPresenter.getShopData();
            }
        }
    };

    //显示分类
    private void showSortDialog() {
        // Built once; the listeners inside read the activity fields, so the reused popup always
        // updates the current views.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(this);

            View view = View.inflate(this, R.layout.drug_dialog_sort, null);
            view.findViewById(R.id.tv_sort_zonghe).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each option updates the combined label, writes sortType, highlights the
                    // combined label, reloads the shops, then closes the popup.
                    tvZonghe.setText("综合排序");

                    mPresenter.sortType = "11";

                    tvDistance.setTextColor(0xFF282828);
                    tvSales.setTextColor(0xFF282828);
                    tvZonghe.setTextColor(0xFF4F7DFF);
                    ivZonghe.setImageResource(R.mipmap.drug_arrow_down);
                    mPresenter.getShopData();
                    popupWindow.dismiss();
                }
            });
            view.findViewById(R.id.tv_sort_peisong).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvZonghe.setText("配送费低");

                    mPresenter.sortType = "12";

                    tvDistance.setTextColor(0xFF282828);
                    tvSales.setTextColor(0xFF282828);
                    tvZonghe.setTextColor(0xFF4F7DFF);
                    ivZonghe.setImageResource(R.mipmap.drug_arrow_down);
                    mPresenter.getShopData();
                    popupWindow.dismiss();
                }
            });
            //设置可以点击外乎消失
            popupWindow.setOutsideTouchable(true);
            //设置背景才能消失
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            // Content and dismissal behaviour are set only once, inside the creation branch.
            popupWindow.setContentView(view);
        }
        // The arrow points up while the popup is open; each option handler sets it back down.
        ivZonghe.setImageResource(R.mipmap.drug_arrow_up);
        popupWindow.showAsDropDown(ll_sort_zonghe);
    }


    private void requestPermission(String... permissions) {
        // Shows a rationale when needed. On grant it starts location; on denial it shows the
        // failure text and then offers a settings dialog.
        AndPermission.with(this)
                .runtime()
                .permission(permissions)
                .rationale(new RuntimeRationale())
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        //启动定位
                        mPresenter.startLocation();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        getLocationFailed();
                        showSettingDialog(DrugMainActivity.this, permissions);

                    }
                }).start();
    }


    /**
     * The exact text set here is what onStart compares against to decide whether to ask again.
     */
    public void getLocationFailed() {
        tvLocation.setText("定位失败");
    }
    /**
     * Joins the readable permission names with newlines into the message. The dialog is not
     * cancelable, so the user must pick settings (setPermission) or cancel, which keeps the
     * failure text.
     */
    public void showSettingDialog(Context context, List<String> permissions) {
        List<String> permissionNames = Permission.transformText(context, permissions);
        String message = context.getString(com.norlario.qd.module.pay.R.string.message_permission_always_failed, TextUtils.join("\n", permissionNames));

        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle(com.norlario.qd.module.pay.R.string.title_dialog)
                .setMessage(message)
                .setPositiveButton(com.norlario.qd.module.pay.R.string.setting, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setPermission();
                    }
                })
                .setNegativeButton(com.norlario.qd.module.pay.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getLocationFailed();
                    }
                })
                .show();
    }

    /**
     * Opens the permission settings screen; on return it asks again through requestPermission, so
     * the grant/deny handling runs once more.
     */
    private void setPermission() {
        AndPermission.with(this)
                .runtime()
                .setting()
                .onComeback(new Setting.Action() {
                    @Override
                    public void onAction() {
                        requestPermission(allpermissions);
                    }
                })
                .start();
    }

    /**
     * releaseBanner first resets any earlier state. Autoplay switches every 5000 ms, and a click
     * navigates with the mBannerData entry at the same position, so the banner images must come
     * from that list in the same order.
     */
    private void initBanner() {
        //重置BANNER
        banner_app.releaseBanner();
        //设置banner样式
        banner_app.setBannerStyle(1);
        //设置指示器位置
        banner_app.setIndicatorGravity(6);
        //设置图片加载器
        banner_app.setImageLoader(new GlideImageLoader());
        //设置banner动画效果
        banner_app.setBannerAnimation(Transformer.DepthPage);
        //设置自动轮播
        banner_app.isAutoPlay(true);
        //设置轮播时间
        banner_app.setDelayTime(5000);
        //设置页面变化监听
        banner_app.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        //设置点击监听
        banner_app.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // position indexes mBannerData directly, with no bounds or null check.
                ARouterUtils.navigation(mPresenter.mBannerData.get(position),DrugMainActivity.this);
            }
        });


    }

    /**
     * Banner image loader: each banner item is cast to MenuTab, so the banner must be fed MenuTab
     * objects. It loads the icon URL with a placeholder and rounded corners.
     */
    public static class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            MenuTab menuTab = (MenuTab) path;
            Glide.with(context).load(StringUtil.getString(menuTab.getAppIconUrl()))
                    .placeholder(R.mipmap.iv_home_banner_load)
                    .apply(GlideUtil.getRoundFix(context, 6))
                    .into(imageView);
        }
    }

    /**
     * Presenter callback. It returns quietly if the header is not built yet, and hides the whole
     * category block for null or empty data.
     */
    public void initFirstClassify(List<FirstCategoryBean.ResultBean> firstClassifyData) {
        if(rlClassify == null) return;
        if(firstClassifyData == null || firstClassifyData.isEmpty()){
            rlClassify.setVisibility(View.GONE);
            return;
        }
        rlClassify.setVisibility(View.VISIBLE);

        LayoutInflater inflater = LayoutInflater.from(this);
        // 总的页数=总数/每页数量，并取整
        totalPage = (int) Math.ceil(firstClassifyData.size() * 1.0 / mPageSize);
        viewPagerList = new ArrayList<View>();

        // Returns after totalPage and viewPagerList are set but before any page is built if the
        // pager is missing.
        if (viewPager == null) return;
        for (int i = 0; i < totalPage; i++) { //每个页面都是inflate出一个新实例
            // Each page gets its own GridView; the adapter receives the full list plus the page
            // index and page size to pick its slice.
            final GridView gridView = (GridView) inflater.inflate(R.layout.drug_item_layout_pager, viewPager, false);
            gridView.setAdapter(new MyGridViewAdapter(this, firstClassifyData, i, mPageSize));
            //去掉GridView点击时的背景
            gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));

            //设置点击监听
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // position为 GridView中的每一项的位置
                    // pos为该项在全部分类中的位置
                    int pos = position + currentPage * mPageSize;
                    Log.i("TAG", "position的值为：" + position + "-->pos的值为：" + pos);
                    DrugWebActivity.startPage(DrugMainActivity.this, "drugList?type=android", "", "", "",
                            firstClassifyData.get(pos).getCategoryCid()+"");
                }
            });
            // The pages are collected first, then wrapped in one MyViewPagerAdapter after the
            // loop.
            viewPagerList.add(gridView);
        }
        viewPager.setAdapter(new MyViewPagerAdapter(viewPagerList));

        //添加小圆点
        ivPoints = new ImageView[totalPage];// 小圆点图片数组的大小是总页数
        for (int i = 0; i < ivPoints.length; i++) {
            ImageView imageView = new ImageView(DrugMainActivity.this);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(10, 10));

            if (i == 0) {
                imageView.setBackgroundResource(R.mipmap.drug_classify_select_true);
            } else {
                // 默认都设为未选中
                imageView.setBackgroundResource(R.mipmap.drug_classify_select_false);
            }
            ivPoints[i] = imageView; //给小圆点的数组中的图片赋值
            // 添加容器
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
            layoutParams.leftMargin = 10;
            layoutParams.rightMargin = 10;
            // Dots are appended to the points container in page order.
            points.addView(imageView, layoutParams);
        }

        //页面变化监听
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int position) {
                // 把当前的点显示成选中状态
                for (int i = 0; i < ivPoints.length; i++) {
                    if (i == position) {
                        ivPoints[i].setBackgroundResource(R.mipmap.drug_classify_select_true);
                    } else {
                        // 把其它点显示成未选中
                        ivPoints[i].setBackgroundResource(R.mipmap.drug_classify_select_false);
                    }
                }
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 22 carries lat, lon, address and city as plain extras. It also clears any
        // AddressBean kept on this activity's intent so a stale one is not reused.
        if (requestCode == 20
                && resultCode == 22) {

            //选择地址回传的经纬度
            String backLat = data.getStringExtra("lat");
            String backLong = data.getStringExtra("lon");
            String backAddress = data.getStringExtra("address");

            //保存地址信息
            mPresenter.mCity = data.getStringExtra("city");

            tvLocation.setText(backAddress);
            //位置改变，刷新数据
            if(mPresenter.isOutLocation()){
                outLocation();
            }
            mPresenter.updateLocation(backLat,backLong);

            getIntent().removeExtra("AddressBean");

        } else if (requestCode == 20
                && resultCode == 24) {

            // Result 24 carries a serialized AddressBean, which is kept on this activity's own
            // intent; a null bean removes the stored one and changes nothing else.
            AddressBean addressBean = (AddressBean) data.getSerializableExtra("AddressBean");
            if (addressBean != null) {
                getIntent().putExtra("AddressBean", addressBean);

                String backLat = addressBean.getLatitude();
                String backLong = addressBean.getLongitude();
                String backAddress = addressBean.getAttachAddress();
                //保存地址信息
                mPresenter.mCity = addressBean.getAddress();

                tvLocation.setText(backAddress);
                //位置改变，刷新数据
                if(mPresenter.isOutLocation()){
                    outLocation();
                }
                mPresenter.updateLocation(backLat,backLong);

            } else {
                getIntent().removeExtra("AddressBean");
            }
        }
    }

    //热门推荐
    public void getHotData(HotDrugResult data) {
        // Hides the hot block for null, missing or empty drug lists. When shown, the "more" link
        // appears only if showMore is non-zero.
        if(data == null || data.getDrugs() == null || data.getDrugs().isEmpty()){
            ll_hot.setVisibility(View.GONE);
            return;
        }
        ll_hot.setVisibility(View.VISIBLE);

        // Fills the hot adapter only when the presenter is present; the block visibility is set
        // either way.
        if (mPresenter != null) {
            mPresenter.mHomeHotAdapter.setNewData(data.getDrugs());
        }
        ll_more_hot.setVisibility(data.getShowMore() == 0 ? View.GONE : View.VISIBLE);
    }

    public void outLocation(){
        // Skipped when the activity is finishing or has no presenter. Otherwise it closes the
        // loading dialog, shows a notice with one dismiss button, and empties both the shop list
        // and the hot list.
        if(isActivityFinish() || mPresenter == null) return;
        LoadingDiaLogUtils.dismissManualDialog();

        //弹窗提示
        new WalletCommonDialog.Builder(this)
                .setMessage(R.string.drug_out_location)
                .setPositiveButton(Utils.getApp().getResources().getString(R.string.app_gotit),null)
                .show();
        //置空店铺数据
        addEmptyShopView();
        //隐藏热门推荐
        ll_hot.setVisibility(View.GONE);
        //置空热门推荐
        mPresenter.mHomeHotAdapter.setNewData(null);
    }


    //暂无数据的缺省页
    public void addEmptyShopView(){
        // Clears the presenter's shop list in place and sets that same list back, then removes old
        // footers so only one empty-state view is shown after repeated calls.
        if(isActivityFinish() || mPresenter == null) return;
        mPresenter.mShopData.clear();
        mPresenter.mHomeShopAdapter.setNewData(mPresenter.mShopData);
        mPresenter.mHomeShopAdapter.removeAllFooterView();

        // Inflated with the application context against rv_shop without attaching, then added as
        // the adapter footer.
        View emptyView = LayoutInflater.from(Utils.getApp()).inflate(R.layout.drug_empty_view_shop, rv_shop, false);
        mPresenter.mHomeShopAdapter.addFooterView(emptyView);
    }
}
