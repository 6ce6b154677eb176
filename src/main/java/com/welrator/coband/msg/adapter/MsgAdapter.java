/*
 * Binds message records into list rows: send time, a type label and icon, an unread dot, either a
 * text title or a picture, and body text that can be expanded and collapsed. bind fills a recycled
 * row from one MsgItemRes and resets it to collapsed. It then attaches click handlers that capture
 * that row's position and record. Two listeners set from outside get callbacks: one for taps on
 * the body or the type area, and one fired when a row is expanded, just after the record is marked
 * read.
 */
package com.welrator.coband.msg.adapter;

import android.content.Context;
import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrator.coband.R;
import com.welrator.coband.net.bean.MsgItemRes;
import com.norlario.qd.core.utils.ImageLoader;
import com.norlario.qd.core.utils.TimeUtil;
import com.lxj.easyadapter.EasyAdapter;
import com.lxj.easyadapter.ViewHolder;

import java.util.List;

public class MsgAdapter extends EasyAdapter<MsgItemRes> {

    /**
     * Receives position and record when the body text or the type area is tapped; while null,
     * those taps do nothing.
     */
    private OnItemClickListener mOnItemClickListener;
    /**
     * Receives position and record each time a row is expanded, after its read flag is set to 1.
     */
    private OnItemClickListener mOnItemCleanListener;
    private int msgType = 1;//消息类型
    private Context mContext;

    public MsgAdapter(List<MsgItemRes> datas, int layoutId) {
        super(datas, layoutId);
    }

    /**
     * Fixes the row layout to msg_adapter_item and keeps the context used for loading title
     * pictures.
     */
    public MsgAdapter(Context context, List<MsgItemRes> datas) {
        this(datas, R.layout.msg_adapter_item);
        mContext = context;
    }

    @Override
    public void bind(final ViewHolder viewHolder, final MsgItemRes value, final int position) {
        if (value == null) {
            return;
        }
        //时间
        viewHolder.setText(R.id.tv_item_msg_date, TimeUtil.timeFormat(value.getSendTime(), "yyyy-MM-dd HH:mm"));
        //消息类型
        if (value.getMsgType() == 1) {//系统消息1、活动优惠2、交易物流3
            viewHolder.setText(R.id.tv_item_msg_type, "系统消息");
            viewHolder.setImageResource(R.id.img_item_msg_type, R.mipmap.msg_icon_xiaoxi_s);
        } else if (value.getMsgType() == 2) {
            viewHolder.setText(R.id.tv_item_msg_type, "活动优惠");
            viewHolder.setImageResource(R.id.img_item_msg_type, R.mipmap.msg_icon_huodongyouhui);
        }
        // Types outside 1 to 3 set neither label nor icon in this method.
        if (value.getMsgType() == 3) {
            viewHolder.setText(R.id.tv_item_msg_type, "交易物流");
            viewHolder.setImageResource(R.id.img_item_msg_type, R.mipmap.msg_icon_jiaoyiwuliu);
        }
        //红点
        if (value.getReadFlag() == 1) {
            // Only a read flag of exactly 1 hides the dot; any other value, such as 0, shows it.
            viewHolder.getView(R.id.tv_item_msg_dot).setVisibility(View.GONE);
        } else {
            viewHolder.getView(R.id.tv_item_msg_dot).setVisibility(View.VISIBLE);
        }
        //标题/图片
        if (TextUtils.isEmpty(value.getPicUrl())) {
            // A null or empty picture URL shows the text title, and a null title is written as an
            // empty string.
            viewHolder.getView(R.id.tv_item_msg_title).setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.img_item_msg_title).setVisibility(View.GONE);

            viewHolder.setText(R.id.tv_item_msg_title, TextUtils.isEmpty(value.getTitle()) ? "" : value.getTitle());
        } else {
            ImageLoader.loadImg(mContext,value.getPicUrl(),0,(ImageView) viewHolder.getView(R.id.img_item_msg_title));
            viewHolder.getView(R.id.tv_item_msg_title).setVisibility(View.GONE);
            viewHolder.getView(R.id.img_item_msg_title).setVisibility(View.VISIBLE);
        }
        //内容
        final LinearLayout lExpand = (LinearLayout) viewHolder.getView(R.id.ll_item_msg_expand);
        final TextView tvContent = viewHolder.getView(R.id.tv_item_msg_content);
        tvContent.setText(value.getContent());
        // The check is posted because getLayout is null until the view has been laid out; by the
        // time it runs, the two-line limit set further down is in effect.
        tvContent.post(new Runnable() {

            @Override
            public void run() {
                Layout layout = tvContent.getLayout();
                if (layout != null) {
                    int lineCount = layout.getLineCount();
                    if (lineCount > 0) {
                        // The toggle shows when the last laid-out line is ellipsized or more than
                        // three lines were laid out. Example: text cut after two lines gives
                        // getEllipsisCount(1) > 0, so it shows.
                        if (layout.getEllipsisCount(lineCount - 1) > 0 || lineCount > 3) {
                            lExpand.setVisibility(View.VISIBLE);
                        } else {
                            lExpand.setVisibility(View.GONE);
                        }
                    } else {
                        lExpand.setVisibility(View.GONE);
                    }

                } else {
                    lExpand.setVisibility(View.GONE);
                }
            }
        });

        final TextView tvExpand = (TextView) viewHolder.getView(R.id.tv_item_msg_expand);
        final ImageView imgExpand = (ImageView) viewHolder.getView(R.id.img_item_msg_expand);
        // Resets the row to collapsed on every bind, cancelling any running arrow rotation, since
        // a recycled row may still be expanded or animating.
        tvContent.setMaxLines(2);
        tvExpand.setText("展开");
        imgExpand.animate().cancel();
        imgExpand.setRotation(0f);
        lExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label text holds the expanded state, so this must match the exact string set
                // when collapsing.
                if (tvExpand.getText().equals("展开")) {
                    // Expanding also marks the record read, so a rebind keeps the dot hidden, and
                    // notifies the clean listener every time, even for a record already read.
                    tvContent.setMaxLines(100);
                    tvExpand.setText("收起");
                    imgExpand.animate().rotation(180f);
                    value.setReadFlag(1);
                    viewHolder.getView(R.id.tv_item_msg_dot).setVisibility(View.GONE);
                    if (mOnItemCleanListener != null) {
                        mOnItemCleanListener.onItemClick(position, value);
                    }
                } else {
                    tvContent.setMaxLines(2);
                    tvExpand.setText("展开");
                    // Collapsing turns on to 360 instead of back to 0, so the arrow keeps turning
                    // one way; the next bind sets it to 0.
                    imgExpand.animate().rotation(360f);
                }
            }
        });
        viewHolder.getView(R.id.tv_item_msg_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, value);
                }
            }
        });
        viewHolder.getView(R.id.ll_item_msg_type).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, value);
                }
            }
        });


    }


    /**
     * bind reads the type from each record, not from this field.
     */
    public void setMsgType(int type) {
        msgType = type;
    }


    /**
     * 监听item
     */
    public void setOnItemClickListener(OnItemClickListener<MsgItemRes> listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * 展开时标记已读
     */
    public void setOnItemCleanListener(OnItemClickListener<MsgItemRes> listener) {
        this.mOnItemCleanListener = listener;
    }

    /**
     * item点击事件
     */
    public interface OnItemClickListener<T> {

        /**
         * pos is the adapter position captured when the row was bound.
         */
        void onItemClick(int pos, T value);
    }


}
