// Stand-in for the Ping An face liveness SDK (com.pingan.ai.face), which no registry serves. Face
// liveness is an outside SDK with a native engine and a licence: here the licence check always
// refuses, so the detector does not start and no face is ever reported.
package com.pingan.ai.face.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** The light ring drawn around the face circle. */
public class AuroraView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mCircleX;
    private float mCircleY;
    private float mRadius;

    public AuroraView(Context context) {
        this(context, null);
    }

    public AuroraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(8f);
        mPaint.setColor(Color.parseColor("#70edee"));
    }

    public void setCircleXY(float x, float y) {
        mCircleX = x;
        mCircleY = y;
        invalidate();
    }

    public void setCircleRadius(float radius) {
        mRadius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mRadius > 0) {
            canvas.drawCircle(mCircleX, mCircleY, mRadius, mPaint);
        }
    }
}
