// Stand-in for the TagView library (me.kaede.tagview): only the members this app's code uses.
package me.kaede.tagview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Tags laid out left to right, wrapping into more rows when the line (the width given by setWidth,
 * or the view's own width) is full.
 */
public class TagView extends ViewGroup {

    private int lineWidth;
    private int rows;

    public TagView(Context context) {
        this(context, null);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The width, in pixels, that tags are wrapped to. */
    public void setWidth(int width) {
        lineWidth = width;
        requestLayout();
    }

    public void addTags(List<Tag> tags) {
        for (Tag tag : tags) {
            addView(createTagView(tag));
        }
    }

    public void removeAllTags() {
        removeAllViews();
    }

    /** True when the tags take more than one row. */
    public boolean isNeedOpen() {
        return rows > 1;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private View createTagView(Tag tag) {
        TextView tv = new TextView(getContext());
        tv.setText(tag.text);
        tv.setTextColor(tag.tagTextColor);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, tag.tagTextSize);
        tv.setSingleLine(true);
        int padH = (int) dp(4);
        int padV = (int) dp(1);
        tv.setPadding(padH, padV, padH, padV);
        GradientDrawable background = new GradientDrawable();
        background.setColor(tag.layoutColor);
        background.setCornerRadius(dp(tag.radius));
        if (tag.layoutBorderSize > 0) {
            background.setStroke(Math.max(1, (int) dp(tag.layoutBorderSize)), tag.layoutBorderColor);
        }
        tv.setBackground(background);
        return tv;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int available = lineWidth > 0 ? lineWidth : MeasureSpec.getSize(widthMeasureSpec);
        if (available <= 0) {
            available = Integer.MAX_VALUE;
        }
        int spacing = (int) dp(4);
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        int usedWidth = 0;
        rows = getChildCount() == 0 ? 0 : 1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int w = child.getMeasuredWidth();
            if (x > 0 && x + w > available) {
                x = 0;
                y += rowHeight + spacing;
                rowHeight = 0;
                rows++;
            }
            x += w + spacing;
            usedWidth = Math.max(usedWidth, x - spacing);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        int width = lineWidth > 0 ? lineWidth : resolveSize(usedWidth, widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(y + rowHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int available = r - l;
        int spacing = (int) dp(4);
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > 0 && x + w > available) {
                x = 0;
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + spacing;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
