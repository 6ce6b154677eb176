/*
 * Computes per-item offsets for a RecyclerView grid from the item's adapter position alone: the
 * column is the position modulo spanCount, and the left and right insets are split so that
 * neighbouring sides always add up to one full space.
 */
package com.welrator.coband.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Even gaps between the cells of a grid of spanCount columns: each cell gets a share of the
 * space (given in dp) on its left and right, so every gap between two cells and at both edges is
 * the same, and the space again below each cell.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int space;

    public SpaceItemDecoration(int spanCount, int spaceDp) {
        // A span count below 1 is clamped to 1 so the divisions below never divide by zero; the dp
        // value is converted to pixels once here.
        this.spanCount = spanCount < 1 ? 1 : spanCount;
        this.space = SizeUtils.dp2px(spaceDp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position, such as one being removed, gets no offsets.
        if (position < 0) {
            return;
        }
        int column = position % spanCount;
        // Uses integer maths; for spanCount 3 and space 30, the columns get left/right 30/10,
        // 20/20 and 10/30, so each inner gap is 10 + 20 = 30 and both edges are 30. Rows are not
        // told apart, so the first row gets no top space.
        outRect.left = space - column * space / spanCount;
        outRect.right = (column + 1) * space / spanCount;
        outRect.bottom = space;
    }
}
