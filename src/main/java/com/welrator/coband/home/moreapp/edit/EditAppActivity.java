/*
 * Hosts the edit screen with two five-column grids. The upper grid lists the user's apps and can
 * be dragged and tapped to remove. The lower grid lists every app by section and can be tapped to
 * add. Both adapters and their lists belong to the presenter, which fills them in initData. Taps
 * on either grid change the uneditable flag on the all-apps entries and change the contents of the
 * user's list, so the two grids stay in step. The finish button hands the resulting list to the
 * presenter to save.
 */
package com.welrator.coband.home.moreapp.edit;

import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.welrator.coband.R;
import com.welrator.coband.home.moreapp.entity.MyMenuTab;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.bean.MenuTab;

public class EditAppActivity
        extends
        BaseActivity<EditAppActivity, EditAppPresenter> {
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.tv_finish)
    TextView mTvFinish;
    @BindView(R.id.rv_my_app)
    RecyclerView rv_my_app;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        setStatusBar(R.id.base_toorbar);
    }
    @Override
    protected void initData() {
        super.initData();
        // The presenter reads the saved lists here and notifies both adapters, which initView has
        // already attached to their grids.
        mPresenter.getData();
    }

    @Override
    protected void initView() {
        mToolbarTitle.setText("全部应用");
        mTvFinish.setText("完成");
        mTvFinish.setBackgroundResource(R.drawable.bg_edit_app_finish);
        mTvFinish.setTextColor(Color.WHITE);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mTvFinish.getLayoutParams();
        params.rightMargin = com.blankj.utilcode.util.SizeUtils.dp2px(12);
        mTvFinish.setLayoutParams(params);
        mTvFinish.setPadding(SizeUtils.dp2px(12),SizeUtils.dp2px(3),SizeUtils.dp2px(12),SizeUtils.dp2px(3));
        mTvFinish.setVisibility(View.VISIBLE);

        // Vertical scrolling is turned off on this grid, so it does not scroll its own rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(EditAppActivity.this, 5){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv_my_app.setLayoutManager(gridLayoutManager);
        rv_my_app.setAdapter(mPresenter.mEditAdapter);

        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mPresenter.mEditAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(rv_my_app);

        // Passing true makes a long press on rl_app start a drag. The drag reorders the adapter's
        // data, and that order is what saveMyApp sends.
        mPresenter.mEditAdapter.enableDragItem(itemTouchHelper, R.id.rl_app, true);
        mPresenter.mEditAdapter.setOnItemDragListener(onItemDragListener);
        mPresenter.mEditAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_edit) {
                // The removed entry is looked up before its removal below, so the loop can still
                // match it in the all-apps list.
                MenuTab menuTab = mPresenter.mEditAdapter.getData().get(position);
                for (int i = 0; i < mPresenter.mAllAdapter.getData().size(); i++) {
                    MyMenuTab myMenuTab = mPresenter.mAllAdapter.getData().get(i);
                    // An entry matches either as the same object, which covers apps added through
                    // the lower grid even without an appId, or by an equal non-null appId. Each
                    // match is reset to 0 and redrawn, so an app listed under both the recent
                    // section and a module section gets its add icon back in both places.
                    if(myMenuTab.t!=null&&(myMenuTab.t==menuTab||(menuTab.getAppId()!=null&&menuTab.getAppId().equals(myMenuTab.t.getAppId())))){
                        myMenuTab.t.setUneditable(0);
                        mPresenter.mAllAdapter.notifyItemChanged(i);
                    }
                }
                // Removing from getData changes the presenter's list in place, so a later save no
                // longer includes this app.
                mPresenter.mEditAdapter.getData().remove(position);
                mPresenter.mEditAdapter.notifyItemRemoved(position);
            }
        });

        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(EditAppActivity.this, 5){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(gridLayoutManager2);
        recyclerView.setAdapter(mPresenter.mAllAdapter);

        mPresenter.mAllAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MyMenuTab menuTab = mPresenter.mAllAdapter.getData().get(position);
            if (view.getId() == R.id.iv_edit) {
                // Apps already in the user's list ignore the tap, which keeps an app from being
                // added twice.
                if(menuTab.t.getUneditable()==1){
                    return;
                }
                // A list that already holds nine apps refuses any more and shows a toast about the
                // limit.
                if(mPresenter.mEditAdapter.getData().size()>=9){
                    ToastUtils.showShort("最多添加九个应用");
                    return;
                }
                // Every entry with the same appId is flagged, so copies in the recent section and
                // in a module section both switch icon.
                for (int i = 0; i < mPresenter.mAllAdapter.getData().size(); i++) {
                    MyMenuTab myMenuTab = mPresenter.mAllAdapter.getData().get(i);
                    if(myMenuTab.t!=null&&myMenuTab.t.getAppId()!=null&&myMenuTab.t.getAppId().equals(menuTab.t.getAppId())){
                        myMenuTab.t.setUneditable(1);
                        mPresenter.mAllAdapter.notifyItemChanged(i);
                    }
                }
                // The tapped entry is flagged directly as well, which still covers it when its
                // appId is null and the loop above skips it.
                menuTab.t.setUneditable(1);
                mPresenter.mAllAdapter.notifyItemChanged(position);
                // The same MenuTab object is appended, so the identity test in the remove handler
                // can later find this entry again.
                mPresenter.mEditAdapter.getData().add(menuTab.t);
                mPresenter.mEditAdapter.notifyDataSetChanged();
            }
        });
    }
    OnItemDragListener onItemDragListener = new OnItemDragListener() {
        @Override
        public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
        }

        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
        }

        @Override
        public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
        }
    };

    @Override
    protected int initLayout() {
        return R.layout.activity_edit_app;
    }

    @Override
    protected EditAppPresenter createPresenter() {
        // The activity serves as both the lifecycle provider and the context.
        return new EditAppPresenter(this, this);
    }

    @OnClick({R.id.toolbar_left, R.id.tv_finish})
    public void onViewClicked(View view) {
        // The back arrow closes the screen without saving, so any drags, adds or removals are
        // dropped.
        if (view.getId() == R.id.toolbar_left) {
            finish();
        }else if(view.getId()==R.id.tv_finish){
            // Saving closes the screen only after the request returns, as decided in saveMyApp.
            mPresenter.saveMyApp();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Passing zero for both animations closes the screen without a transition.
        overridePendingTransition(0,0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
