/*
 * Sets a ListView's height to fit all of its items, so the whole list shows inside an outer scroll
 * container.
 */
package com.norlario.module.dm.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 嵌套在 ScrollView 中的 ListView 按全部条目设置高度
 */
public class ListViewUtil {

    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each item is built fresh with no recycled view and measured with measure(0, 0), an
            // unspecified spec, so it reports its natural height.
            View item = adapter.getView(i, null, listView);
            item.measure(0, 0);
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between items: three items of 100 px with a 2 px divider give 300 + 2
        // × 2 = 304, and an empty adapter gives 0.
        params.height = totalHeight + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
    }
}
