/*
 * Builds a bottom-sheet menu entirely in code. builder() must run first because it creates the
 * vertical content layout, the hidden title and the Dialog that setTitle, setCancelable and
 * setCanceledOnTouchOutside then touch. addSelectItem only queues items. show() turns each queued
 * item into a full-width row, adds a cancel row last and displays the dialog. Tapping a row
 * dismisses the dialog and then reports that row's 1-based position to its listener.
 */
package com.norlario.qd.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlario.qd.core.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部选择菜单：标题、若干选项和“取消”。点击选项先关闭菜单再回调。
 * 用法：new SelectDialog(context).builder().setTitle(..).addSelectItem(..).show()
 */
public class SelectDialog {

    /**
     * Each constant carries a color string that show() parses with Color.parseColor.
     */
    public enum SelectItemColor {
        Blue("#037BFF"), Red("#FD4A2E");

        private final String color;

        SelectItemColor(String color) {
            this.color = color;
        }

        public String getColor() {
            return color;
        }
    }

    public interface OnSelectItemClickListener {
        void onClick(int which);
    }

    private static class SelectItem {
        final String name;
        final SelectItemColor color;
        final OnSelectItemClickListener listener;

        SelectItem(String name, SelectItemColor color, OnSelectItemClickListener listener) {
            this.name = name;
            this.color = color;
            this.listener = listener;
        }
    }

    private final Context context;
    private Dialog dialog;
    private LinearLayout content;
    private TextView titleView;
    /**
     * Filled by addSelectItem and read only by show(); list order is both the row order and the
     * source of the index passed to listeners.
     */
    private final List<SelectItem> items = new ArrayList<>();

    public SelectDialog(Context context) {
        this.context = context;
    }

    /**
     * Must be called before every other method except the constructor, since the setters
     * dereference the dialog and title view created here. Calling it again replaces the dialog and
     * layout but keeps queued items.
     */
    public SelectDialog builder() {
        float density = context.getResources().getDisplayMetrics().density;
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);

        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(0xFF888888);
        titleView.setTextSize(13);
        titleView.setPadding(0, (int) (12 * density), 0, (int) (12 * density));
        // Stays hidden unless setTitle receives a non-empty string, so an untitled menu shows no
        // blank band.
        titleView.setVisibility(View.GONE);
        content.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog = new Dialog(context, R.style.SelfMyDialog);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background, bottom gravity and MATCH_PARENT width make the
            // white content span the full width at the bottom of the screen.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        return this;
    }

    public SelectDialog setTitle(String title) {
        // Null or empty titles are ignored, leaving any earlier title in place.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public SelectDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public SelectDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public SelectDialog addSelectItem(String name, SelectItemColor color, OnSelectItemClickListener listener) {
        // A null color falls back to Blue; a null listener is allowed, and its row then only
        // dismisses.
        items.add(new SelectItem(name, color == null ? SelectItemColor.Blue : color, listener));
        return this;
    }

    /**
     * Rows are created here, not in addSelectItem, so items added after show() do not appear in
     * the open dialog.
     */
    public void show() {
        for (int i = 0; i < items.size(); i++) {
            // Positions are 1-based: the first added item reports 1 and the third reports 3.
            final int which = i + 1;
            final SelectItem item = items.get(i);
            TextView tv = itemView(item.name, Color.parseColor(item.color.getColor()));
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses before the callback, so the listener runs with this menu already
                    // closed and can open another dialog or finish the screen.
                    dialog.dismiss();
                    if (item.listener != null) {
                        item.listener.onClick(which);
                    }
                }
            });
            content.addView(tv);
        }
        // The cancel row always sits below every item and only dismisses.
        TextView cancel = itemView("取消", 0xFF333333);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        content.addView(cancel);
        dialog.show();
    }

    private TextView itemView(String text, int color) {
        float density = context.getResources().getDisplayMetrics().density;
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(17);
        tv.setGravity(Gravity.CENTER);
        // Rows are 50 dp high, truncated to px: at density 2.75 that is 137.
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * density)));
        return tv;
    }
}
