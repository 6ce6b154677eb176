/*
 * Binds the learning row: an optional title, then a ViewPager that splits the bean's MenuTab list
 * into pages of six, each page a two-column grid of images. convert sizes the pager from the item
 * count and builds LearningPagerBean pages. It hands those pages to LearningPagerAdapter and links
 * the CircleIndicator last. Each page inflates its own RecyclerView with a ListItemAdapter, and
 * tapping an image sends that MenuTab to ARouterUtils.verifyNavigation.
 */
package com.welrator.coband.home.govservice.viewholder;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.welrator.coband.R;
import com.welrator.coband.home.govservice.bean.GovServiceLearningBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.bean.MenuTab;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

/**
 * 政务服务 -- 学习
 */

public class GovServiceLearningView extends BaseItemProvider<GovServiceLearningBean, BaseViewHolder> {
    @Override
    public int viewType() {
        return GovServiceLearningBean.TYPE;
    }

    @Override
    public void convert(BaseViewHolder helper, GovServiceLearningBean data, int position) {
        // Through the library's setGone(id, visible), the title shows only when
        // getHaveModuleName() is 1 and is gone for any other value.
        helper.setGone(R.id.tv_module_name, data.getHaveModuleName() == 1);
        helper.setText(R.id.tv_module_name, data.getModuleName());

        ViewPager viewPager = helper.getView(R.id.viewPager);
        CircleIndicator circleIndicator = helper.getView(R.id.circleIndicator);

        // With a null or empty list, the pager and the indicator are hidden.
        if (data.getList() == null || data.getList().isEmpty()) {
            viewPager.setVisibility(View.GONE);
            circleIndicator.setVisibility(View.GONE);
            return;
        }

        // Height follows the total item count, not the count on one page: 1 to 2 items give 80dp,
        // 3 to 4 give 160dp, and 5 or more give 240dp. That is 80dp per two-item row, up to the
        // three rows a six-item page holds.
        ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
        if (data.getList().size() > 0 && data.getList().size() <= 2) {
            layoutParams.height = SizeUtils.dp2px(80);
        } else if (data.getList().size() > 2 && data.getList().size() <= 4) {
            layoutParams.height = SizeUtils.dp2px(160);
        } else if (data.getList().size() > 4) {
            layoutParams.height = SizeUtils.dp2px(240);
        }
        viewPager.setLayoutParams(layoutParams);
        // Visible is set again because a recycled holder may have been hidden by an earlier empty
        // bind.
        viewPager.setVisibility(View.VISIBLE);

        // 将数据分页，每页6个
        List<LearningPagerBean> pagerBeans = new ArrayList<>();
        LearningPagerBean pagerBean = null;
        for (int i = 0;i < data.getList().size();i ++) {
            // Index 0 always starts a page, so pagerBean is set before the first addData; for
            // example, 13 items give pages of 6, 6 and 1.
            if (i % 6 == 0) {
                pagerBean = new LearningPagerBean();
                pagerBeans.add(pagerBean);
            }
            pagerBean.addData(data.getList().get(i));
        }

        viewPager.setAdapter(new LearningPagerAdapter(mContext, pagerBeans));
        // A single page gets no indicator, while two or more pages show it; the list is non-empty
        // here, so at least one page exists.
        if (pagerBeans.isEmpty() || pagerBeans.size() == 1) {
            circleIndicator.setVisibility(View.GONE);
        } else {
            circleIndicator.setVisibility(View.VISIBLE);
        }
        // 必须要在viewPager设置adapter之后，才能添加指示器
        circleIndicator.setViewPager(viewPager);
    }

    @Override
    public int layout() {
        return R.layout.item_gov_service_learning;
    }

    /**
     * Holds one page's MenuTab entries, at most six as filled by convert.
     */
    static class LearningPagerBean {
        private List<MenuTab> list = new ArrayList<>();

        public List<MenuTab> getList() {
            return list;
        }

        public void setList(List<MenuTab> list) {
            this.list = list;
        }

        public void addData(MenuTab data) {
            // setList may store null, so addData recreates the list before adding.
            if (list == null) {
                list = new ArrayList<>();
            }
            list.add(data);
        }
    }


    /**
     * Each page is a fresh view inflated in instantiateItem and removed in destroyItem. The
     * inflated view itself is the key object, which isViewFromObject compares by identity.
     */
    static class LearningPagerAdapter extends PagerAdapter {
        private Context mContext;
        private List<LearningPagerBean> mData;
        public LearningPagerAdapter(Context context, List<LearningPagerBean> data) {
            this.mContext = context;
            this.mData = data;
        }
        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated with a null parent and then added to the container by hand below.
            View view = View.inflate(mContext, R.layout.item_gov_service_learning_pager, null);
            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
            ListItemAdapter listItemAdapter = new ListItemAdapter(mData.get(position).getList());
            recyclerView.setAdapter(listItemAdapter);
            listItemAdapter.setOnItemClickListener((adapter1, view1, position1) -> {
                MenuTab menuTab = listItemAdapter.getData().get(position1);
                ARouterUtils.verifyNavigation(menuTab, mContext);
            });
            // The adapter, not the pager, must add the page to the container before returning it.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    static class ListItemAdapter extends BaseQuickAdapter<MenuTab, BaseViewHolder> {
        ListItemAdapter(@Nullable List<MenuTab> data) {
            super(R.layout.item_gov_service_learning_list_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MenuTab item) {
            Glide.with(mContext).load(item.getAppIconUrl()).into((ImageView) helper.getView(R.id.iv_learning_item));
        }
    }
}
