/*
 * Builds the module's home screen from four separate requests to DaMaiNewModule: banner images, a
 * category grid, a horizontal strip of handpicked shows, and a vertical show list. Tapping a show
 * opens DetailActivity and tapping a category opens TicketActivity. All four requests start from
 * initListener and again on pull-to-refresh. Each response rebuilds its own section in place,
 * through removeAllViews or a fresh adapter, so a reload replaces the content instead of appending
 * to it. Every request shows the shared waiting dialog, and only the success handlers hide it.
 */
package com.norlario.module.dm.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.norlario.module.dm.R;
import com.norlario.module.dm.ShowItem;
import com.norlario.module.dm.adapter.RecommendTypeAdapter;
import com.norlario.module.dm.adapter.ShowItemAdapter;
import com.norlario.module.dm.api.DaMaiNewModule;
import com.norlario.module.dm.bean.BannerBean;
import com.norlario.module.dm.bean.BannerResponse;
import com.norlario.module.dm.bean.CategoryData;
import com.norlario.module.dm.bean.IndexHandpickResponse;
import com.norlario.module.dm.util.DateUtil;
import com.norlario.module.dm.util.ListViewUtil;
import com.norlario.module.dm.util.RoundImageView;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.constant.Constant;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.utils.ImageLoader;
import com.norlario.qd.core.utils.UMEventUtil;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

import net.arvin.socialhelper.SocialHelper;

//获取精选展演
//展示 点击跳转详情页


//获取品类列表
//展示 点击跳转更多页

//获取演出列表
//展示 点击跳转详情页

@Route(path = "/dm/DmHomeActivity")
public class MainActivity extends BaseActivity {

    private Button btn_demo;
    /**
     * Cleared in onDestroy only when it is non-null.
     */
    private SocialHelper socialHelper;
    private Banner mBanner;
    private LinearLayout mLinear_search;
    private TextView mTvTicket;
    private LinearLayout mLinearLayoutType1;
    private LinearLayout mLinearLayoutType2;
    private RecommendTypeAdapter recommendTypeAdapter;
    /**
     * Replaced with a new adapter on every show-list response.
     */
    private ShowItemAdapter showItemAdapter;
    /**
     * Looked up inside the show-list success callback, not in initView.
     */
    private ScrollView scrollview;
    private ImageView mIvNoTicket;
    private ListView mLV_showList;
    private LinearLayout mLinearLayout;
    private RefreshLayout refreshLayout;
    private ImageView mImBack;
    private TextView tv_jingxuan;
    private HorizontalScrollView sv_jingxuan;

    /**
     * Besides the status bar setup, this writes the shared static Constant.sceneId, so anything
     * that reads it after this screen opens sees "1805".
     */
    @Override
    protected void init() {
        super.initImmersionBar();
        setStatusBarMarginTop(R.id.linear_top);
        Constant.sceneId="1805";
    }

    @Override
    protected int initLayout() {
        return R.layout.dm_activity_main;
    }

