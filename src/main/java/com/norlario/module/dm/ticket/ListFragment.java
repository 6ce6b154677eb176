/*
 * Placeholder page for a tab. It returns a fresh empty FrameLayout built from the inflater's
 * context, reads no arguments and holds no state.
 */
package com.norlario.module.dm.ticket;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 页签占位页: 列表内容由所在页面的 ViewPager 页面显示
 */
public class ListFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }
}
