/*
 * A view drawn on the UI thread while its result points are added from the decode thread.
 * addPossibleResultPoint collects points under the view's lock and posts a redraw. onDraw takes
 * the whole list, draws it once and starts an empty one, and drawViewfinder only asks for a
 * redraw.
 */
package hc.mhis.paic.com.essclibrary.scancode.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import android.support.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

import zalvalin.google.essczxing.ResultPoint;

/**
 * Drawn over the camera preview: the screen dimmed outside a centred square frame, the frame's
 * border, and the points the decoder found in the last frame.
 */
@Keep
public final class ViewfinderView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();
    /**
     * Replaced, not cleared, on each draw, and guarded by this view's lock.
     */
    private List<ResultPoint> possibleResultPoints = new ArrayList<>();

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The frame's side is two thirds of the shorter view side, centred: a 1080x1920 view gives
        // side 720 and frame (180, 600, 900, 1320).
        int side = Math.min(getWidth(), getHeight()) * 2 / 3;
        frame.set((getWidth() - side) / 2, (getHeight() - side) / 2, (getWidth() + side) / 2, (getHeight() + side) / 2);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x60000000);
        // Four rectangles, above, left of, right of and below the frame, dim everything except the
        // frame.
        canvas.drawRect(0, 0, getWidth(), frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.GREEN);
        canvas.drawRect(frame, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.YELLOW);
        List<ResultPoint> points;
        // Swapping the list under the lock lets new points be added while the old list is drawn,
        // and each point is drawn in one frame only.
        synchronized (this) {
            points = possibleResultPoints;
            possibleResultPoints = new ArrayList<>();
        }
        for (ResultPoint point : points) {
            // Coordinates are scaled by side over the view's width or height and offset to the
            // frame; Math.max keeps the divisor at least 1 before layout.
            canvas.drawCircle(frame.left + point.getX() * side / Math.max(getWidth(), 1), frame.top + point.getY() * side / Math.max(getHeight(), 1), 6, paint);
        }
    }

    /** Draws the frame anew (a new scan starts). */
    public void drawViewfinder() {
        invalidate();
    }

    /** Called from the decode thread for each point it finds. */
    public synchronized void addPossibleResultPoint(ResultPoint point) {
        possibleResultPoints.add(point);
        // Uses postInvalidate because this runs off the UI thread.
        postInvalidate();
    }
}