    /**
     * Binds every view that the request callbacks later write to. These fields must be set before
     * any response arrives, or the callbacks would dereference null.
     */
    @Override
    protected void initView() {
        setTitle("大麦");
        mBanner = (Banner) findViewById(R.id.banner);
        mLinear_search = (LinearLayout) findViewById(R.id.linear_search);
        mTvTicket = (TextView) findViewById(R.id.tv_ticket);
        mLinearLayoutType1 = (LinearLayout) findViewById(R.id.linear_type_1);
        mLinearLayoutType2 = (LinearLayout) findViewById(R.id.linear_type_2);
        mIvNoTicket = (ImageView)findViewById(R.id.iv_no_ticket);
        mLV_showList = (ListView) findViewById(R.id.lv_showList);
        mLinearLayout = (LinearLayout) findViewById(R.id.linear);
        mImBack = (ImageView)findViewById(R.id.toolbar_left);
        tv_jingxuan= (TextView) findViewById(R.id.tv_jingxuan);
        sv_jingxuan= (HorizontalScrollView) findViewById(R.id.sv_jingxuan);
        refreshLayout = findViewById(R.id.refreshLayout);
        // Uses the material-style header with the Bezier wave turned off.
        refreshLayout.setRefreshHeader(new MaterialHeader(this).setShowBezierWave(false));
        // A pull re-runs the same four requests as the initial load. Each section then redraws on
        // its own when its response arrives.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新数据
                getBanner();
                getRecommendType();
                getIndexHandpick();
                getShowList();
                // This runs right after the four requests are issued, not when they complete, so
                // the header closes before any data has come back.
                refreshLayout.finishRefresh(true);
            }
        });
        refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        // The toolbar's left icon acts as back and closes this screen.
        mImBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.this.finish();
            }
        });
    }
    /**
     * The first load of all four sections is triggered here. It relies on the views bound in
     * initView for the callbacks to fill.
     */
    @Override
    protected void initListener() {
        super.initListener();
        getBanner();
        getRecommendType();
        getIndexHandpick();
        getShowList();
        mLinear_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(MainActivity.this, SearchActivity.class);
                MainActivity.this.startActivity(intent);
            }
        });
        mTvTicket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records an analytics event under the id "1805012" before opening the wallet
                // screen.
                UMEventUtil.onEventObject(MainActivity.this, "1805012", "");
                Intent intent = new Intent(MainActivity.this, WalletActivity.class);
                MainActivity.this.startActivity(intent);
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * No presenter is used; the screen calls DaMaiNewModule directly and handles results in
     * anonymous observers.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    /**
     * Sends an empty BannerBean, collects each returned item's image into a list and hands that
     * list to the Banner. The Banner stays hidden until the first successful response, because
     * only this path sets it visible.
     */
    private void getBanner() {
        showWaitingDialog();
        BannerBean bannerBean = new BannerBean();
        DaMaiNewModule.getInstance().getBanner(
                bannerBean,new BaseHttpObserver<BaseResBean<List<BannerResponse.BannerList>>>() {
                    // Held by the observer and rebuilt from scratch on each success, so images
                    // from an earlier response never mix in.
                    private ArrayList<Object> BannerImageList;
                    public void onSuccess(final BaseResBean<List<BannerResponse.BannerList>> object) {

                        // If the screen is already finishing, the callback returns before touching
                        // any view, and the dialog is not hidden on this path.
                        if(isActivityFinish()){
                            return;
                        }
                        hideWaitingDialog();
                        List<String> BannerImageListPos = new ArrayList<>();
                        // The cast requires getData to return an ArrayList; any other List type
                        // would throw ClassCastException here. An empty list still starts the
                        // Banner, with no images.
                        ArrayList<BannerResponse.BannerList> bannerLists = (ArrayList<BannerResponse.BannerList>) object.getData();
                        //加载数据
                        BannerImageList = new ArrayList<>();
                        for (int i = 0; i < bannerLists.size(); i++){
                            BannerImageList.add(bannerLists.get(i).getImage());
                        }
                        mBanner.setVisibility(View.VISIBLE);
                        mBanner.setBannerStyle(1);
                        //设置指示器位置（当banner模式中有指示器时）
                        mBanner.setIndicatorGravity(6);
                        //设置图片加载器
                        mBanner.setImageLoader(new GlideImageLoader());

                        //设置图片集合
                        mBanner.setImages(BannerImageList);
                        //设置banner动画效果
                        mBanner.setBannerAnimation(Transformer.DepthPage);
                        //设置自动轮播
                        mBanner.isAutoPlay(true);
                        //设置轮播时间
                        mBanner.setDelayTime(5000);
                        //banner设置方法全部调用完毕时最后调用
                        mBanner.start();

                    }

                    // Failure leaves the banner as it was and does not hide the waiting dialog.
                    @Override
                    public void onFailure(int code, String msg) {

                    }
                }
        );
    }

    /**
     * Connects the banner library to Glide. The path argument is whatever getImage returned for
     * that page, and Glide loads it into the page view.
     */
    public class GlideImageLoader extends com.youth.banner.loader.ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Uses the page's own context, so each load is tied to that context's lifecycle.
            Glide.with(context).load(path).into(imageView);
        }

        //使用圆角的imageView展示banner图片
        @Override
        public ImageView createImageView(Context context) {
            return new RoundImageView(context);
        }
    }
    @Override
    protected void onDestroy() {
        // Clears the helper, if one was set, when the screen is destroyed.
        super.onDestroy();
        if (socialHelper != null) socialHelper.clear();
    }

    /**
     * Posts "{}" as the request body. It inflates one dm_choiceness_item card per entry into
     * mLinearLayout, the row inside the horizontal scroller. The title and the strip appear only
     * after a success and are hidden after a failure.
     */
    private void getIndexHandpick() {
        showWaitingDialog();
        DaMaiNewModule.getInstance().getIndexHandpick(
                "{}",new BaseHttpObserver<BaseResBean<List<IndexHandpickResponse>>>() {
                    public void onSuccess(final BaseResBean<List<IndexHandpickResponse>> object) {
                        if(isActivityFinish()){
                            return;
                        }
                        hideWaitingDialog();
                        tv_jingxuan.setVisibility(View.VISIBLE);
                        sv_jingxuan.setVisibility(View.VISIBLE);
                        List<String> list = new ArrayList<>();
                        // Clearing first means a refresh swaps the cards instead of adding a
                        // second set.
                        mLinearLayout.removeAllViews();
                        ArrayList<IndexHandpickResponse> handpickResponses = (ArrayList<IndexHandpickResponse>) object.getData();
                        for (int i = 0; i < handpickResponses.size(); i++) {
                            // Inflates with attachToRoot false so the card gets the parent's
                            // layout params. It is attached explicitly by addView at the end of
                            // the loop.
                            View linearLayout = LayoutInflater.from(MainActivity.this).inflate(R.layout.dm_choiceness_item, mLinearLayout, false);
                            LinearLayout linearLayoutPik = (LinearLayout)linearLayout.findViewById(R.id.lienar_choice);
                            ImageView imageView = (ImageView) linearLayout.findViewById(R.id.iv_pricture);
                            TextView textView = (TextView) linearLayout.findViewById(R.id.tv_title);
                            TextView cost= (TextView) linearLayout.findViewById(R.id.tv_cost);

                            String ImaUrl = handpickResponses.get(i).getShowPic();
                            RequestOptions options = new RequestOptions()
                                    .error(R.drawable.dm_choiceness_1);
                            // Rounds the card image corners with a 10-pixel radius. While loading,
                            // and on error, the same dm_choiceness_1 drawable is shown.
                            RequestOptions options2 = RequestOptions.bitmapTransform(new RoundedCorners(10));
                            Glide.with(MainActivity.this)
                                    .load(ImaUrl)
                                    .placeholder(R.drawable.dm_choiceness_1)
                                    .error(R.drawable.dm_choiceness_1)
                                    .apply(options2)
                                    .into(imageView);
                            textView.setText(handpickResponses.get(i).getProjetctName());
                            // The card shows only the minimum price with a yen sign, so a minimum
                            // of 80 reads "¥80".
                            cost.setText("¥"+new String(handpickResponses.get(i).getMinPrice()));

                            // Copied into final locals so that each card's click handler keeps its
                            // own item's values after the loop moves on.
                            final String projectId =handpickResponses.get(i).getProjectId();
                            final String showPic = handpickResponses.get(i).getShowPic();
                            final String showName = handpickResponses.get(i).getProjetctName();
                            // No currency sign is added here: a minimum of 80 and a maximum of 280
                            // give "80 — 280". The show-list path sends "¥80 — ¥280" under the
                            // same showPirce key.
                            final String showPirce = handpickResponses.get(i).getMinPrice()+" — "+handpickResponses.get(i).getMaxPrice();
                            linearLayoutPik.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (v.getId() == R.id.lienar_choice) {
                                        Intent intent = new Intent();
                                        intent.putExtra("projectId",projectId);
                                        intent.putExtra("showPic",showPic);
                                        intent.putExtra("showName",showName);
                                        intent.putExtra("showPirce",showPirce);
                                        intent.setClass(MainActivity.this, DetailActivity.class);
                                        MainActivity.this.startActivity(intent);
                                    }
                                }
                            });
                            mLinearLayout.addView(linearLayout);
                        }
                    }
                    // If the screen is still alive, the whole handpick section is hidden. The
                    // dialog is not hidden on this path.
                    @Override
                    public void onFailure(int code, String msg) {
                        if(isActivityFinish()){
                            return;
                        } else {
                            tv_jingxuan.setVisibility(View.GONE);
                            sv_jingxuan.setVisibility(View.GONE);
                        }
                    }
                }
        );
    }

    /**
     * Posts "{}" and maps each result into a ShowItem for the vertical ListView. Either the list
     * or the empty-state image is shown, depending on whether the response has any items.
     */
    private void getShowList() {
        showWaitingDialog();
        DaMaiNewModule.getInstance().getFindQingDaoPerformance(
                "{}", new BaseHttpObserver<BaseResBean<List<IndexHandpickResponse>>>() {
                    // Of the four observers here, only this one overrides isSilent to return true.
                    @Override
                    protected boolean isSilent() {
                        return true;
                    }

                    public void onSuccess(final BaseResBean<List<IndexHandpickResponse>> object) {
                        // Unlike the banner and handpick callbacks, this one hides the dialog
                        // before the finishing check, so the dialog is dismissed even when the
                        // screen is closing.
                        hideWaitingDialog();
                        if(isActivityFinish()){
                            return;
                        }
                        List<String> list = new ArrayList<>();
                        ArrayList<IndexHandpickResponse> indexHandpickResponses = (ArrayList<IndexHandpickResponse>) object.getData();
                        final List<ShowItem> showList = new ArrayList<>();
                        for (int i = 0; i < indexHandpickResponses.size(); i++) {
                            ShowItem showItem = new ShowItem();
                            // Joins the city and the venue with two spaces, as in "CityName
                            // VenueName".
                            showItem.setAddress((indexHandpickResponses.get(i).getCityName()+"  "+indexHandpickResponses.get(i).getVenueName()));
                            showItem.setCost(indexHandpickResponses.get(i).getMinPrice());
                            // Every item gets the same two fixed labels, whatever the response
                            // contains.
                            showItem.setLabel(new String[]{"暂不支持退票","电子票"});
                            showItem.setName(indexHandpickResponses.get(i).getProjetctName());
                            // The time range is built from the first and last start timestamps,
                            // each formatted by DateUtil.stampToDate and joined with " — ".
                            showItem.setTime(DateUtil.stampToDate(indexHandpickResponses.get(i).getFirstStartTime())
                                    +" — "+DateUtil.stampToDate(indexHandpickResponses.get(i).getLastStartTime()));
                            showItem.setTitle(indexHandpickResponses.get(i).getVenueName());
                            showItem.setPrictureId(indexHandpickResponses.get(i).getShowPic());
                            showItem.setProjectId(indexHandpickResponses.get(i).getProjectId());
                            showItem.setMaxPrice(indexHandpickResponses.get(i).getMaxPrice());
                            showItem.setMinPrice(indexHandpickResponses.get(i).getMinPrice());
                            showList.add(showItem);
                        }
                        showItemAdapter = new ShowItemAdapter(showList,MainActivity.this);
                        // setAdapter comes before the height helper so the helper measures the new
                        // items.
                        mLV_showList.setAdapter(showItemAdapter);
                        ListViewUtil.setListViewHeightBasedOnChildren(mLV_showList);
                        scrollview = (ScrollView) findViewById(R.id.scrollview);
                        // The list inside the outer ScrollView has just been resized, so the page
                        // is scrolled back to the top.
                        scrollview.smoothScrollTo(0, 0);
                        // An empty response hides the list and shows the no-ticket image. The
                        // adapter set above is then empty.
                        if (indexHandpickResponses.size() == 0){
                            mIvNoTicket.setVisibility(View.VISIBLE);
                            mLV_showList.setVisibility(View.GONE);
                        } else {
                            mIvNoTicket.setVisibility(View.GONE);
                            mLV_showList.setVisibility(View.VISIBLE);
                        }
                        // The handler reads from showList, which was captured from this response,
                        // so a position always indexes the list the adapter was built from.
                        // projectId goes in through a Bundle and the rest as direct extras; all of
                        // them end up in the same intent extras.
                        mLV_showList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();
                                bundle.putString("projectId", showList.get(position).getProjectId());
                                intent.putExtra("showPic", showList.get(position).getPrictureId());
                                intent.putExtra("showName", showList.get(position).getName());
                                // Both ends of the range carry a yen sign, so a minimum of 80 and
                                // a maximum of 280 give "¥80 — ¥280".
                                intent.putExtra("showPirce", "¥"+showList.get(position).getMinPrice()+" — ¥"+showList.get(position).getMaxPrice());
                                intent.putExtras(bundle);
                                intent.setClass(MainActivity.this, DetailActivity.class);
                                MainActivity.this.startActivity(intent);
                            }
                        });
                    }
                    @Override
                    public void onFailure(int code, String msg) {
                        // Failure shows the empty-state image without hiding the waiting dialog.
                        mIvNoTicket.setVisibility(View.VISIBLE);
                        mLV_showList.setVisibility(View.GONE);
                    }
                }
        );
    }

    /**
     * Loads the categories and splits them across two rows by index, with a card for each. This
     * callback does not check whether the screen is finishing before it touches views.
     */
    private void getRecommendType(){
        showWaitingDialog();
        DaMaiNewModule.getInstance().getCategoryList(
                new BaseHttpObserver<BaseResBean<List<CategoryData>>>() {
                    public void onSuccess(final BaseResBean<List<CategoryData>> categoryList) {
                        hideWaitingDialog();
                        List<String> mTypeName = new ArrayList<>();
                        ArrayList<CategoryData> categoryData = (ArrayList<CategoryData>) categoryList.getData();
                        // 前5个放第一行，其余放第二行
                        int statPos = 0;int endPos = 0;
                        // With 8 categories, statPos is 5 and endPos is 8, so row one gets indices
                        // 0–4 and row two gets 5–7. With 3 categories, statPos is 3 and endPos is
                        // 0, so row one gets 0–2 and the second loop never runs. Exactly 5
                        // categories behave the same way, with all of them in row one.
                        if (categoryData.size() > 5) {
                            statPos = 5;
                            endPos = categoryData.size();
                        } else {
                            statPos = categoryData.size();
                            endPos = 0;
                        }
                        // Both rows are cleared so a refresh does not duplicate the cards.
                        mLinearLayoutType1.removeAllViews();
                        mLinearLayoutType2.removeAllViews();
                        for (int i = 0; i < statPos; i++) {
                            View mLiner = LayoutInflater.from(MainActivity.this).inflate(R.layout.dm_item_home_type,mLinearLayoutType1,false);
                            ImageView imageView = mLiner.findViewById(R.id.iv_pricture);
                            TextView textView = mLiner.findViewById(R.id.tv_title);
                            LinearLayout linearLayout = mLiner.findViewById(R.id.linear_recommedd);
                            String ImaUrl = categoryList.getData().get(i).getImageUrl();
                            ImageLoader.loadImg(MainActivity.this, ImaUrl, R.drawable.dm_vocal, imageView);
                            textView.setText(categoryList.getData().get(i).getCategoryCName());
                            // The index is captured per card, and the click sends that card's
                            // category code plus the index as a string under typePos.
                            final int finalI = i;
                            linearLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (v.getId() == R.id.linear_recommedd) {
                                        Intent intent = new Intent();
                                        // The code is read at click time from the captured
                                        // response object, not from the current screen state.
                                        intent.putExtra("sellerCategoryCode", categoryList.getData().get(finalI).getSellerCategoryCode());
                                        intent.putExtra("typePos", String.valueOf(finalI));
                                        intent.setClass(MainActivity.this, TicketActivity.class);
                                        MainActivity.this.startActivity(intent);
                                    }
                                }
                            });
                            mLinearLayoutType1.addView(mLiner);
                        }
                        // Starts at 5 and runs only when endPos is above 5, which happens only
                        // when there are more than five categories.
                        for (int i = 5; i < endPos; i++) {
                            View mLiner = LayoutInflater.from(MainActivity.this).inflate(R.layout.dm_item_home_type,mLinearLayoutType2,false);
                            ImageView imageView = mLiner.findViewById(R.id.iv_pricture);
                            TextView textView = mLiner.findViewById(R.id.tv_title);
                            LinearLayout linearLayout = mLiner.findViewById(R.id.linear_recommedd);
                            String ImaUrl = categoryList.getData().get(i).getImageUrl();
                            ImageLoader.loadImg(MainActivity.this, ImaUrl, R.drawable.dm_vocal, imageView);
                            textView.setText(categoryList.getData().get(i).getCategoryCName());
                            final int finalI = i;
                            linearLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (v.getId() == R.id.linear_recommedd) {
                                        Intent intent = new Intent();
                                        intent.putExtra("sellerCategoryCode", categoryList.getData().get(finalI).getSellerCategoryCode());
                                        // Row two passes the plain list index as typePos too, so
                                        // index 5 sends "5", as a first-row index 2 sends "2".
                                        intent.putExtra("typePos", String.valueOf(finalI));
                                        intent.setClass(MainActivity.this, TicketActivity.class);
                                        MainActivity.this.startActivity(intent);
                                    }
                                }
                            });
                            mLinearLayoutType2.addView(mLiner);
                        }
                    }
                    // Failure leaves both rows as they were and does not hide the dialog.
                    @Override
                    public void onFailure(int code, String msg) {
                    }
                }
        );
    }
}
