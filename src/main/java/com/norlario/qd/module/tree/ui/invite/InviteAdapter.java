/*
 * Adapter for invitation rows. Each row shows its relation name and an editable phone field, and a
 * per-holder TextWatcher writes typed text back into the matching data item. convert re-points the
 * holder's watcher at the current row's data index on every bind, because holders are reused for
 * different rows.
 */
package com.norlario.qd.module.tree.ui.invite;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlario.qd.module.tree.R;
import com.norlario.qd.module.tree.bean.UserInvitationPhoneListReq;

class InviteAdapter extends BaseQuickAdapter<UserInvitationPhoneListReq, InviteAdapter.MyViewHolder> {
    public InviteAdapter() {
        super(R.layout.tree_item_invite);
    }

    @Override
    protected void convert(MyViewHolder helper, UserInvitationPhoneListReq item) {
        helper.addOnClickListener(R.id.tree_ll_relation);
        helper.addOnClickListener(R.id.tree_tv_tong);
        helper.setText(R.id.tree_tv_relation, item.getInviteesBabyRelationName());
        EditText view = helper.getView(R.id.tree_tv_phone);
        // 先移除监听再回填手机号，避免回填触发数据写回
        helper.myTextWatcher.setPosition(helper.getAdapterPosition() - getHeaderLayoutCount());
        view.removeTextChangedListener(helper.myTextWatcher);
        helper.setText(R.id.tree_tv_phone,item.getInviteesMobile());
        view.addTextChangedListener(helper.myTextWatcher);

    }

    class MyViewHolder extends BaseViewHolder {
        MyTextWatcher myTextWatcher;

        public MyViewHolder(View view) {
            super(view);
            // A holder is created before it is bound, so getAdapterPosition() is NO_POSITION (-1)
            // here and this position is negative until convert sets it.
            myTextWatcher = new MyTextWatcher(getAdapterPosition() - getHeaderLayoutCount());
        }
    }

    class MyTextWatcher implements TextWatcher {
        int position;

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public MyTextWatcher(int position) {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Out-of-range positions are ignored, which covers a holder not yet bound. Text is
            // stored as typed, without trimming, and the presenter validates it on submit.
            if (position >= 0 && mData.size() > position) {
                mData.get(position).setInviteesMobile(s.toString());
            }
        }
    }
}
