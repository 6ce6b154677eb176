/*
 * Holds the selected position and the listener shared by selection lists. The subclass supplies
 * the adapter, updates mSelectedPosition and then calls fireSelected to report it. Any position
 * outside the adapter's range counts as no selection.
 */
package com.welrator.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.FrameLayout;

/**
 * 带“当前选中项”的列表控件的基类：选中项改变时回调 OnItemSelectedListener
 */
public abstract class TosAdapterView<T extends Adapter> extends FrameLayout {

    public interface OnItemSelectedListener {
        void onItemSelected(TosAdapterView<?> parent, View view, int position, long id);

        void onNothingSelected(TosAdapterView<?> parent);
    }

    private OnItemSelectedListener mOnItemSelectedListener;
    /**
     * -1 means nothing is selected; subclasses write this field directly.
     */
    protected int mSelectedPosition = -1;

    public TosAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract T getAdapter();

    public abstract void setAdapter(T adapter);

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    public int getSelectedItemPosition() {
        return mSelectedPosition;
    }

    public Object getSelectedItem() {
        T adapter = getAdapter();
        // Returns null instead of throwing when there is no adapter or the position is out of
        // range, for example after the adapter shrank.
        if (adapter == null || mSelectedPosition < 0 || mSelectedPosition >= adapter.getCount()) {
            return null;
        }
        return adapter.getItem(mSelectedPosition);
    }

    protected void fireSelected(View view) {
        if (mOnItemSelectedListener == null) {
            return;
        }
        T adapter = getAdapter();
        // Uses the same range check as getSelectedItem: an out-of-range position reports
        // onNothingSelected, otherwise the adapter's row id is passed along.
        if (adapter == null || mSelectedPosition < 0 || mSelectedPosition >= adapter.getCount()) {
            mOnItemSelectedListener.onNothingSelected(this);
        } else {
            mOnItemSelectedListener.onItemSelected(this, view, mSelectedPosition, adapter.getItemId(mSelectedPosition));
        }
    }
}
