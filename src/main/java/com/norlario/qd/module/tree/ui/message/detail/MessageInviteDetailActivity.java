/*
 * Lets a user accept an invitation to a child's tree by choosing their relation to the child.
 * initData reads the message, tree, child name and invite ids from the Intent and closes the
 * screen if there is no invite id. Otherwise it starts the presenter's load, sets the title text
 * and fills the presenter's parentsData from RELATION_DATA, which the single-choice tag layout
 * shows. The user can add a custom relation through the edit box. Confirming the dialog sends the
 * selected tag position to acceptInvite, and onAcceptSuccess toasts and opens the tree home.
 */
package com.norlario.qd.module.tree.ui.message.detail;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.module.pay.wallet.widget.WalletCommonDialog;
import com.norlario.qd.module.tree.R;
import com.norlario.qd.module.tree.R2;
import com.norlario.qd.module.tree.TreeHomeActivity;
import com.norlario.qd.module.tree.bean.RelativeBean;
import com.norlario.qd.module.tree.widget.EmojiExcludeFilter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Set;

public class MessageInviteDetailActivity extends BaseActivity<MessageInviteDetailActivity, MessageInviteDetailPresenter> {
    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.back_img)
    ImageView back_img;
    @BindView(R2.id.tree_invite_title)
    TextView tree_invite_title;
    @BindView(R2.id.tree_tfl_parents)
    TagFlowLayout tree_tfl_parents;
    @BindView(R2.id.tree_invite_bt)
    TextView tree_invite_bt;
    @BindView(R2.id.tree_tv_relation)
    TextView tree_tv_relation;
    @BindView(R2.id.tree_et_relation)
    EditText tree_et_relation;

    @Override
    protected int initLayout() {
        return R.layout.tree_activity_message_invite;
    }

    @Override
    protected void initView() {
        // On Lollipop and later the content extends under a status bar that is made transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //让布局延伸到状态栏下方
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            //状态栏设为透明
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        title.setText("接受邀请");
        initTagView();
        initAddEt();
    }

    private void initAddEt() {
        tree_et_relation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enables the add button only when the text has a character other than an ASCII
                // space; for example "  " trims to empty and disables it, while "a b" enables it.
                if (s.length() == 0 || TextUtils.isEmpty(s.toString().trim().replace(" ", ""))) {
                    tree_tv_relation.setEnabled(false);
                } else {
                    tree_tv_relation.setEnabled(true);
                }
            }
        });
        // Rejects emoji through EmojiExcludeFilter and caps the input at 10 characters.
        tree_et_relation.setFilters(new InputFilter[]{new EmojiExcludeFilter(), new InputFilter.LengthFilter(10)});
    }


    private void initTagView() {
        // At most one relation tag can be selected at a time.
        tree_tfl_parents.setMaxSelectCount(1);
        // The adapter wraps the presenter's parentsData list itself, so entries added to that list
        // later appear once the layout is refreshed.
        tree_tfl_parents.setAdapter(new TagAdapter<RelativeBean>(mPresenter.parentsData) {
            @SuppressLint("ResourceAsColor")
            @Override
            public View getView(FlowLayout parent, int position, RelativeBean o) {
                TextView tv = (TextView) LayoutInflater.from(MessageInviteDetailActivity.this)
                        .inflate(R.layout.tree_item_add_child_parents, tree_tfl_parents, false);
                tv.setText(o.getBabyRelationName());
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                // Selection is shown through the view's selected state.
                view.setSelected(true);
            }

            @Override
            public void unSelected(int position, View view) {
                view.setSelected(false);
            }

        });
        tree_tfl_parents.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {

            }
        });
        tree_tfl_parents.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return false;
            }
        });
        // Preselects the first position, so a relation is chosen even if the user taps nothing.
        tree_tfl_parents.getAdapter().setSelectedList(0);
    }

    /**
     * Returns the selected tag position, or -1 when nothing is selected; since at most one tag can
     * be selected, the first element is the only one.
     */
    public int getRelationPosition() {
        if (tree_tfl_parents.getSelectedList() == null || tree_tfl_parents.getSelectedList().isEmpty()) {
            return -1;
        }
        Object[] item = tree_tfl_parents.getSelectedList().toArray();
        if (item != null && item.length > 0) {
            return (int) item[0];
        } else {
            return -1;
        }

    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            mPresenter.mMessageId = getIntent().getStringExtra("messageId");
            mPresenter.mTreeId = getIntent().getStringExtra("treeId");
            mPresenter.mChildName = getIntent().getStringExtra("childName");
            mPresenter.mInviteId = getIntent().getStringExtra("inviteId");
            mPresenter.isUnRead = getIntent().getBooleanExtra("isUnRead", false);
        }
        // Without an invite id there is nothing to accept, so the screen closes before any load.
        if (TextUtils.isEmpty(mPresenter.mInviteId)) {
            finish();
            return;
        }
        mPresenter.getData();
        // The format takes the child name in its first and third slots and the presenter's
        // babyRelationName in the second.
        tree_invite_title.setText(Utils.getApp().getString(R.string.tree_invite_title, mPresenter.mChildName, mPresenter.babyRelationName, mPresenter.mChildName));
        // Each array index becomes the RelativeBean id; for example RELATION_DATA[0] gets id 0 and
        // sits at tag position 0.
        for (int i = 0; i < mPresenter.RELATION_DATA.length; i++) {
            mPresenter.parentsData.add(new RelativeBean(i, mPresenter.RELATION_DATA[i]));
        }
        // Redraws the tags so the entries just added to parentsData appear.
        tree_tfl_parents.onChanged();
    }


    @Override
    protected MessageInviteDetailPresenter createPresenter() {
        return new MessageInviteDetailPresenter(this, this);
    }

    @OnClick({R2.id.back_img, R2.id.tree_tv_relation, R2.id.tree_invite_bt})
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.back_img) {
            finish();
        } else if (viewId == R.id.tree_tv_relation) {
            // Strips ASCII spaces the same way the watcher does, so " a b " is compared and stored
            // as "ab".
            String relatedString = tree_et_relation.getText().toString().trim().replace(" ", "");
            // 关系名称已存在时不再添加
            for (RelativeBean bean : mPresenter.parentsData) {
                // A relation whose name is already listed is refused with a toast, so the list
                // never holds two tags with the same name.
                if (relatedString.equals(bean.getBabyRelationName())) {
                    ToastUtils.showShort(R.string.tree_relative_tip);
                    return;
                }
            }
            // Every custom relation gets id 9 and is appended at the end; selecting the last
            // position makes it the chosen relation. Clearing the box then disables the add button
            // through the watcher.
            mPresenter.parentsData.add(new RelativeBean(9, relatedString));
            tree_tfl_parents.getAdapter().setSelectedList(mPresenter.parentsData.size() - 1);
            tree_et_relation.setText("");
        } else if (viewId == R.id.tree_invite_bt) {
            // The tag position is passed on, not the bean id, so a custom entry is sent as a
            // position equal to or greater than RELATION_DATA.length.
            int relationPosition = getRelationPosition();
            if (relationPosition < 0) {
                ToastUtils.showShort("请选择关系");
                return;
            }
            WalletCommonDialog.Builder builder = new WalletCommonDialog.Builder(MessageInviteDetailActivity.this);
            builder.setTitle("温馨提示").setMessage(Utils.getApp().getString(R.string.tree_invite_dialog, mPresenter.mChildName))
                    .setPositiveButton("确定",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mPresenter.acceptInvite(relationPosition);
                                }
                            }).setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            }).show();
        }
    }

    @Override
    public void finish() {
        setResult(1);
        super.finish();
    }

    /**
     * Called after acceptance succeeds: shows a toast naming the child, then opens the tree home
     * for the returned tree id.
     */
    public void onAcceptSuccess(String treeID) {
        ToastUtils.showShort(Utils.getApp().getString(R.string.tree_invite_succ, mPresenter.mChildName));
        TreeHomeActivity.goToTreeHome(this, treeID);
    }
}
