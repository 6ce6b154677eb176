/*
 * Extends the sliding tab strip so each tab is a TitleViewWithCount, and records every tab view it
 * creates as a single-entry map keyed "titleView". The maps are kept in a list in creation order,
 * so callers can reach a tab's badge by position. notifyDataSetChanged empties that list before
 * the base rebuild and createTabView appends to it. The style setters write inherited fields and
 * then restyle or redraw.
 */
package com.norlario.qd.core.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 带数量角标的页签栏：每个页签是一个 TitleViewWithCount。getTabViews() 按位置给出
 * {"titleView": TitleViewWithCount}，角标 TextView 的 id 为 R.id.title_dot。
 */
public class PagerSlidingTabStripWithCount extends PagerSlidingTabStrip {

    /**
     * Owned here and returned live by getTabViews, so callers see every later clear and addition.
     */
    private final List<Map<String, Object>> tabViews = new ArrayList<>();

    public PagerSlidingTabStripWithCount(Context context) {
        super(context);
    }

    public PagerSlidingTabStripWithCount(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PagerSlidingTabStripWithCount(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void notifyDataSetChanged() {
        // Emptied first so tabs created during the rebuild start again at index 0 instead of being
        // appended after stale entries.
        tabViews.clear();
        super.notifyDataSetChanged();
    }

    @Override
    protected View createTabView(int position, String title) {
        TitleViewWithCount titleView = new TitleViewWithCount(getContext());
        titleView.setTitle(title);
        Map<String, Object> map = new HashMap<>();
        map.put("titleView", titleView);
        tabViews.add(map);
        return titleView;
    }

    @Override
    protected TextView titleOf(View tab) {
        // Any tab view that is not a TitleViewWithCount yields null.
        return tab instanceof TitleViewWithCount ? ((TitleViewWithCount) tab).getTitleView() : null;
    }

    public List<Map<String, Object>> getTabViews() {
        return tabViews;
    }

    public void setTypeface(Typeface typeface, int style) {
        this.tabTypeface = typeface;
        this.tabTypefaceStyle = style;
        updateTabStyles();
    }

    public void setIndicatorColorResource(int resId) {
        this.indicatorColor = getResources().getColor(resId);
        invalidate();
    }

    /** 指示条距底部距离，dp */
    public void setIndicatorPaddingBottom(int paddingDp) {
        // Converts dp to px, rounding to nearest: 10 dp at density 1.5 gives 15.0 + 0.5 = 15.5,
        // truncated to 15.
        this.indicatorPaddingBottom = (int) (paddingDp * getResources().getDisplayMetrics().density + 0.5f);
        invalidate();
    }
}
