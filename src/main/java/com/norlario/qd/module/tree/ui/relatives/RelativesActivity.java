/*
 * Shows a family tree's relatives as two grids and lets admins invite new members or mark members
 * for removal. initData reads the tree and child ids from the intent and seeds empty slots from
 * the presenter's RELATION_DATA, putting the first two in the header grid and the rest in the main
 * grid. The presenter owns both adapters and all shared state: the viewer's role, the edit flag
 * and the ids collected for deletion. setEditEnable switches between browse and edit mode. Clicks
 * on the delete icon queue an id locally, and the presenter's deleteFinish is called when edit
 * mode is confirmed.
 */
package com.norlario.qd.module.tree.ui.relatives;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.module.pay.wallet.widget.WalletCommonDialog;
import com.norlario.qd.module.tree.R;
import com.norlario.qd.module.tree.bean.RelativeBean;
import com.norlario.qd.module.tree.ui.invite.InviteActivity;
import com.norlario.qd.module.tree.ui.parentinfo.ParentInfoActivity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

@Route(path = "/module_tree/ParentListActivity")
public class RelativesActivity extends BaseActivity<RelativesActivity, RelativesPresenter> {

    /**
     * Title
     */

    @BindView(R.id.title)
    TextView title;
    /**
     * Toggles edit mode; its label and colour live in right_text and are set by setEditEnable.
     */
    @BindView(R.id.right_btn3)
    RelativeLayout right_btn3;
    @BindView(R.id.right_text)
    TextView right_text;

    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshlayout;  //刷新布局
    @BindView(R.id.recyclerViewHeader)
    RecyclerView recyclerViewHeader;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tree_ll_add_relative)
    LinearLayout tree_ll_add_relative;

    @Override
    protected int initLayout() {
        return R.layout.tree_activity_relatives;
    }

    @Override
    protected void initView() {
        setStatusBar(R.id.header_layout);
        title.setText("亲友团");
        right_text.setTextSize(15);
        initRecycler();
        // Starts in browse mode, which also sets the add button's visibility from whatever role
        // the presenter holds at this moment.
        setEditEnable(false);
    }

    @Override
    protected void initData() {
        // treeId is required, and without it the screen closes before any slots are built; the
        // return keeps the seeding loop off a finishing activity.
        if (getIntent() != null) {
            mPresenter.treeId = getIntent().getStringExtra("treeId");
            mPresenter.childId = getIntent().getStringExtra("childId");
        }
        if (TextUtils.isEmpty(mPresenter.treeId)) {
            finish();
            return;
        }

        // Indices 0 and 1 go to the header grid and every later index to the main grid, so main
        // position p holds RELATION_DATA[p + 2] until the lists change.
        for (int i = 0; i < mPresenter.RELATION_DATA.length; i++) {
            if (i < 2) {
                mPresenter.mRelativeHeaderData.add(new RelativeBean(i, mPresenter.RELATION_DATA[i]));
            } else {
                mPresenter.mRelativeData.add(new RelativeBean(i, mPresenter.RELATION_DATA[i]));
            }
        }

        mPresenter.mAdapterHeader.notifyDataSetChanged();
        mPresenter.mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The role is fetched on every resume, including the first one after initData, and again
        // on each pull-to-refresh.
        mPresenter.getRole();
    }

    private void initRecycler() {
        // Only pull-to-refresh is used; load-more is off because the lists are a fixed set of
        // slots.
        mRefreshlayout.setRefreshHeader(new MaterialHeader(getApplication()).setShowBezierWave(false));
        mRefreshlayout.setEnableLoadMore(false);
        mRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                mPresenter.getRole();
            }
        });

        // The main grid has 4 columns and the header grid has 2.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(mPresenter.mAdapter);
        recyclerViewHeader.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerViewHeader.setAdapter(mPresenter.mAdapterHeader);


        mPresenter.mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RelativeBean bean = mPresenter.mAdapter.getItem(position);
                onAdapterItemClick(bean);
            }
        });

        mPresenter.mAdapterHeader.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RelativeBean bean = mPresenter.mAdapterHeader.getItem(position);
                onAdapterItemClick(bean);
            }
        });

        // The delete icon acts only on filled slots; an empty slot has no id to queue.
        mPresenter.mAdapterHeader.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                RelativeBean bean = mPresenter.mAdapterHeader.getData().get(position);
                if (view.getId() == R.id.tree_iv_delete) {
                    if (TextUtils.isEmpty(bean.getId()))
                        return;
                    deleteRelative(mPresenter.mAdapterHeader, bean, position);
                }
            }
        });

        mPresenter.mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                RelativeBean bean = mPresenter.mAdapter.getData().get(position);
                if (view.getId() == R.id.tree_iv_delete) {
                    if (TextUtils.isEmpty(bean.getId()))
                        return;
                    deleteRelative(mPresenter.mAdapter, bean, position);
                }
            }
        });
    }

    private void onAdapterItemClick(RelativeBean bean) {
        // While editing, row taps do nothing so that only the delete icons respond.
        if (mPresenter.mEditEnable)
            return;

        // A filled slot opens its detail screen with the whole bean and the child id.
        if (bean != null && !TextUtils.isEmpty(bean.getId())) {
            Intent intent = new Intent();
            intent.putExtra("relativeBean", bean);
            intent.putExtra("childId", mPresenter.childId);
            intent.setClass(this, ParentInfoActivity.class);
            startActivity(intent);
            return;
        }

        //如果是管理员或主管理员
        if (mPresenter.myRole == null || (mPresenter.myRole.getRole() != RelativeBean.ROLE_ADMIN && mPresenter.myRole.getRole() != RelativeBean.ROLE_SECOND_ADMIN))
            return;

        // Reached only for an empty slot when the viewer is an admin or second admin; it offers
        // the same invite choices as the add button.
        new XPopup.Builder(this).hasShadowBg(true).moveUpToKeyboard(false).asCustom(new InvitePopup(this)).show();
    }

    /**
     * Asks for confirmation first; nothing changes if the dialog is cancelled.
     */
    private void deleteRelative(RelativesAdapter adapter, RelativeBean item, int position) {
        if (item == null)
            return;

        new WalletCommonDialog.Builder(this)
                .setTitle("温馨提示")
                .setMessage("确定删除成员“" + item.getBabyRelationName() + "”？")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The id must be queued before setId(null) below clears it, or
                        // deleteFinish would get no id for this row.
                        mPresenter.mDeleteData.add(item.getId());
                        // Rows at position 4 and above are dropped. Lower positions stay as empty
                        // slots with role 2 and the RELATION_DATA name of that slot.
                        if (position >= 4) {
                            adapter.remove(position);
                        } else {
                            item.setUserId(null);
                            item.setUserNick(null);
                            item.setId(null);
                            item.setTreeId(null);
                            // The main list starts at RELATION_DATA[2], so its positions are
                            // shifted by 2; for example, main position 1 takes RELATION_DATA[3]
                            // and header position 1 takes RELATION_DATA[1].
                            item.setBabyRelationName(mPresenter.RELATION_DATA[adapter == mPresenter.mAdapter ? position + 2 : position]);
                            item.setUserFacePicUrl(null);
                            item.setRole(RelativeBean.ROLE_NORMAL);
                            adapter.notifyDataSetChanged();
                        }
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                })
                .show();
    }

    @Override
    protected RelativesPresenter createPresenter() {
        return new RelativesPresenter(this, this);
    }


    @OnClick({R.id.back, R.id.right_btn3, R.id.tree_ll_add_relative})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            this.finish();
        } else if (id == R.id.right_btn3) {
            //点击完成时调用接口
            if (!mPresenter.mEditEnable) {
                setEditEnable(true);
            } else {
                mPresenter.deleteFinish();
            }
        } else if (id == R.id.tree_ll_add_relative) {
            // There is no role check here because setEditEnable hides this button from non-admins
            // and while editing.
            new XPopup.Builder(this).hasShadowBg(true).moveUpToKeyboard(false).asCustom(new InvitePopup(this)).show();
        }
    }

    public void setEditEnable(boolean enable) {
        // Refresh is blocked while editing, since a reload during editing would run getRole under
        // the pending deletions.
        mRefreshlayout.setEnableRefresh(!enable);
        mPresenter.mEditEnable = enable;
        right_text.setText(enable ? "完成" : "管理");
        right_text.setTextColor(enable ? 0xff4f7dff : 0xff282828);
        // Each adapter forces its own edit flag to false unless its stored role is an admin role,
        // so the presenter flag and adapter flags can differ.
        mPresenter.mAdapter.setEditEnable(enable);
        mPresenter.mAdapterHeader.setEditEnable(enable);
        // Example: an admin entering edit mode sees the add button hidden; on leaving edit mode it
        // shows again. A null role always hides it.
        tree_ll_add_relative.setVisibility(
                !enable && (mPresenter.myRole != null && (mPresenter.myRole.getRole() == RelativeBean.ROLE_ADMIN || mPresenter.myRole.getRole() == RelativeBean.ROLE_SECOND_ADMIN)) ? View.VISIBLE : View.GONE);
    }

    /**
     * Bottom sheet with two invite options; each one dismisses the sheet after starting its
     * action.
     */
    class InvitePopup extends BottomPopupView {
        LinearLayout tree_ll_invite_weixin;
        LinearLayout tree_ll_invite_shouji;

        public InvitePopup(@NonNull Context context) {
            super(context);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.tree_popup_relatives_invite;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            tree_ll_invite_weixin = (LinearLayout) findViewById(R.id.tree_ll_invite_weixin);
            tree_ll_invite_shouji = (LinearLayout) findViewById(R.id.tree_ll_invite_shouji);

            tree_ll_invite_weixin.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sharing is handed to the presenter, which builds the link from its own
                    // state.
                    mPresenter.getWechatShareUrl();
                    dismiss();
                }
            });

            tree_ll_invite_shouji.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The other option opens InviteActivity with only the tree id.
                    Intent intent = new Intent(RelativesActivity.this, InviteActivity.class);
                    intent.putExtra("treeId", mPresenter.treeId);
                    startActivity(intent);
                    dismiss();
                }
            });
        }
    }
}
