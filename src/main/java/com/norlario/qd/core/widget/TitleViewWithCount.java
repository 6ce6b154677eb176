/*
 * Shows a single-line title TextView and, to its right, a small badge TextView, both built in code
 * and centered in a horizontal row. The badge gets the id R.id.title_dot so outside code can find
 * it with findViewById. It starts GONE, and nothing here sets its text or shows it. setTitle and
 * getTitleView reach only the title.
 */
package com.norlario.qd.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlario.qd.core.R;

/**
 * 页签标题加数量角标。角标（id R.id.title_dot）默认隐藏，由调用方设置数字并显示。
 */
public class TitleViewWithCount extends LinearLayout {

    private final TextView titleView;
    private final TextView dotView;

    public TitleViewWithCount(Context context) {
        this(context, null);
    }

    public TitleViewWithCount(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        float density = getResources().getDisplayMetrics().density;
        titleView = new TextView(context);
        titleView.setSingleLine();
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        dotView = new TextView(context);
        // This id is the only way outside code reaches the badge, since no getter returns it.
        dotView.setId(R.id.title_dot);
        dotView.setTextSize(10);
        dotView.setTextColor(0xFFFFFFFF);
        dotView.setBackgroundColor(0xFFF5484B);
        dotView.setPadding((int) (4 * density), 0, (int) (4 * density), 0);
        // GONE rather than INVISIBLE, so a hidden badge takes no width and the title stays
        // centered on its own.
        dotView.setVisibility(View.GONE);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = (int) (3 * density);
        addView(dotView, lp);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public TextView getTitleView() {
        return titleView;
    }
}
