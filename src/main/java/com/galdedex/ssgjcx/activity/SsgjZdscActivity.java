/*
 * Shows the user's saved line-and-station collections, loaded ten at a time from SsgjModule, and
 * lets the user cancel an entry, open its route detail, or reorder entries by long-press drag and
 * then save that order. The shared pageNumber decides whether a response replaces the list (page
 * 1) or is appended to it. The enableLoadMore flag and the refresh layout are switched off when a
 * drag starts and switched back on in clearView, so a paging or refresh response cannot replace
 * the list mid-drag. Saving sends the adapter's current list order to the server.
 */
package com.galdedex.ssgjcx.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlario.qd.core.base.AppInfo;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.user.UserDBHelper;
import com.norlario.qd.core.utils.ButtonUtils;
import com.norlario.qd.core.utils.SaveUtils;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.core.utils.UMEventUtil;
import com.norlario.qd.core.widget.EndlessRecyclerOnScrollListener;
import com.galdedex.ssgjcx.R;
import com.galdedex.ssgjcx.adapter.SsgjZdscListAdaper;
import com.galdedex.ssgjcx.api.SsgjModule;
import com.galdedex.ssgjcx.model.SsgjCancleCollectRequest;
import com.galdedex.ssgjcx.model.SsgjSortCollectRequest;
import com.galdedex.ssgjcx.model.SsgjZdscModel;
import com.galdedex.ssgjcx.model.SsgjZdscRequest;
import com.galdedex.ssgjcx.util.SsgjHintUtils;
import com.galdedex.ssgjcx.widget.OnRecyclerItemClickListener;
import com.galdedex.ssgjcx.widget.SsgjConfirmDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 收藏管理
 */
public class SsgjZdscActivity extends BaseActivity {

    /**
     * View references are bound in initView and must not be used before it runs.
     */
    SwipeRefreshLayout mRefreshLayout;
    RecyclerView mRvZdsc;
    ImageView mDataEmptyImg;
    TextView mEmptyText;

    /**
     * The adapter owns the data list; onMove reorders that same list in place, and sortCollectData
     * reads its order back out.
     */
    private SsgjZdscListAdaper adaper;
    /**
     * Read when the response arrives, not when the request is sent: 1 means replace the list and
     * toggle the empty view, anything higher means append.
     */
    private int pageNumber = 1;
    private ItemTouchHelper mItemTouchHelper;
    /**
     * False only while a drag is in progress, so onLoadMore ignores scroll-triggered paging.
     */
    private boolean enableLoadMore = true;
    private SsgjConfirmDialog mSsgjConfirmDialog;
    /**
     * Starts from the persisted "showZdscHint" flag, so the drag hint appears only until one list
     * load succeeds.
     */
    private boolean showToast = true;
    private String mUserId;
    /**
     * Operation label passed to SsgjHintUtils.saveHint for every hint this screen records.
     */
    private String mOperation;

    @Override
    protected int initLayout() {
        return R.layout.ssgj_activity_zdsc;
    }

    @Override
    protected void init() {
        super.init();
        setSupportHeadLayout(true);
    }

    @Override
    protected void initView() {
        mRefreshLayout = findViewById(R.id.refresh_layout);
        mRvZdsc = findViewById(R.id.rv_zdsc);
        mDataEmptyImg = findViewById(R.id.data_empty_img);
        mEmptyText = findViewById(R.id.empty_text);

        mDataEmptyImg.setVisibility(View.GONE);
        mEmptyText.setVisibility(View.GONE);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvZdsc.setLayoutManager(linearLayoutManager);
        initAdapter();
    }

