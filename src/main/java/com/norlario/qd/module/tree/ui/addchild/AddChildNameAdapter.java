/*
 * Shows ChildInfo names in a list and tracks one selected row by adapter position. The selected
 * row's name view is put in the selected state, and getSelectedData returns that row's item, or
 * null when no valid row is selected.
 */
package com.norlario.qd.module.tree.ui.addchild;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlario.qd.module.tree.R;
import com.norlario.qd.module.tree.bean.ChildInfo;

public class AddChildNameAdapter extends BaseQuickAdapter<ChildInfo, BaseViewHolder> {
    /**
     * -1 means no row is selected; convert compares this value with each row's adapter position.
     */
    private int selectedPosition = -1;

    public AddChildNameAdapter() {
        super(R.layout.tree_item_add_child_name);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChildInfo item) {
        TextView nameView = helper.getView(R.id.tree_tv_name);
        boolean isSelected = helper.getAdapterPosition() == selectedPosition;
        nameView.setSelected(isSelected);

        helper.setText(R.id.tree_tv_name, item.getName());
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // Rebinds every row so the previously selected row is cleared as well as the new one
        // marked.
        notifyDataSetChanged();
    }

    public ChildInfo getSelectedData() {
        // Covers the -1 default and a position left over after the data list shrank; both return
        // null.
        if (selectedPosition >= 0 && selectedPosition < getData().size()) {
            return getData().get(selectedPosition);
        }

        return null;
    }
}
