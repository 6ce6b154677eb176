/*
 * Renders one "qnwmh" league module as a title over a nested vertical article list. CYLAdapter
 * picks this provider through viewType. convert fills the title and builds a new ArticleAdapter
 * for the module's articles. A tap on an article packs its H5 URL and title into a Bundle for the
 * web route.
 */
package com.welrator.coband.cyl;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.utils.StringUtil;
import com.welrator.coband.R;
import com.welrator.coband.home.medical.bean.ArticleBean;

/**
 * Provider for "qnwmh" modules: the module's civilization articles, listed under the module name. Tapping one opens its page in
 * /web/DsBridgeWebActivity.
 */
public class CYLYoungView extends BaseItemProvider<CYLBean, BaseViewHolder> {

    @Override
    public int viewType() {
        // Must equal the hash CYLAdapter.getViewType computes from a bean's type.
        return CYLBean.DATA_TYPE_5.hashCode();
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, CYLBean data, int i) {
        // The title shows only when the module asks for it (haveModuleName 1).
        baseViewHolder.setText(R.id.tv_module_name, StringUtil.getString(data.getModuleName()));
        baseViewHolder.setGone(R.id.tv_module_name, data.getHaveModuleName() == 1);
        // The inner list gets a fresh layout manager and adapter on every bind, so a recycled
        // holder never shows the previous module's articles.
        RecyclerView recyclerView = baseViewHolder.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Nested scrolling is off so the inner list moves with the outer page instead of scrolling
        // on its own.
        recyclerView.setNestedScrollingEnabled(false);
        ArticleAdapter adapter = new ArticleAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setNewData(data.getCivilizationVoList());
        adapter.setOnItemClickListener((a, view, position) -> {
            // Reads from the adapter's current data rather than from the bean, so the position
            // matches the row that was shown.
            ArticleBean article = adapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putString("url", article.getH5Url());
            bundle.putString("title", article.getTitle());
            ARouterUtils.navigation("/web/DsBridgeWebActivity", bundle);
        });
    }

    @Override
    public int layout() {
        return R.layout.item_cyl_news;
    }

    /**
     * Binds one article row; the three text fields go through StringUtil.getString, and the
     * picture is hidden when its URL is null or empty.
     */
    static class ArticleAdapter extends BaseQuickAdapter<ArticleBean, BaseViewHolder> {
        ArticleAdapter() {
            super(R.layout.item_cyl_news_item, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, ArticleBean item) {
            helper.setText(R.id.tv_title, StringUtil.getString(item.getTitle()));
            helper.setText(R.id.tv_desc, StringUtil.getString(item.getDesc()));
            helper.setText(R.id.tv_date, StringUtil.getString(item.getDateTimeStr()));
            ImageView image = helper.getView(R.id.iv_img);
            // Visibility is set in both branches because rows are recycled: a row that hid its
            // image for one article must show it again for the next.
            if (TextUtils.isEmpty(item.getPictureUrl())) {
                image.setVisibility(View.GONE);
            } else {
                image.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(item.getPictureUrl()).into(image);
            }
        }
    }
}
