/*
 * Renders message rows for the list and closes a row's swipe menu when another row's menu opens.
 * convert fills each row from a MessageInfoVO: the icon, the title, the formatted creation time
 * and the unread marker and colours. It also registers the root and delete views as child-click
 * targets, so taps on them reach the activity's item-child listener. Every bound SwipeLayout
 * shares one swipeListener, which remembers the last opened layout in openView.
 */
package com.norlario.qd.module.tree.ui.message.list;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlario.qd.module.tree.R;
import com.norlario.qd.module.tree.bean.MessageInfoVO;
import com.daimajia.swipe.SwipeLayout;

class MessageListAdapter extends BaseQuickAdapter<MessageInfoVO, BaseViewHolder> {
    public MessageListAdapter() {
        super(R.layout.tree_item_message_list);

    }

    @Override
    protected void convert(BaseViewHolder helper, MessageInfoVO item) {
        // Only unread fei or invite messages get the _s icon; every other case, including unread
        // messages of other types, gets _s_un.
        helper.setImageResource(R.id.tree_iv_message_xiaoxi, (item.isFeiMsg() || item.isInviteMsg()) && item.isUnRead() ? R.mipmap.tree_icon_xiaoxi_s : R.mipmap.tree_icon_xiaoxi_s_un);
        // createdTime is treated as epoch milliseconds and formatted in the device's default time
        // zone.
        String day = TimeUtils.millis2String(item.getCreatedTime(), "yyyy-MM-dd HH:mm:ss");
        helper.setText(R.id.tree_tv_message_content, item.getTitle());
        // setGone shows the view when the flag is true, so the state marker appears only on unread
        // rows and the arrow only on fei or invite rows.
        helper.setGone(R.id.tree_view_state, item.isUnRead());
        helper.itemView.setSelected(item.isUnRead());
        helper.setText(R.id.tree_tv_date, day);
        // Unread rows get the darker of the two greys for the date.
        helper.setTextColor(R.id.tree_tv_date, item.isUnRead() ? 0xFF757575 : 0xFFCCCCCC);
        helper.setGone(R.id.tree_iv_message_arrow, item.isFeiMsg() || item.isInviteMsg());
        helper.addOnClickListener(R.id.ll_root);
        // The activity treats a click on fl_del as a delete and a click on any other registered
        // view as opening the message.
        helper.addOnClickListener(R.id.fl_del);
        SwipeLayout swipeLayout = helper.getView(R.id.sp_item);
        // Removing the listener before adding it keeps a recycled row from collecting the same
        // listener twice.
        swipeLayout.removeSwipeListener(swipeListener);
        swipeLayout.addSwipeListener(swipeListener);
    }

    /**
     * Last layout reported open. It can be a recycled row's layout and is never cleared when that
     * layout closes.
     */
    private SwipeLayout openView = null;

    SwipeLayout.SwipeListener swipeListener = new SwipeLayout.SwipeListener() {
        @Override
        public void onStartOpen(SwipeLayout layout) {

        }

        @Override
        public void onOpen(SwipeLayout layout) {
            // Opening a different row closes the previous one; reopening the same row leaves it
            // open.
            if (openView != null && layout != openView) {
                openView.close();
            }
            openView = layout;
        }

        @Override
        public void onStartClose(SwipeLayout layout) {
        }

        @Override
        public void onClose(SwipeLayout layout) {
        }

        @Override
        public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {
        }

        @Override
        public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
        }
    };
}
