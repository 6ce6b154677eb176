/*
 * Builds its whole layout in code: a FrameLayout holding a left TextView, a centered title, a
 * right LinearLayout for actions and a 1-pixel divider. Each row child is 48dp high. Callers style
 * the parts through setters and add buttons with addAction, which picks an ImageView or a TextView
 * from the Action. The color set by setActionTextColor is remembered, so text actions added later
 * match the ones already present.
 */
package com.dallanex.qingdaonfc.lib.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Title bar: a back button on the left (icon and/or text), the title in the middle, actions on the
 * right and a divider line at the bottom.
 */
public class TitleBar extends FrameLayout {

    private final TextView mLeftText;
    private final TextView mCenterText;
    private final LinearLayout mRightLayout;
    private final View mDividerView;
    /**
     * Opaque dark grey in ARGB, used for text actions until setActionTextColor changes it.
     */
    private int mActionTextColor = 0xFF333333;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts dp to pixels for the screen density: at density 3, 12dp becomes 36 px and 48dp
        // becomes 144 px, with the int cast dropping any fraction.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        setMinimumHeight(height);

        mLeftText = new TextView(context);
        mLeftText.setGravity(Gravity.CENTER_VERTICAL);
        mLeftText.setPadding(pad, 0, pad, 0);
        addView(mLeftText, new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.START | Gravity.CENTER_VERTICAL));

        mCenterText = new TextView(context);
        mCenterText.setGravity(Gravity.CENTER);
        mCenterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        // The title is centered in the whole bar, not in the space between the left and right
        // parts, so its position does not depend on their widths.
        addView(mCenterText, new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.CENTER));

        mRightLayout = new LinearLayout(context);
        mRightLayout.setGravity(Gravity.CENTER_VERTICAL);
        addView(mRightLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.END | Gravity.CENTER_VERTICAL));

        mDividerView = new View(context);
        // Added last, so it draws over the other children; it has no color until setDividerColor
        // is called.
        addView(mDividerView, new LayoutParams(LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM));
    }

    public void setLeftImageResource(int resId) {
        // A resId of 0 clears the icon; the drawable sits left of any left text inside the same
        // TextView.
        mLeftText.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void setLeftText(CharSequence text) {
        mLeftText.setText(text);
    }

    public void setLeftTextColor(int color) {
        mLeftText.setTextColor(color);
    }

    public void setLeftClickListener(OnClickListener listener) {
        mLeftText.setOnClickListener(listener);
    }

    public void setTitle(CharSequence title) {
        mCenterText.setText(title);
    }

    public CharSequence getTitle() {
        return mCenterText.getText();
    }

    public void setTitleColor(int color) {
        mCenterText.setTextColor(color);
    }

    //没有副标题，保留接口
    public void setSubTitleColor(int color) {
    }

    public void setCenterTitleTextSize(float sp) {
        mCenterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public void setDividerColor(int color) {
        mDividerView.setBackgroundColor(color);
    }

    public void setActionTextColor(int color) {
        mActionTextColor = color;
        // Only TextView children are recolored; image actions are skipped.
        for (int i = 0; i < mRightLayout.getChildCount(); i++) {
            View child = mRightLayout.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(color);
            }
        }
    }

    public View addAction(final Action action) {
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        View view;
        // A nonzero drawable wins, so an Action that has both a drawable and text shows only the
        // image.
        if (action.getDrawable() != 0) {
            ImageView img = new ImageView(getContext());
            img.setImageResource(action.getDrawable());
            view = img;
        } else {
            TextView text = new TextView(getContext());
            text.setGravity(Gravity.CENTER);
            text.setText(action.getText());
            text.setTextColor(mActionTextColor);
            view = text;
        }
        view.setPadding(pad, 0, pad, 0);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener passes on the clicked view, so an Action can tell which button
                // fired.
                action.performAction(v);
            }
        });
        // A MATCH_PARENT height fills the 48dp strip, so the whole column is the touch target;
        // actions line up left to right in the order they were added.
        mRightLayout.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // Returned so the caller can later hide or remove this one button.
        return view;
    }

    /**
     * 右边的按钮
     */
    public interface Action {
        String getText();

        int getDrawable();

        void performAction(View view);
    }

    /**
     * Subclasses supply a drawable resource and implement only performAction. Passing 0 makes
     * addAction build a TextView with null text, because it chooses the view by the drawable id.
     */
    public static abstract class ImageAction implements Action {
        private final int mDrawable;

        public ImageAction(int drawable) {
            mDrawable = drawable;
        }

        @Override
        public int getDrawable() {
            return mDrawable;
        }

        @Override
        public String getText() {
            return null;
        }
    }

    /**
     * Subclasses supply the text and implement only performAction; getDrawable is always 0, so
     * addAction always builds a TextView colored with mActionTextColor.
     */
    public static abstract class TextAction implements Action {
        private final String mText;

        public TextAction(String text) {
            mText = text;
        }

        @Override
        public int getDrawable() {
            return 0;
        }

        @Override
        public String getText() {
            return mText;
        }
    }
}