    @Override
    protected void initData() {
        super.initData();
        // The launching intent must carry extras containing "actionBarTitle"; without extras,
        // getExtras() returns null and this line throws.
        setTitle(getIntent().getExtras().getString("actionBarTitle"));
        rightBaseText.setText("保存");

        mUserId = UserDBHelper.getInstance().getUserId();
        mOperation = "收藏管理";

        showToast = SaveUtils.getBoolean("showZdscHint", true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This reloads from page 1, which replaces the whole list.
        pageNumber = 1;
        // Runs every time the screen comes back to the foreground, for example after returning
        // from route detail, so the list is always refetched.
        getCollectionListByPage();
    }

    @Override
    protected void initListener() {
        super.initListener();
        mRefreshLayout.setOnRefreshListener(() -> {
            // The spinner is hidden at once, and swiping stays disabled until the page-1 response
            // re-enables it in onSuccess or onFailure, so refreshes cannot overlap.
            mRefreshLayout.setRefreshing(false);
            mRefreshLayout.setEnabled(false);
            pageNumber = 1;
            getCollectionListByPage();
        });

        mRvZdsc.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                if (!enableLoadMore) {
                    return;
                }
                // Derives the next page from the number of rows shown. For example, 20 rows gives
                // 20/10+1 = page 3. A count that is not a multiple of 10 takes the other branch,
                // so 25 rows gives 25/10+2 = page 4.
                if (adaper.getItemCount() % 10 == 0) {
                    pageNumber = adaper.getItemCount() / 10 + 1;
                } else {
                    pageNumber = adaper.getItemCount() / 10 + 2;
                }
                getCollectionListByPage();
            }
        });

        rightBaseBtn3.setOnClickListener(v -> {
            // Repeated taps on the same view id within the guard window are dropped, so only one
            // dialog opens.
            if (ButtonUtils.isFastDoubleClick(v.getId())) {
                return;
            }

            mSsgjConfirmDialog = new SsgjConfirmDialog(SsgjZdscActivity.this, "温馨提示", "是否确定保存当前收藏排序？", () -> {
                mSsgjConfirmDialog.dismiss();
            }, () -> {
                mSsgjConfirmDialog.dismiss();
                // The order is sent only after the user confirms; cancelling just closes the
                // dialog.
                sortCollectData();
            });
            mSsgjConfirmDialog.show();
        });

        ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {
            @Override
            public boolean isLongPressDragEnabled() {
                // Automatic long-press drag is off; onItemLongClick starts the drag by hand after
                // disabling paging and refresh.
                return false;
            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                int dragFlags;
                // Grid layouts may drag in all four directions and list layouts only vertically;
                // this screen uses a LinearLayoutManager, so only UP and DOWN apply. Swipe flags
                // are 0, so onSwiped is never called.
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    dragFlags = ItemTouchHelper.UP
                            | ItemTouchHelper.DOWN
                            | ItemTouchHelper.LEFT
                            | ItemTouchHelper.RIGHT;
                } else {
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                }
                return makeMovementFlags(dragFlags, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                // Adjacent swaps shift the items in between by one place. For example, moving
                // index 1 to 3 in [A,B,C,D] swaps (1,2) and then (2,3), giving [A,C,D,B].
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(adaper.getDataList(), i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(adaper.getDataList(), i, i - 1);
                    }
                }
               // Reports the same from/to pair that was applied to the data, so the view animation
               // matches the list.
               adaper.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // Highlights the row only while it is being dragged; clearView resets the colour.
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    viewHolder.itemView.setBackgroundColor(0xFFCCCCCC);//拖拽的颜色
                }
                super.onSelectedChanged(viewHolder, actionState);
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                viewHolder.itemView.setBackgroundColor(0);//拖拽之后的颜色设置回去
                // clearView runs when a drag ends; it re-enables paging and refresh and shows the
                // save button.
                enableLoadMore = true;
                mRefreshLayout.setEnabled(true);
                rightBaseBtn3.setVisibility(View.VISIBLE);
            }
        };

        final RecyclerView recyclerView = mRvZdsc;
        // Only long presses are used here; taps on rows reach the adapter's own listener instead.
        recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(recyclerView) {
            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                enableLoadMore = false;
                mRefreshLayout.setEnabled(false);
                //长按拖拽未自动开启，这里手动开始拖拽
                mItemTouchHelper.startDrag(vh);
            }

            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
            }
        });
        // mItemTouchHelper is read only when a long press happens, after this assignment, so the
        // touch listener can be registered first.
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(recyclerView);
    }

    private void initAdapter() {
        // Called from initView, and called again from onSuccess if the adapter is still null.
        adaper = new SsgjZdscListAdaper(this);
        mRvZdsc.setAdapter(adaper);

        adaper.setOnCollectClickListener(new SsgjZdscListAdaper.OnCollectClickListener() {
            @Override
            public void onCollextClick(String uid, String lineName, String stationName ) {
                mSsgjConfirmDialog = new SsgjConfirmDialog(SsgjZdscActivity.this, "温馨提示", "是否确定取消收藏？", () -> {
                    mSsgjConfirmDialog.dismiss();
                }, () -> {
                    mSsgjConfirmDialog.dismiss();
                    // Records a hint entry with the line and station names before the cancel
                    // request is sent.
                    SsgjHintUtils.saveHint(mUserId,mOperation,String.format("取消收藏-%s-%s",lineName,stationName));
                    cancelCollectData(uid);
                });
                mSsgjConfirmDialog.show();
            }

            @Override
            public void onItemClick(String id, String title, String sid,String sname) {
                // Records the chosen line and station, logs an analytics event, then opens route
                // detail with the line id, station id and names; the line title becomes that
                // screen's title.
                SsgjHintUtils.saveHint(mUserId,mOperation,String.format("选择线路-%s-%s",title,sname));
                UMEventUtil.onEventObject(SsgjZdscActivity.this, "1008008", "实时公交");
                Bundle bundle = new Bundle();
                bundle.putString("actionBarTitle", title);
                bundle.putString("lid", id);
                bundle.putString("sname", sname);
                bundle.putString("sid", sid);
                startActivity(SsgjRouteDetailActivity.class,bundle);
            }
        });
    }

    /**
     * A page size of "10" is what the divide-by-10 arithmetic in onLoadMore relies on. Both
     * setUserId and setUserid receive the same user id.
     */
    private void getCollectionListByPage() {
        showWaitingDialog();
        SsgjZdscRequest request = new SsgjZdscRequest();
        request.setUserId(UserDBHelper.getInstance().getUserId());
        request.setAccessToken(UserDBHelper.getInstance().getAccessToken());
        request.setAppInfo(new AppInfo());
        request.setPageNumber(pageNumber + "");
        request.setPageSize("10");
        request.setUserid(UserDBHelper.getInstance().getUserId());
        SsgjModule.getInstance().getCollectionListByPage(request, new BaseHttpObserver<BaseResBean<SsgjZdscModel>>() {
            @Override
            public void onSuccess(BaseResBean<SsgjZdscModel> model) {
                if (adaper == null) {
                    initAdapter();
                }
                // Server time is handed to the adapter before the rows are set or appended.
                adaper.setModelServertime(model.getResult().getServertime());
                if (pageNumber == 1) {
                    mRefreshLayout.setEnabled(true);
                    adaper.setDataList(model.getResult().getList());
                    if (model.getResult().getList().size() == 0) {
                        mDataEmptyImg.setVisibility(View.VISIBLE);
                        mEmptyText.setVisibility(View.VISIBLE);
                    } else {
                        mDataEmptyImg.setVisibility(View.GONE);
                        mEmptyText.setVisibility(View.GONE);
                    }
                } else {
                    // On later pages, an empty result only shows a toast and leaves the list
                    // unchanged.
                    if (model.getResult().getList().size() == 0) {
                        ToastUtils.showShort("没有更多数据");
                    } else {
                        adaper.addAll(model.getResult().getList());
                    }
                }
                // The hint is shown after the first successful load, then suppressed in memory and
                // in SaveUtils.
                if (showToast){
                    ToastUtils.showLong(SsgjZdscActivity.this,"长按拖拽可进行排序。");
                    showToast = false;
                    SaveUtils.save("showZdscHint", false);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                // Only a page-1 request is triggered by pull-to-refresh, which disabled the
                // layout, so only that case re-enables it.
                if (pageNumber == 1) {
                    mRefreshLayout.setEnabled(true);
                }
                ToastUtils.showShort(message);
            }
        });
    }

    /**
     * Cancels one collection by uid; a success reloads from page 1 so the removed row disappears.
     */
    private void cancelCollectData(String uid) {
        showWaitingDialog();
        SsgjCancleCollectRequest request = new SsgjCancleCollectRequest();
        request.setUserId(UserDBHelper.getInstance().getUserId());
        request.setAccessToken(UserDBHelper.getInstance().getAccessToken());
        request.setAppInfo(new AppInfo());
        request.setUid(uid);
        request.setUserid(UserDBHelper.getInstance().getUserId());
        SsgjModule.getInstance().cancelCollectData(request, new BaseHttpObserver<BaseResBean>() {
            @Override
            public void onSuccess(BaseResBean model) {
                ToastUtils.showShort(model.getMessage());
                pageNumber = 1;
                getCollectionListByPage();
            }

            @Override
            public void onFailure(int code, String message) {
                ToastUtils.showShort(message);
                // A failure callback that carries code 200 also reloads the list.
                if (code == 200) {
                    pageNumber = 1;
                    getCollectionListByPage();
                }
            }
        });
    }

    /**
     * 收藏排序
     */
    private void sortCollectData() {
        showWaitingDialog();
        SsgjSortCollectRequest request = new SsgjSortCollectRequest();
        request.setUserId(UserDBHelper.getInstance().getUserId());
        request.setAccessToken(UserDBHelper.getInstance().getAccessToken());
        request.setAppInfo(new AppInfo());
        // Each entry's cid is sent in the order the rows now appear after dragging. The list is
        // not reloaded after a success.
        List<SsgjZdscModel.ListBean> dataList = adaper.getDataList();
        List<SsgjSortCollectRequest.UidsBean> list = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            SsgjSortCollectRequest.UidsBean bean = new SsgjSortCollectRequest.UidsBean();
            bean.setUid(dataList.get(i).getCid());
            list.add(bean);
        }
        request.setUids(list);
        request.setUserid(UserDBHelper.getInstance().getUserId());
        SsgjModule.getInstance().sortCollectData(request, new BaseHttpObserver<BaseResBean>() {
            @Override
            public void onSuccess(BaseResBean model) {
                ToastUtils.showShort(model.getMessage());
            }

            @Override
            public void onFailure(int code, String message) {
                ToastUtils.showShort(message);
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        // The screen uses no presenter; its requests go directly through SsgjModule.
        return null;
    }
}
