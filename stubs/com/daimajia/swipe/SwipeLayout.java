// Stand-in for the AndroidSwipeLayout library (com.daimajia.swipe): only the members this app's code
// uses.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A row whose last child is the surface and whose earlier children are the bottom views, placed at
 * the right edge. Dragging the surface to the left reveals them; past half their width it opens,
 * otherwise it closes again. While the row is closed the bottom views are hidden (INVISIBLE, as the
 * library does), so they take no touch; they show once a drag starts and while the row is open.
 */
public class SwipeLayout extends FrameLayout {

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    private final List<SwipeListener> listeners = new ArrayList<>();
    private final int touchSlop;
    private boolean rightSwipeEnabled = true;
    private boolean open;
    private boolean dragging;
    private float downX;
    private float downY;
    private float startOffset;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setRightSwipeEnabled(boolean enabled) {
        rightSwipeEnabled = enabled;
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    public void removeSwipeListener(SwipeListener listener) {
        listeners.remove(listener);
    }

    /**
     * The row jumps shut here at once, while the library's close() animates it. The listeners
     * still get onStartClose and onClose, but only when the row was open or its surface had moved.
     */
    public void close() {
        if (getSurfaceView() == null) {
            return;
        }
        boolean wasOpen = open || getSurfaceView().getTranslationX() != 0;
        if (wasOpen) {
            for (SwipeListener l : new ArrayList<>(listeners)) {
                l.onStartClose(this);
            }
        }
        setOffset(0);
        open = false;
        updateBottomViews();
        if (wasOpen) {
            for (SwipeListener l : new ArrayList<>(listeners)) {
                l.onClose(this);
            }
        }
    }

    private View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private int getDragDistance() {
        int width = 0;
        for (int i = 0; i < getChildCount() - 1; i++) {
            width = Math.max(width, getChildAt(i).getMeasuredWidth());
        }
        return width;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        for (int i = 0; i < getChildCount() - 1; i++) {
            View bottomView = getChildAt(i);
            int w = bottomView.getMeasuredWidth();
            bottomView.layout(width - getPaddingRight() - w, bottomView.getTop(), width - getPaddingRight(),
                    bottomView.getBottom());
        }
        updateBottomViews();
    }

    /** The bottom views show while the row is dragged or not closed, else they are hidden. */
    private void updateBottomViews() {
        View surface = getSurfaceView();
        boolean shown = open || dragging || surface != null && surface.getTranslationX() != 0;
        for (int i = 0; i < getChildCount() - 1; i++) {
            View bottomView = getChildAt(i);
            int visibility = shown ? View.VISIBLE : View.INVISIBLE;
            if (bottomView.getVisibility() != visibility) {
                bottomView.setVisibility(visibility);
            }
        }
    }

    private void setOffset(float offset) {
        View surface = getSurfaceView();
        if (surface == null) {
            return;
        }
        surface.setTranslationX(offset);
        for (SwipeListener l : new ArrayList<>(listeners)) {
            l.onUpdate(this, (int) offset, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!rightSwipeEnabled || getChildCount() < 2) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                startOffset = getSurfaceView().getTranslationX();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    startDrag();
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    private void startDrag() {
        dragging = true;
        updateBottomViews();
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        for (SwipeListener l : new ArrayList<>(listeners)) {
            if (open) {
                l.onStartClose(this);
            } else {
                l.onStartOpen(this);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!rightSwipeEnabled || getChildCount() < 2) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                startOffset = getSurfaceView().getTranslationX();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (!dragging && Math.abs(dx) > touchSlop) {
                    startDrag();
                }
                if (dragging) {
                    // Only the right edge drags here; the library also drags from the left, top
                    // and bottom edges. The surface stays between minus the widest bottom view and
                    // 0: with a 120 px bottom view, a 200 px drag to the left stops at -120.
                    float offset = Math.max(-getDragDistance(), Math.min(0, startOffset + dx));
                    setOffset(offset);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    for (SwipeListener l : new ArrayList<>(listeners)) {
                        // Both velocities are always 0 in this stub. The library passes its drag
                        // helper's release velocity and lets a fling open or close the row; here
                        // only the half-width rule below decides.
                        l.onHandRelease(this, 0, 0);
                    }
                    if (-getSurfaceView().getTranslationX() > getDragDistance() / 2f) {
                        setOffset(-getDragDistance());
                        open = true;
                        for (SwipeListener l : new ArrayList<>(listeners)) {
                            l.onOpen(this);
                        }
                    } else {
                        setOffset(0);
                        open = false;
                        updateBottomViews();
                        for (SwipeListener l : new ArrayList<>(listeners)) {
                            l.onClose(this);
                        }
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
