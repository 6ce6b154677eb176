/*
 * Builds one tab per ViewPager page inside a horizontal LinearLayout and keeps three things in
 * step with the pager through a single page-change listener: the scroll position, the drawn
 * indicator and the tab text styles. Page scrolls record the position and fraction, scroll the
 * strip and redraw. A page selection restyles the tabs, and the idle state re-centres the current
 * tab. setViewPager must come before notifyDataSetChanged. The text and layout setters re-run
 * updateTabStyles on whatever tabs exist, so they may be called before or after the tabs are
 * built.
 */
package com.norlario.qd.core.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 与 ViewPager 联动的页签栏：页签文字取自 adapter 的 getPageTitle，选中页签变色并可放大，
 * 底部指示条随滑动移动。尺寸参数：文字 sp，指示条/底线高度 dp，左右内边距 px。
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    protected LinearLayout tabsContainer;
    protected ViewPager pager;
    protected int tabCount;
    /**
     * currentPosition and currentPositionOffset follow the swipe and drive the indicator.
     * selectedPosition changes only when a page is selected and drives the text styles.
     */
    protected int currentPosition = 0;
    protected int selectedPosition = 0;
    /**
     * Fraction from 0 to 1 of the way from currentPosition to the next page.
     */
    protected float currentPositionOffset = 0f;

    private final Paint rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    protected int indicatorColor = 0xFF3F7CF0;
    protected int underlineColor = 0x1A000000;
    protected int indicatorHeight;
    protected int underlineHeight;
    protected int indicatorPaddingBottom = 0;
    protected int tabPadding;
    /**
     * In sp; converted when updateTabStyles applies it.
     */
    protected int tabTextSize = 14;
    protected int tabTextColor = 0xFF666666;
    protected int selectedTabTextColor = 0xFF333333;
    protected boolean shouldExpand = false;
    protected boolean fadeEnabled = false;
    /**
     * Extra scale for the selected tab; 0 means no zoom.
     */
    protected float zoomMax = 0f;
    protected Typeface tabTypeface = null;
    protected int tabTypefaceStyle = Typeface.NORMAL;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            currentPosition = position;
            currentPositionOffset = positionOffset;
            if (tabsContainer.getChildAt(position) != null) {
                // Scrolls by the same fraction of the current tab's width; for example, offset 0.5
                // on a 120 px tab adds 60 px.
                scrollToChild(position, (int) (positionOffset * tabsContainer.getChildAt(position).getWidth()));
            }
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            selectedPosition = position;
            // Only the styles change here; scrolling is left to onPageScrolled and the idle
            // callback.
            updateTabStyles();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager.SCROLL_STATE_IDLE && pager != null) {
                // Once the pager settles, the strip centres the current tab with no partial
                // offset.
                scrollToChild(pager.getCurrentItem(), 0);
            }
        }
    };

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Fill-viewport lets expanded tabs stretch over the full width when their total width is
        // smaller. setWillNotDraw(false) is needed for onDraw to run on this ViewGroup.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(tabsContainer);
        // The default sizes depend on screen density, so they are computed here, where resources
        // are available.
        indicatorHeight = dp(2);
        underlineHeight = dp(1);
        tabPadding = dp(12);
    }

    public void setViewPager(ViewPager pager) {
        // Throws if the pager has no adapter, since the tab count and titles come from it.
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        if (this.pager != null) {
            // The listener is removed from a previous pager, so its pages no longer drive this
            // strip.
            this.pager.removeOnPageChangeListener(pageListener);
        }
        this.pager = pager;
        pager.addOnPageChangeListener(pageListener);
        notifyDataSetChanged();
    }

    /** 按 adapter 重建页签 */
    public void notifyDataSetChanged() {
        // Rebuilds from scratch; call it again after the adapter's count or titles change. A null
        // title becomes an empty tab.
        tabsContainer.removeAllViews();
        tabCount = pager.getAdapter().getCount();
        for (int i = 0; i < tabCount; i++) {
            CharSequence title = pager.getAdapter().getPageTitle(i);
            addTab(i, createTabView(i, title == null ? "" : title.toString()));
        }
        // Both positions jump to the pager's current item, so the indicator and the selected style
        // agree right after a rebuild.
        currentPosition = selectedPosition = pager.getCurrentItem();
        updateTabStyles();
    }

    /** 页签里显示文字的 View */
    protected View createTabView(int position, String title) {
        // Subclasses may return another view here, paired with a titleOf override that finds its
        // TextView.
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        return tab;
    }

    /** 页签里的文字控件 */
    protected TextView titleOf(View tab) {
        // The default assumes the tab itself is the TextView. An override that returns null makes
        // updateTabStyles skip that tab's text styling.
        return (TextView) tab;
    }

    private void addTab(final int position, View tab) {
        tab.setFocusable(true);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click listener captures its own index and selects that page.
                pager.setCurrentItem(position);
            }
        });
        tab.setPadding(tabPadding, 0, tabPadding, 0);
        // With shouldExpand, tabs get width 0 and weight 1, so they share the strip equally.
        // Otherwise each tab is as wide as its text plus padding.
        LinearLayout.LayoutParams lp = shouldExpand
                ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        tabsContainer.addView(tab, position, lp);
    }

    protected void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View v = tabsContainer.getChildAt(i);
            v.setPadding(tabPadding, 0, tabPadding, 0);
            if (v.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) v.getLayoutParams();
                // The layout params are changed in place and applied by the requestLayout call
                // below, so toggling shouldExpand takes effect on existing tabs.
                lp.width = shouldExpand ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.weight = shouldExpand ? 1.0f : 0f;
            }
            TextView tab = titleOf(v);
            if (tab == null) {
                continue;
            }
            boolean selected = i == selectedPosition;
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, tabTextSize);
            tab.setTypeface(tabTypeface, tabTypefaceStyle);
            tab.setTextColor(selected ? selectedTabTextColor : tabTextColor);
            // For example, zoomMax 0.1 scales the selected tab to 1.1. Unselected tabs are reset
            // to 1, so the previous selection shrinks back.
            float scale = selected ? 1f + zoomMax : 1f;
            tab.setScaleX(scale);
            tab.setScaleY(scale);
            // With fading on, unselected tabs are drawn at 60% opacity.
            tab.setAlpha(fadeEnabled && !selected ? 0.6f : 1f);
        }
        requestLayout();
        invalidate();
    }

    private void scrollToChild(int position, int offset) {
        View child = tabsContainer.getChildAt(position);
        // Does nothing while no tabs exist or when the index is out of range.
        if (tabCount == 0 || child == null) {
            return;
        }
        // Centres the tab. For example, a tab at left 300 with width 100 and offset 0, in a 400 px
        // strip, scrolls to 300 − 200 + 50 = 150. Values below 0 are clamped, and
        // HorizontalScrollView limits the far end.
        scrollTo(Math.max(0, child.getLeft() + offset - getWidth() / 2 + child.getWidth() / 2), 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn in the layout editor or when there are no tabs.
        if (isInEditMode() || tabCount == 0) {
            return;
        }
        final int height = getHeight();
        View currentTab = tabsContainer.getChildAt(currentPosition);
        if (currentTab == null) {
            return;
        }
        float lineLeft = currentTab.getLeft();
        float lineRight = currentTab.getRight();
        // Mid-swipe, the indicator blends the two tabs' edges by the offset; for example, offset
        // 0.25 between left edges 0 and 100 gives 25. On the last tab there is no next tab, so
        // there is no blend.
        if (currentPositionOffset > 0f && currentPosition < tabCount - 1) {
            View nextTab = tabsContainer.getChildAt(currentPosition + 1);
            lineLeft = currentPositionOffset * nextTab.getLeft() + (1f - currentPositionOffset) * lineLeft;
            lineRight = currentPositionOffset * nextTab.getRight() + (1f - currentPositionOffset) * lineRight;
        }
        rectPaint.setColor(indicatorColor);
        // The indicator sits indicatorPaddingBottom above the bottom edge. The underline, drawn
        // after it, spans the whole tab row at the very bottom and paints over the indicator where
        // the two overlap.
        canvas.drawRect(lineLeft, height - indicatorHeight - indicatorPaddingBottom, lineRight,
                height - indicatorPaddingBottom, rectPaint);
        rectPaint.setColor(underlineColor);
        canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, rectPaint);
    }

    private int dp(float value) {
        // Rounds to the nearest pixel; for example, 2 dp at density 2.75 is 5.5 + 0.5, which gives
        // 6.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** 文字大小，sp */
    public void setTextSize(int textSizeSp) {
        this.tabTextSize = textSizeSp;
        updateTabStyles();
    }

    public void setTextColor(int textColor) {
        this.tabTextColor = textColor;
        updateTabStyles();
    }

    public void setSelectedTextColor(int textColor) {
        this.selectedTabTextColor = textColor;
        updateTabStyles();
    }

    /** 未选中页签是否半透明 */
    public void setFadeEnabled(boolean fadeEnabled) {
        this.fadeEnabled = fadeEnabled;
        updateTabStyles();
    }

    /** 选中页签的放大比例，0.1 即放大 10% */
    public void setZoomMax(float zoomMax) {
        this.zoomMax = zoomMax;
        updateTabStyles();
    }

    /** 页签左右内边距，px */
    public void setTabPaddingLeftRight(int paddingPx) {
        // Unlike the heights, this value is in raw pixels; it is applied to both sides of every
        // tab.
        this.tabPadding = paddingPx;
        updateTabStyles();
    }

    /** 底线高度，dp */
    public void setUnderlineHeight(int underlineHeightDp) {
        // Heights affect only onDraw, so a redraw is enough and no restyle is needed.
        this.underlineHeight = dp(underlineHeightDp);
        invalidate();
    }

    /** 指示条高度，dp */
    public void setIndicatorHeight(int indicatorHeightDp) {
        this.indicatorHeight = dp(indicatorHeightDp);
        invalidate();
    }

    /** 页签是否平分宽度 */
    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
        updateTabStyles();
    }
}
