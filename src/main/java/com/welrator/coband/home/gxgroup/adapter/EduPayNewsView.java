/*
 * Item provider for the TYPE_NEWS block. It titles the block with the module name and fills its
 * inner vertical RecyclerView with an EduNewsAdapter over the block's news list. A tapped article
 * opens the web route with the article's H5 URL and title, and the more link in the layout shared
 * with EduPaySelectView is hidden here.
 */
package com.welrator.coband.home.gxgroup.adapter;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.welrator.coband.R;
import com.welrator.coband.home.bean.SmartEduPayItemBean;
import com.welrator.coband.home.medical.bean.ArticleBean;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.norlario.qd.core.base.arouter.ARouterUtils;

public class EduPayNewsView extends BaseItemProvider<SmartEduPayItemBean, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder helper, SmartEduPayItemBean item, int position) {

        helper.setText(R.id.tv_grid_title, item.getModuleName());

        // 得到需要进行设置的RecyclerView
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recyclerView);
        // A new layout manager and adapter are built on every bind, so a recycled holder does not
        // keep another block's articles.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        EduNewsAdapter adapter = new EduNewsAdapter(item.getNewsList());
        adapter.setOnItemClickListener((adapter1, view, position1) -> {
            // The row is read back from the adapter's data by the clicked position, giving the
            // ArticleBean whose URL and title go into the bundle.
            ArticleBean menuTab = (ArticleBean) adapter1.getData().get(position1);
            Bundle bundle = new Bundle();
            bundle.putString("url", menuTab.getH5Url());
            bundle.putString("title", menuTab.getTitle());
            ARouterUtils.navigation("/web/DsBridgeWebActivity", bundle);
        });
        recyclerView.setAdapter(adapter);
        helper.setVisible(R.id.ll_more, false);
    }


    @Override
    public int viewType() {
        return SmartEduPayItemBean.TYPE_NEWS;
    }

    @Override
    public int layout() {
        return R.layout.item_gxt_main_type_3;
    }

}
