/*
 * Drives the museum home screen: getMuseumCacheData renders the last saved response, and
 * getMuseumInfo fetches a fresh one, saves it and renders it again. Both paths go through
 * initViewData, which fills the title, banner, coloured tag chips and ticket list, and records
 * title and position for toMap. Ticket taps go through btnBuy, which either opens the order screen
 * with that ticket's details or sends the user to login. mTickets is shared by the ticket adapter
 * and the tap callback, so both always see the most recently rendered list.
 */
package com.norlario.qd.module.museum.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.UserBaseHttpObserver;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.core.utils.NetworkUtils;
import com.norlario.qd.core.utils.SaveUtils;
import com.norlario.qd.core.utils.UMEventUtil;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.norlario.qd.module.museum.MuseumInfoActivity;
import com.norlario.qd.module.museum.MuseumMainActivity;
import com.norlario.qd.module.museum.MuseumMapActivity;
import com.norlario.qd.module.museum.R;
import com.norlario.qd.module.museum.adapter.MuseumTicketsDataAdapter;
import com.norlario.qd.module.museum.api.MuseumModule;
import com.norlario.qd.module.museum.bean.MuseumInfo;
import com.norlario.qd.module.museum.bean.MuseumTickets;
import com.norlario.qd.module.museum.view.IMuseumAtView;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

public class MuseumAtPresenter extends BasePresenter<IMuseumAtView> {

    /**
     * Both fields are filled by initViewData and stay null until some data has been rendered.
     */
    private String title;
    private String position;
    private MuseumTicketsDataAdapter mTicketsAdapter;
    private final List<MuseumTickets> mTickets = new ArrayList<>();

    public MuseumAtPresenter(LifecycleProvider<ActivityEvent> lifecycleProvider, MuseumMainActivity context) {
        super(lifecycleProvider, context);
    }

