/*
 * Draws one row per week entry from SignPresenter's list, giving the first row a fixed height and
 * choosing the week image from the entry's validity and reward state.
 */
package com.norlario.qd.module.tree.ui.signin;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlario.qd.module.tree.R;
import com.norlario.qd.module.tree.bean.SignAwardVo;

/**
 * 周
 */
public class SignWeekAdapter extends BaseQuickAdapter<SignAwardVo, BaseViewHolder> {
    public SignWeekAdapter() {
        super(R.layout.tree_item_sign_week);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignAwardVo item) {

        // Only the first row is set to 43dp; other rows keep the layout's height.
        if (helper.getAdapterPosition() == 0) {
            ViewGroup.LayoutParams lp = helper.itemView.getLayoutParams();
            lp.height = SizeUtils.dp2px(43);
            helper.itemView.setLayoutParams(lp);
        }

        // The image is hidden when showTitle is empty, yet an image is still loaded into it below.
        helper.setVisible(R.id.imageView, !TextUtils.isEmpty(item.getShowTitle()));

        ImageView iv = helper.getView(R.id.imageView);
        // Invalid weeks get ic_sign_week_un. Valid weeks get ic_sign_week when the award has been
        // received and ic_sign_week_g when it has not.
        if (!item.isValid()) {
            Glide.with(mContext).load(R.mipmap.ic_sign_week_un).into(iv);
        } else {
            if (item.isReceivedAward()) {
                Glide.with(mContext).load(R.mipmap.ic_sign_week).into(iv);
            } else {
                Glide.with(mContext).load(R.mipmap.ic_sign_week_g).into(iv);
            }
        }

    }

}
