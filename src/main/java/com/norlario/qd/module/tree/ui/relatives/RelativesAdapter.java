/*
 * Draws one relative slot per row in both grids, based on whether the slot is filled (has an id),
 * its admin rank, and whether edit mode is on. Edit mode and the viewer's own role decide which
 * rows show a delete icon and a hat. The viewer's role is set through setMyRole and is read both
 * when rows are drawn and when setEditEnable decides whether edit mode may turn on.
 */
package com.norlario.qd.module.tree.ui.relatives;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlario.qd.module.tree.R;
import com.norlario.qd.module.tree.bean.RelativeBean;

import java.util.List;

class RelativesAdapter extends BaseQuickAdapter<RelativeBean, BaseViewHolder> {

    //是否处于编辑状态
    private boolean editEnable = false;
    private RelativeBean myRole;

    public RelativesAdapter(@Nullable List<RelativeBean> data) {
        super(R.layout.tree_item_relatives, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RelativeBean item) {
        // A slot counts as filled only when it has an id; an empty slot is a placeholder named
        // from RELATION_DATA.
        boolean show = !TextUtils.isEmpty(item.getId());
        // Registers the icon for child clicks, which the activity handles; disabling it on empty
        // slots blocks taps there.
        helper.addOnClickListener(R.id.tree_iv_delete);
        helper.setEnabled(R.id.tree_iv_delete, show);

        // Admins are never deletable, and neither is the viewer's own row, matched by id.
        boolean showDelete = editEnable && !item.isAdmin();
        if (showDelete && myRole != null && TextUtils.equals(myRole.getId(), item.getId())) {
            showDelete = false;
        }
        //是否显示管理员帽子
        boolean isShowHat = (item.isAdmin() || item.isSecondAdmin()) && !showDelete;
        // Example: in edit mode a filled second-admin row that is not the viewer's shows the
        // delete icon and the badge but hides the hat; an admin row keeps its hat because
        // showDelete is always false for it.
        boolean isShowAdmin = show && (item.isAdmin() || item.isSecondAdmin());

        helper.setGone(R.id.tree_iv_delete, showDelete);
        helper.setImageResource(R.id.tree_iv_admin, item.isAdmin() ? R.mipmap.tree_ic_relative_admin1 : R.mipmap.tree_ic_relative_admin2);
        helper.setGone(R.id.tree_iv_admin, isShowAdmin);
        helper.setImageResource(R.id.tree_iv_hat, item.isAdmin() ? R.mipmap.tree_ic_relative_hat1 : R.mipmap.tree_ic_relative_hat2);
        helper.setGone(R.id.tree_iv_hat, isShowHat);
        helper.setText(R.id.tree_tv_relative, item.getBabyRelationName());

        // Empty slots get grey placeholder text whatever their role field says.
        if (!show) {
            helper.setTextColor(R.id.tree_tv_admin, 0xff757575);
            helper.setText(R.id.tree_tv_admin, "还未加入");
        } else if (item.isAdmin()) {
            helper.setTextColor(R.id.tree_tv_admin, 0xfffab218);
            helper.setText(R.id.tree_tv_admin, "管理员");
        } else if (item.isSecondAdmin()) {
            helper.setTextColor(R.id.tree_tv_admin, 0xff333333);
            helper.setText(R.id.tree_tv_admin, "副管理员");
        } else {
            helper.setText(R.id.tree_tv_admin, "");
        }

        // A face URL is loaded as a circle; without one, a built-in image is picked by relation
        // index 0 to 5, and any other index sets no image.
        if (!TextUtils.isEmpty(item.getUserFacePicUrl())) {
            Glide.with(mContext)
                    .load(item.getUserFacePicUrl())
                    .apply(new RequestOptions().circleCrop())
                    .into((ImageView) helper.getView(R.id.tree_iv_head));
        } else {
            switch (item.getBabyRelation()) {
                case 0:
                    helper.setImageResource(R.id.tree_iv_head, R.mipmap.tree_ic_relative_mom);
                    break;
                case 1:
                    helper.setImageResource(R.id.tree_iv_head, R.mipmap.tree_ic_relative_dad);
                    break;
                case 2:
                    helper.setImageResource(R.id.tree_iv_head, R.mipmap.tree_ic_relative_yay);
                    break;
                case 3:
                    helper.setImageResource(R.id.tree_iv_head, R.mipmap.tree_ic_relative_nan);
                    break;
                case 4:
                    helper.setImageResource(R.id.tree_iv_head, R.mipmap.tree_ic_relative_lay);
                    break;
                case 5:
                    helper.setImageResource(R.id.tree_iv_head, R.mipmap.tree_ic_relative_lal);
                    break;
                default:
                    break;
            }
        }
    }

    public void setEditEnable(boolean editEnable) {
        // A viewer who is not an admin or second admin can never enter edit mode; the flag is
        // forced to false and the rows are redrawn on every call.
        if (myRole == null || (myRole.getRole() != RelativeBean.ROLE_ADMIN && myRole.getRole() != RelativeBean.ROLE_SECOND_ADMIN)) {
            this.editEnable = false;
            notifyDataSetChanged();
            return;
        }

        // An unchanged flag skips the redraw.
        if (this.editEnable == editEnable)
            return;
        this.editEnable = editEnable;
        notifyDataSetChanged();
    }

    public void setMyRole(RelativeBean myRole) {
        // No redraw happens here, so the new role affects rows only after the next setEditEnable
        // or data change.
        this.myRole = myRole;
    }
}