    public void getMuseumCacheData() {
        String json = SaveUtils.getString("MuseumResponse_json");
        // An empty stored string means nothing was cached yet, so the view is left untouched.
        if (json.equals("")) {
            return;
        }
        try {
            Gson gson = new Gson();
            MuseumInfo museumResponse = gson.fromJson(json, MuseumInfo.class);
            initViewData(museumResponse);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getMuseumInfo() {
        // Offline, no request is sent; the error text and the empty layout are shown instead.
        if (!NetworkUtils.isNetAvailable(mContext)) {
            getView().showError(StringUtils.getString(R.string.error_net));
            getView().getLayoutEmpty().setVisibility(View.VISIBLE);
            return;
        }
        getView().showProgressDialog();
        MuseumModule.getInstance().getMuseumInfoData(new UserBaseHttpObserver<BaseResBean<MuseumInfo>>() {
            @Override
            public void onSuccess(BaseResBean<MuseumInfo> responseInfo) {
                // The response can arrive after the screen is gone, so every callback exits
                // without touching the view if it is detached.
                if (!isViewAttached()) {
                    return;
                }
                getView().hideProgressDialog();
                MuseumInfo result = responseInfo.getResult();
                if (result != null) {
                    initViewData(result);
                    // The result is saved only after it renders, so a later getMuseumCacheData
                    // replays the last good response. A null result keeps the old cache.
                    SaveUtils.save("MuseumResponse_json", new Gson().toJson(result));
                } else {
                    getView().getLayoutEmpty().setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideProgressDialog();
                getView().getLayoutEmpty().setVisibility(View.VISIBLE);
                getView().showError(msg);
            }
        });
    }

    private void initViewData(MuseumInfo result) {
        getView().getLayoutEmpty().setVisibility(View.GONE);
        title = result.getName();
        if (result.getPosition() != null && result.getPosition().size() > 0) {
            // Joins the first two coordinates as "a,b", for example [120.3, 36.1] gives
            // "120.3,36.1", and toMap passes that string to the map screen.
            position = result.getPosition().get(0) + "," + result.getPosition().get(1);
        }
        getView().getTopTitleTextView().setText(title);
        getView().getTitleTextView().setText(title);
        getView().getTipsTextView().setText(result.getSelling());
        getView().getAddressTextView().setText(result.getAddress());
        getView().getNestedScrollView().setVisibility(View.VISIBLE);
        //初始化Banner
        MuseumInfo.BannerImg images = result.getImages();
        if (images != null) {
            if (images.getMain() != null && images.getMain().size() > 0) {
                List<String> data = images.getMain();
                List<String> dataDesc = new ArrayList();
                // Auto-play is switched on only when there is more than one banner image.
                getView().getBannerView().setAutoPlayAble(data.size() > 1);
                getView().getBannerView().setAdapter((MuseumMainActivity) mContext);
                getView().getBannerView().setData(data, dataDesc);
            }
        }
        // The banner container is shown even when there are no images to load into it.
        getView().getLayoutBanner().setVisibility(View.VISIBLE);
        //标签
        if (result.getTags() != null && result.getTags().size() > 0) {
            getView().getLabelLinearLayout().setVisibility(View.VISIBLE);
            // Old chips are removed first, because initViewData can run twice (cache, then
            // network) and would otherwise duplicate the tags.
            getView().getLabelLinearLayout().removeAllViews();
            for (int i = 0; i < result.getTags().size(); i++) {
                TextView tv = new TextView(mContext);
                tv.setText(result.getTags().get(i));
                // Odd indexes are orange, then even indexes with i % 3 == 2 are light blue, and
                // the rest are blue. Indexes 0 to 6 come out as blue, orange, light blue, orange,
                // blue, orange, blue.
                if (1 == i % 2) {
                    tv.setTextColor(mContext.getResources().getColor(R.color.museum_color_orange));
                    tv.setBackground(mContext.getResources().getDrawable(R.drawable.museum_tab_bg_orange));
                } else if (2 == i % 3) {
                    tv.setTextColor(mContext.getResources().getColor(R.color.museum_color_blue_light));
                    tv.setBackground(mContext.getResources().getDrawable(R.drawable.museum_tab_bg_blue_light));
                } else {
                    tv.setTextColor(mContext.getResources().getColor(R.color.museum_color_blue));
                    tv.setBackground(mContext.getResources().getDrawable(R.drawable.museum_tab_bg_blue));
                }
                tv.getPaint().setFakeBoldText(false);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The 30-pixel left margin spaces the chips apart in the horizontal row.
                lp.setMargins(30, 0, 0, 0);
                tv.setLayoutParams(lp);
                getView().getLabelLinearLayout().addView(tv);
            }
        } else {
            getView().getLabelLinearLayout().setVisibility(View.GONE);
        }
        //门票信息
        List<MuseumTickets> items = result.getItems();
        // A null or empty ticket list leaves the previously shown rows and adapter as they were.
        if (items != null && items.size() > 0) {
            // The adapter is created only on the first non-empty list, over mTickets. Later calls
            // refill mTickets and notify it, so the rows and the buy taps follow the latest list.
            mTickets.clear();
            mTickets.addAll(items);
            if (mTicketsAdapter == null) {
                mTicketsAdapter = new MuseumTicketsDataAdapter(mContext, mTickets);
                getView().getTicketsListView().setAdapter(mTicketsAdapter);
                mTicketsAdapter.setOnButtonClickListener((v, position) -> {
                    // 美术馆首页购票按钮点击统计
                    UMEventUtil.onEventObject(mContext, "1802008", "");
                    btnBuy(mTickets, position);
                });
            }
            mTicketsAdapter.notifyDataSetChanged();
        }
        // The shared loading dialog is dismissed here, on both the cache path and the network
        // path.
        LoadingDiaLogUtils.dismisDialog();
        getView().getMiddleLayout().setVisibility(View.VISIBLE);
    }

    /**
     * Needs a network connection and a stored user. Without a user, the host activity's login flow
     * is started with the "buy" tag and no order screen opens.
     */
    private void btnBuy(List<MuseumTickets> data, int position) {
        if (!NetworkUtils.isNetAvailable(mContext)) {
            ToastUtils.showShort("似乎已断开与互联网的连接");
            return;
        }
        if (UserDBHelper.getInstance().getUserInfo() != null) {
            MuseumTickets museumTicket = data.get(position);
            Bundle bundle = new Bundle();
            bundle.putString("ticket_name", museumTicket.getName());
            // The sale price is turned into text by concatenation, because the order screen
            // receives every value as a String extra.
            bundle.putString("unitPrice", museumTicket.getSalePrice() + "");
            bundle.putString("goodsId", museumTicket.getGoodsId());
            bundle.putString("itemId", museumTicket.getItemId());
            bundle.putString("voteFlag", museumTicket.getType());
            ARouterUtils.navigation("/module_museum/mspay/OrderCmActivity", bundle);
        } else {
            mContext.gotoLogin("buy");
        }
    }

    /**
     * 美术馆详情
     */
    public void toDetails() {
        Intent it = new Intent();
        it.setClass(mContext, MuseumInfoActivity.class);
        mContext.startActivity(it);
    }

    /**
     * 跳转到地图
     */
    public void toMap() {
        // Uses the title and position from the last initViewData; if nothing has rendered yet,
        // both extras are null.
        Intent it = new Intent();
        it.putExtra("url", "file:///android_asset/museum_map.html");
        it.putExtra("title", title);
        it.putExtra("position", position);
        it.setClass(mContext, MuseumMapActivity.class);
        mContext.startActivity(it);
    }
}
