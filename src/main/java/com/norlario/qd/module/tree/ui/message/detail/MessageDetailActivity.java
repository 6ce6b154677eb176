/*
 * Shows the detail of one message. initData copies the message id, role and unread flag from the
 * launching Intent into the presenter and asks it to load. The presenter then calls setData with
 * the loaded message. setData picks one of two content blocks by role: admins and second admins
 * get the detailed block plus the options row, and everyone else gets the plain block. From the
 * options row an admin can confirm a child-info update, which the presenter sends using the cached
 * message, or open the add-child screen.
 */
package com.norlario.qd.module.tree.ui.message.detail;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.module.pay.wallet.widget.WalletCommonDialog;
import com.norlario.qd.module.tree.R;
import com.norlario.qd.module.tree.R2;
import com.norlario.qd.module.tree.bean.MessageInfoVO;
import com.norlario.qd.module.tree.bean.RelativeBean;
import com.norlario.qd.module.tree.ui.addchild.AddChildActivity;
import com.lxj.xpopup.core.BottomPopupView;

public class MessageDetailActivity extends BaseActivity<MessageDetailActivity, MessageDetailPresenter> {

    @BindView(R2.id.title)
    TextView title;
    /**
     * Plain content block, shown only to users who are neither admin nor second admin.
     */
    @BindView(R2.id.tree_content_common)
    LinearLayout tree_content_common;
    @BindView(R2.id.tree_tv_message_time_common)
    TextView tree_tv_message_time_common;
    @BindView(R2.id.tree_tv_message_content_common)
    TextView tree_tv_message_content_common;
    /**
     * Detailed content block for admins and second admins; setData keeps exactly one of this and
     * tree_content_common visible.
     */
    @BindView(R2.id.tree_content)
    RelativeLayout tree_content;
    @BindView(R2.id.tree_tv_message_time)
    TextView tree_tv_message_time;
    @BindView(R2.id.tree_tv_message_title)
    TextView tree_tv_message_title;
    @BindView(R2.id.tree_tv_message_content)
    TextView tree_tv_message_content;
    /**
     * Row of admin actions, visible only together with tree_content.
     */
    @BindView(R2.id.tree_ll_options)
    LinearLayout tree_ll_options;

    @Override
    protected int initLayout() {
        return R.layout.tree_activity_message_detail;
    }

    @Override
    protected void initView() {
        setStatusBar(R.id.title_header);
        title.setText("新消息");
    }

    @Override
    protected void initData() {
        // The presenter needs these values before getData, because getData sends mMessageId and
        // setData reads role; role falls back to RelativeBean.ROLE_NORMAL and isUnRead to false
        // when the extras are absent.
        if (getIntent() != null) {
            mPresenter.mMessageId = getIntent().getStringExtra("messageId");
            mPresenter.role = getIntent().getIntExtra("role", RelativeBean.ROLE_NORMAL);
            mPresenter.isUnRead = getIntent().getBooleanExtra("isUnRead", false);
        }
        // Runs even without an Intent, in which case mMessageId stays null and is sent as is.
        mPresenter.getData();
    }


    @Override
    protected MessageDetailPresenter createPresenter() {
        return new MessageDetailPresenter(this, this);
    }

    /**
     * One handler for every clickable view, dispatched by view id.
     */
    @OnClick({R2.id.back, R2.id.tree_tv_change_child_name, R2.id.tree_tv_edit_child, R2.id.tree_tv_add_child})
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.back) {
            finish();
        } else if (viewId == R.id.tree_tv_change_child_name) {
        } else if (viewId == R.id.tree_tv_edit_child) {
            // Asks for confirmation first; only the positive button triggers the update, and the
            // negative listener does nothing.
            WalletCommonDialog.Builder builder = new WalletCommonDialog.Builder(MessageDetailActivity.this);
            builder.setTitle("温馨提示").setMessage("确定更新孩子信息？")
                    .setPositiveButton("确定",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // updateChild reads the messageInfoVO cached by a successful
                                    // getData, so it relies on the load having completed.
                                    mPresenter.updateChild();
                                }
                            }).setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            }).show();
        } else if (viewId == R.id.tree_tv_add_child) {
            // Opens the add-child screen with no extras and no result request.
            startActivity(new Intent(this, AddChildActivity.class));
        }
    }

    /**
     * Binds each string to the tree_tv_name text of one list row; Popup is the only place it is
     * created.
     */
    private class Adapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public Adapter() {
            super(R.layout.tree_item_bottom_list_child);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tree_tv_name, item);
        }
    }

    // 实现自定义底部弹窗需要继承BottomPopupView
    private class Popup extends BottomPopupView {

        /**
         * Looked up in onCreate, so these are null until the popup has been created.
         */
        TextView tree_dialog_cancel;
        TextView tree_dialog_confirm;
        RecyclerView recyclerView;

        public Popup(@NonNull Context context) {
            super(context);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.tree_popup_bottom_list;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            tree_dialog_cancel = (TextView) findViewById(R.id.tree_dialog_cancel);
            tree_dialog_confirm = (TextView) findViewById(R.id.tree_dialog_confirm);
            recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
            Adapter adapter = new Adapter();
            recyclerView.setLayoutManager(new LinearLayoutManager(MessageDetailActivity.this));
            recyclerView.setAdapter(adapter);
            // Fills the list with four fixed strings.
            adapter.addData("张小花改新名字啦0");
            adapter.addData("张小花改新名字啦1");
            adapter.addData("张小花改新名字啦2");
            adapter.addData("张小花改新名字啦3");
            // Cancel and confirm both only dismiss the popup.
            tree_dialog_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            tree_dialog_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    /**
     * Called by the presenter after a successful load; a null message returns early and leaves
     * both blocks as they were inflated.
     */
    public void setData(MessageInfoVO messageInfoVO) {
        if (messageInfoVO == null) {
            return;
        }
        // Example: for role ROLE_ADMIN the plain block is hidden and the detailed block and
        // options row are shown; for any other role it is the reverse.
        if (mPresenter.isAdmin() || mPresenter.isSecondAdmin()) {
            tree_content_common.setVisibility(View.GONE);
            tree_content.setVisibility(View.VISIBLE);
            tree_ll_options.setVisibility(View.VISIBLE);
        } else {
            tree_content_common.setVisibility(View.VISIBLE);
            tree_content.setVisibility(View.GONE);
            tree_ll_options.setVisibility(View.GONE);
        }
        // Both blocks receive the same creation time and content, but with different date
        // patterns, so switching blocks never changes the data shown.
        tree_tv_message_time_common.setText(TimeUtils.millis2String(messageInfoVO.getCreatedTime(), "yyyy年MM月dd日 HH:mm:ss"));
        tree_tv_message_content_common.setText(messageInfoVO.getContent());
        tree_tv_message_time.setText(TimeUtils.millis2String(messageInfoVO.getCreatedTime(), "yyyy-MM-dd HH:mm:ss"));
        tree_tv_message_content.setText(messageInfoVO.getContent());
    }

    @Override
    public void finish() {
        // Every way of closing this screen, the back button included, returns result code 1
        // (Activity.RESULT_FIRST_USER) to the caller.
        setResult(1);
        super.finish();
    }

}
