/*
 * Draws bold text with an outline by stacking two TextViews from the stroke_text layout: the
 * bottom one fills the glyphs in the text color and the top one paints only their outline in the
 * stroke color. Color, size and stroke width come from XML attributes read once in the
 * constructor, falling back to the field defaults when there are none. The text, resource-id text
 * and gravity setters update both layers together so the outline stays aligned over the fill.
 */
package com.norlario.qd.core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.norlario.qd.core.R;
import com.norlario.qd.core.utils.DensityUtil;

public class StrokeTextView extends FrameLayout {
    private TextView bottomTextView;
    private TextView topTextView;
    private TextPaint paint;
    private int mTextColor = 0xff000000; // 默认是黑色
    /**
     * Held in sp, because TextView.setTextSize(float) takes sp.
     */
    private float mTextSize = 16; // 默认是16sp
    private int mStrokeColor = 0xffffffff; // 描边默认白色
    private float mStrokeWidth = 0; // 描边默认没有

    private ViewGroup root;

    public StrokeTextView(Context context) {
        this(context, null);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs,
                    R.styleable.StrokeTextView);
            mTextColor = ta.getColor(
                    R.styleable.StrokeTextView_textColor, 0xff000000);
            // getDimension returns pixels, so dividing by scaledDensity turns the value back into
            // sp: at scaledDensity 2, a 32px value becomes 16sp. The default is whatever
            // DensityUtil.sp2px gives for 16f.
            mTextSize = ta.getDimension(R.styleable.StrokeTextView_textSize,
                    DensityUtil.sp2px(context, 16f))
                    / context.getResources().getDisplayMetrics().scaledDensity;
            mStrokeColor = ta.getColor(R.styleable.StrokeTextView_strokeColor, 0xffffffff);
            // Kept in pixels, since Paint.setStrokeWidth works in pixels.
            mStrokeWidth = ta.getDimension(R.styleable.StrokeTextView_strokeWidth, 0);
            // 回收TypedArray
            ta.recycle();
        }
        // Inflated without attaching so the root's layout params are built for this FrameLayout,
        // then added as its child.
        root = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.stroke_text, this, false);
        addView(root);

        bottomTextView = (TextView) findViewById(R.id.bottom);
        topTextView = (TextView) findViewById(R.id.top);
        bottomTextView.setTextSize(mTextSize);
        bottomTextView.setTextColor(mTextColor);
        bottomTextView.getPaint().setFakeBoldText(true); // 设置字体加粗

        topTextView.setTextSize(mTextSize);
        topTextView.setTextColor(mStrokeColor);
        topTextView.setTextColor(mStrokeColor);

        // Changing the top view's own paint makes it draw strokes instead of filled glyphs, which
        // is why its text color above acts as the outline color.
        paint = topTextView.getPaint();

        // 设置描边样式和宽度
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(mStrokeWidth);
        paint.setFakeBoldText(true);
    }

    public void setText(int id) {

        if (bottomTextView != null) {
            bottomTextView.setText(id);
        }

        if (topTextView != null) {
            topTextView.setText(id);
        }
    }

    public void setText(CharSequence text) {
        if (bottomTextView != null) {
            bottomTextView.setText(text);
        }

        if (topTextView != null) {
            topTextView.setText(text);
        }
    }

    public void setTextGravity(int gravity) {
        if (bottomTextView != null) {
            bottomTextView.setGravity(gravity);
        }

        if (topTextView != null) {
            topTextView.setGravity(gravity);
        }
    }

    /**
     * Returns only the fill layer; text, size or gravity changed through it do not reach the
     * outline layer.
     */
    public TextView getTextView(){
        return bottomTextView;
    }
}
