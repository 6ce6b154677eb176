package com.fenvator.citylib.wight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.fenvator.citylib.R;

/**
 * 标题栏左右的箭头图标，颜色可设置。左侧（left_icon_arrow）画向左的箭头，其余画向右的箭头。
 */
public class FreeIconView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public FreeIconView(Context context) {
        this(context, null);
    }

    public FreeIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setIconColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        boolean left = getId() == R.id.left_icon_arrow;
        path.reset();
        if (left) {
            path.moveTo(w * 0.65f, h * 0.2f);
            path.lineTo(w * 0.3f, h * 0.5f);
            path.lineTo(w * 0.65f, h * 0.8f);
        } else {
            path.moveTo(w * 0.35f, h * 0.2f);
            path.lineTo(w * 0.7f, h * 0.5f);
            path.lineTo(w * 0.35f, h * 0.8f);
        }
        canvas.drawPath(path, paint);
    }
}
