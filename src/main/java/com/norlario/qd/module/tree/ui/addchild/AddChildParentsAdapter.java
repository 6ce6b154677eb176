/*
 * Lists relation names as plain strings and marks one as selected. Position 0 is selected by
 * default, and -1 moves the selection off the list onto the first view of the footer.
 */
package com.norlario.qd.module.tree.ui.addchild;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlario.qd.module.tree.R;

class AddChildParentsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Starts at 0 so the first relation shows as selected before the user picks one.
     */
    private int selectedPosition = 0;

    public AddChildParentsAdapter() {
        super(R.layout.tree_item_add_child_parents);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        TextView nameView = helper.getView(R.id.tree_tv_name);
        boolean isSelected = helper.getAdapterPosition() == selectedPosition;
        nameView.setSelected(isSelected);

        helper.setText(R.id.tree_tv_name, item);
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // 位置为-1时选中底部的项
        if (getFooterLayoutCount() != 0) {
            getFooterLayout().getChildAt(0).setSelected(position == -1);
        }
        // Rebinds all rows so that no list row stays selected while the footer item is selected.
        notifyDataSetChanged();
    }
}
