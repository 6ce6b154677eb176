/*
 * Renders each home-page module as a header plus a nested RecyclerView or a single ad image,
 * chosen by the module's contentType. The header shows the module name, an optional "more" link,
 * and either a label icon or a description. For list types, convert builds a fresh layout manager
 * and a child adapter over the module's link list on every bind. Each child click checks
 * connectivity before routing the tapped HomeGridProjectBean through ARouterUtils. The nested
 * list's margins are reset at the start of each bind and written back at the end, so every branch
 * sees the same starting values.
 */
package com.welrator.coband.home.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.welrator.coband.R;
import com.welrator.coband.home.bean.HomeGridItemBean;
import com.welrator.coband.home.bean.HomeGridProjectBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.utils.ImageLoader;
import com.norlario.qd.core.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class GridItemAdapter extends BaseQuickAdapter<HomeGridItemBean, BaseViewHolder> {
    public GridItemAdapter(@Nullable List<HomeGridItemBean> data) {
        super(R.layout.item_home2_grid_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeGridItemBean data) {
        helper.setText(R.id.tv_grid_title, data.getModuleName());
        // setGone shows the "more" link only when moreFlag is 1.
        helper.setGone(R.id.ll_more, data.getMoreFlag() == 1);

        // labelFlag picks the header decoration: 1 shows the label icon, 2 shows the description
        // text, and any other value hides both.
        helper.setGone(R.id.iv_icon, data.getLabelFlag() == 1);
        Glide.with(mContext).load(data.getModulePicUrl()).into((ImageView) helper.getView(R.id.iv_icon));
        helper.setGone(R.id.tv_des, data.getLabelFlag() == 2);
        helper.setText(R.id.tv_des, data.getModuleDesc());

        // Without a connection the "more" tap only shows a toast. Otherwise it routes to the
        // module's moreInfo.
        helper.getView(R.id.ll_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetworkUtils.isNetAvailable(mContext)) {
                    ToastUtils.showShort("似乎已断开与互联网的连接");
                    return;
                }
                ARouterUtils.navigation(data.getMoreInfo(), mContext);
            }
        });

        ImageView adImage = (ImageView) helper.getView(R.id.ad_iv);

        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recyclerView);

        // This is the RecyclerView's own params object, so edits persist across rebinds of this
        // holder. All four margins are therefore reset here, and type 5 then zeroes the bottom
        // margin. They take effect only when the params are set back at the end of the non-empty
        // branch.
        final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();

        layoutParams.leftMargin = 0;
        layoutParams.topMargin = 0;
        layoutParams.rightMargin = 0;
        layoutParams.bottomMargin = SizeUtils.dp2px(11);


        // A null or empty link list hides both the nested list and the ad image. The margins are
        // then not written back.
        if (data.getLinkList() == null || data.getLinkList().isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            adImage.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            // The ad image starts hidden for every list type; only content type 5 swaps it in.
            adImage.setVisibility(View.GONE);
            if (data.getContentType() == 1) {
                // Vertical scrolling is turned off on every nested manager, so the nested list
                // does not take vertical drags from the outer list. Type 1 lays items out in one
                // horizontal row.
                LinearLayoutManager manager = new LinearLayoutManager(mContext) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);

                recyclerView.setLayoutManager(manager);
                // Only left padding of 15dp is set, so the row starts indented and scrolls out to
                // the right edge.
                recyclerView.setPadding(SizeUtils.dp2px(15), 0, 0, 0);
                final GridHorizontalAdapter mGridHorizontalAdapter = new GridHorizontalAdapter(data.getLinkList());
                recyclerView.setAdapter(mGridHorizontalAdapter);
                mGridHorizontalAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (!NetworkUtils.isNetAvailable(mContext)) {
                            ToastUtils.showShort("似乎已断开与互联网的连接");
                            return;
                        }
                        // The clicked item is read from the child adapter's data, which is the
                        // module's link list, by the position the listener receives.
                        ARouterUtils.navigation(mGridHorizontalAdapter.getData().get(position), mContext);
                    }
                });

            } else if (data.getContentType() == 2) {
                // Type 2 is a two-column grid. The 6dp right padding offsets the 15dp left
                // padding.
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                recyclerView.setPadding(SizeUtils.dp2px(15), 0, SizeUtils.dp2px(6), 0);
                final GridTwoAdapter mGridTwoAdapter = new GridTwoAdapter(data.getLinkList());
                recyclerView.setAdapter(mGridTwoAdapter);
                mGridTwoAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (!NetworkUtils.isNetAvailable(mContext)) {
                            ToastUtils.showShort("似乎已断开与互联网的连接");
                            return;
                        }
                        ARouterUtils.navigation(mGridTwoAdapter.getData().get(position), mContext);
                    }
                });


            } else if (data.getContentType() == 3) {
                // Type 3 is a three-column grid with 8dp right padding. GridThreeAdapter spaces
                // rows by position.
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                recyclerView.setPadding(SizeUtils.dp2px(15), 0, SizeUtils.dp2px(8), 0);
                final GridThreeAdapter mGridThreeAdapter = new GridThreeAdapter(data.getLinkList());
                recyclerView.setAdapter(mGridThreeAdapter);
                mGridThreeAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (!NetworkUtils.isNetAvailable(mContext)) {
                            ToastUtils.showShort("似乎已断开与互联网的连接");
                            return;
                        }
                        ARouterUtils.navigation(mGridThreeAdapter.getData().get(position), mContext);
                    }
                });
            } else if (data.getContentType() == 4) {
                // Type 4 uses the same horizontal row as type 1 but binds with
                // GridHorizontal2Adapter.
                LinearLayoutManager manager = new LinearLayoutManager(mContext) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);

                recyclerView.setLayoutManager(manager);

                recyclerView.setPadding(SizeUtils.dp2px(15), 0, 0, 0);
                final GridHorizontal2Adapter mGridHorizontalAdapter = new GridHorizontal2Adapter(data.getLinkList());
                recyclerView.setAdapter(mGridHorizontalAdapter);
                mGridHorizontalAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (!NetworkUtils.isNetAvailable(mContext)) {
                            ToastUtils.showShort("似乎已断开与互联网的连接");
                            return;
                        }
                        ARouterUtils.navigation(mGridHorizontalAdapter.getData().get(position), mContext);
                    }
                });
            } else if (data.getContentType() == 5) {
                // Type 5 shows only the first link as one image. The list is known to be non-empty
                // from the check above.
                final HomeGridProjectBean gridProjectBean = data.getLinkList().get(0);
                recyclerView.setVisibility(View.GONE);
                adImage.setVisibility(View.VISIBLE);
                ImageLoader.loadImg(mContext, gridProjectBean.getAppIconUrl(), adImage);
                // The ad tap navigates directly, without the connectivity check the list clicks
                // use.
                adImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouterUtils.navigation(gridProjectBean, mContext);
                    }
                });
                // With the list hidden, its bottom margin is dropped to 0.
                layoutParams.bottomMargin = 0;
            } else if (data.getContentType() == 6) {
                // Type 6 is a two-column grid like type 2, with 6dp right padding, but binds with
                // GridTwoJQTAdapter.
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                recyclerView.setPadding(SizeUtils.dp2px(15), 0, SizeUtils.dp2px(6), 0);
                final GridTwoJQTAdapter mGridTwoJQTAdapter = new GridTwoJQTAdapter(data.getLinkList());
                recyclerView.setAdapter(mGridTwoJQTAdapter);
                mGridTwoJQTAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (!NetworkUtils.isNetAvailable(mContext)) {
                            ToastUtils.showShort("似乎已断开与互联网的连接");
                            return;
                        }
                        ARouterUtils.navigation(mGridTwoJQTAdapter.getData().get(position), mContext);
                    }
                });
            } else if (data.getContentType() == 9) {
                // Type 9 uses a vertical list with no click listener attached here.
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                recyclerView.setPadding(SizeUtils.dp2px(15), 0, 0, 0);

                // The whole module, not its link list, is wrapped in a one-element list, so
                // GridTripAdapter gets a single row built from the module itself.
                List<HomeGridItemBean> list = new ArrayList<>();
                list.add(data);
                GridTripAdapter mGridTwoAdapter = new GridTripAdapter(list);
                recyclerView.setAdapter(mGridTwoAdapter);
            }

            // Any contentType not handled above leaves the current layout manager and adapter in
            // place and only gets these margins.
            recyclerView.setLayoutParams(layoutParams);
        }


    }

}
