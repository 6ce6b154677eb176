/*
 * Binds the news module: two radio tabs take the names of the first two article categories, and a
 * vertical list shows the articles of the checked tab. Each bind builds a new adapter and fills it
 * with the first category. It then registers the tab listener and checks the first tab. Tapping an
 * article opens the web route with a bundle holding the article's H5 URL and title.
 */
package com.welrator.coband.home.medical.viewholder;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import com.welrator.coband.R;
import com.welrator.coband.home.medical.adapter.MedicalNewsAdapter;
import com.welrator.coband.home.medical.bean.ArticleBean;
import com.welrator.coband.home.medical.bean.ArticleTypeBean;
import com.welrator.coband.home.medical.bean.MedicalHomeBean;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.norlario.qd.core.base.arouter.ARouterUtils;

public class MedicalNewsView extends BaseItemProvider<MedicalHomeBean,BaseViewHolder> {
    @Override
    public int viewType() {
        return "info".hashCode();
    }

    @Override
    public void convert(BaseViewHolder helper, MedicalHomeBean item, int position) {
        ArticleTypeBean articleTypeBean1 = null,articleTypeBean2 = null;
        // A tab label is set only if its category exists; with fewer than two categories, the
        // missing tab keeps whatever text it already had.
        if (item.getArticleTypeVoList()!= null && item.getArticleTypeVoList().size()>0){
            articleTypeBean1 = item.getArticleTypeVoList().get(0);
            helper.setText(R.id.rb_1,articleTypeBean1.getName());
        }
        if (item.getArticleTypeVoList()!= null && item.getArticleTypeVoList().size()>1){
            articleTypeBean2 = item.getArticleTypeVoList().get(1);
            helper.setText(R.id.rb_2,articleTypeBean2.getName());
        }
        RadioGroup radioGroup = helper.getView(R.id.radioGroup);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        MedicalNewsAdapter adapter = new MedicalNewsAdapter();
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // Fills the list directly, because check(R.id.rb_1) below fires no callback when the first
        // tab is already checked.
        adapter.setNewData(articleTypeBean1 != null ? articleTypeBean1.getVoList():null);
        adapter.setOnItemClickListener((adapter1, view, position1) -> {
            // Reads from the adapter's current data, so a click follows the list of the tab now
            // selected.
            ArticleBean articleBean = adapter.getData().get(position1);
            Bundle bundle = new Bundle();
            bundle.putString("url",articleBean.getH5Url());
            bundle.putString("title",articleBean.getTitle());
            ARouterUtils.navigation("/web/DsBridgeWebActivity",bundle);
        });

        // The copies are needed because the lambda can capture only effectively final locals, and
        // the originals are assigned twice.
        ArticleTypeBean finalArticleTypeBean = articleTypeBean1;
        ArticleTypeBean finalArticleTypeBean1 = articleTypeBean2;
        radioGroup.setOnCheckedChangeListener((radioGroup1, i) -> {
            switch (i){
                case R.id.rb_1:
                    adapter.setNewData(finalArticleTypeBean != null ? finalArticleTypeBean.getVoList():null);
                    break;
                case R.id.rb_2:
                    adapter.setNewData(finalArticleTypeBean1 != null ? finalArticleTypeBean1.getVoList():null);
                    break;
            }
        });
        // This must come after the listener is set: if a recycled row had the second tab checked,
        // the switch runs the new listener and loads this item's first category.
        radioGroup.check(R.id.rb_1);

    }

    @Override
    public int layout() {
        return R.layout.item_medical_news;
    }
}
