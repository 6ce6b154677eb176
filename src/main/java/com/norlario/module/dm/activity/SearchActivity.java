/*
 * Shows a searchable, paged list of shows and opens the detail screen for a tapped row. Submitting
 * the search box starts a new query at page 1 and clears the list. The load-more footer asks for
 * the next page with the stored search text. Both paths go through getQueryProduct. It appends
 * mapped results to the shared showList, notifies the adapter, and turns load-more on or off
 * depending on whether a full page of 10 came back. Tapping a row passes the project id, picture,
 * name and price range to DetailActivity.
 */
package com.norlario.module.dm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.norlario.module.dm.R;
import com.norlario.module.dm.ShowItem;
import com.norlario.module.dm.adapter.ShowItemAdapter;
import com.norlario.module.dm.api.DaMaiNewModule;
import com.norlario.module.dm.bean.ProjectListParm;
import com.norlario.module.dm.bean.ProjectResponse;
import com.norlario.module.dm.util.DateUtil;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {

    private TextView mTV_exit;
    private EditText mEtSearch;
    private ListView mLV_showList;
    private ShowItemAdapter showItemAdapter;
    private LinearLayout mLineatNoTicket;
    private LinearLayout mLinearHasTicket;

    private RefreshLayout refreshLayout;

    /**
     * 1-based page number sent as current. A new search resets it to 1, and each load-more adds
     * one before requesting.
     */
    private int current = 1;
    /**
     * Page size sent with every query. The success handler compares against a literal 10, so
     * changing this alone shifts when load-more is switched off.
     */
    private int size =  10;


    /**
     * Backing list handed directly to the adapter. A new search clears it and each page is
     * appended. Row clicks index into it by position, so it must stay in step with what the
     * adapter shows.
     */
    private List<ShowItem> showList = new ArrayList<ShowItem>();

    /**
     * Text of the last submitted search, so load-more keeps the same condition even if the edit
     * box was changed afterwards.
     */
    private String searchVal = "";



    @Override
    protected void init() {
        super.initImmersionBar();
        // Adds top margin to the search bar so it sits below the status bar once the immersive bar
        // is on.
        setStatusBarMarginTop(R.id.linear_search_top);
    }

    @Override
    protected int initLayout() {
        return R.layout.dm_activity_search;
    }

    @Override
    protected void initView() {

        mTV_exit = (TextView)findViewById(R.id.tv_exit);
        mLineatNoTicket = (LinearLayout) findViewById(R.id.linear_no_ticket);
        mLinearHasTicket = (LinearLayout) findViewById(R.id.linear_has_ticket);

        mTV_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mEtSearch = (EditText) findViewById(R.id.et_search);

        // The adapter holds showList itself, so list changes only appear after
        // notifyDataSetChanged.
        showItemAdapter = new ShowItemAdapter(showList,SearchActivity.this);
        mLV_showList = (ListView) findViewById(R.id.lv_search_list);

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                     // Fires on the keyboard's send action or a hardware Enter key. The event can
                     // be null for soft-keyboard actions, hence the null check. Returning false
                     // lets the editor still run its default handling.
                     if(actionId == EditorInfo.IME_ACTION_SEND ||
                            (event != null  && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)){
                         // 新的搜索从第一页开始
                         current = 1;
                         ProjectListParm projectListParm = new ProjectListParm();
                         projectListParm.setCurrent(current);
                         projectListParm.setSize(size);
                         projectListParm.setCondition(String.valueOf(mEtSearch.getText()));
                         searchVal = String.valueOf(mEtSearch.getText());
                         // Cleared before the request so the new results replace the old ones
                         // instead of being appended to them.
                         showList.clear();
                         getQueryProduct(projectListParm);
                         return false;
                     }else {
                         return false;
                     }
            }
        });


        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);

        refreshLayout.setRefreshHeader(new MaterialHeader(SearchActivity.this).setShowBezierWave(true));

        // Pull-down refresh is off and only the bottom load-more footer is active until the first
        // response decides its state.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);//!!!启用加载
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page advances before the request. For example, after the first page current
                // goes from 1 to 2, with the same size and searchVal.
                current++;
                ProjectListParm projectListParm = new ProjectListParm();
                projectListParm.setCurrent(current);
                projectListParm.setSize(size);
                projectListParm.setCondition(searchVal);
                getQueryProduct(projectListParm);
            }
        });

    }

    @Override
    protected void initListener() {
        super.initListener();

        // Only binds the adapter to the list view. No data is fetched until a search is submitted.
        getShowList();

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    private void getShowList(){
        mLV_showList.setAdapter(showItemAdapter);

    }

    private void getQueryProduct(ProjectListParm projectListParm){
        // The waiting dialog is hidden in onSuccess.
        showWaitingDialog();
        DaMaiNewModule.getInstance().getQueryProduct(projectListParm, new BaseHttpObserver<BaseResBean<List<ProjectResponse>>>(){
            @Override
            public void onSuccess(BaseResBean<List<ProjectResponse>> baseBean) {
                hideWaitingDialog();
                List<ProjectResponse> response = new ArrayList<>();
                response = baseBean.getData();
                mLineatNoTicket.setVisibility(View.GONE);
                mLV_showList.setVisibility(View.VISIBLE);
                // Load-more stays on only when at least 10 items arrive. For example, 10 items
                // keep the footer, while 7 items are taken as the last page and disable it.
                if (response.size() >= 10){
                    refreshLayout.setEnableLoadMore(true);
                }else {
                    refreshLayout.setEnableLoadMore(false);
                }
                // Pull-to-refresh follows the same at-least-10 rule.
                if (response.size() >= 10){
                    refreshLayout.setEnableRefresh(true);
                }else {
                    refreshLayout.setEnableRefresh(false);
                }
                for (int i = 0 ; i < response.size() ; i++){
                    ShowItem showItem = new ShowItem();
                    // Address joins city and venue with two spaces. Every item gets the same two
                    // fixed labels, and the time shows the first to last start timestamps
                    // formatted by DateUtil.
                    showItem.setAddress(response.get(i).getCityName() + "  " + response.get(i).getVenueName());
                    showItem.setCost(response.get(i).getMinPrice());
                    showItem.setLabel(new String[]{"暂不支持退票","电子票"});
                    showItem.setName(response.get(i).getProjetctName());
                    showItem.setTime(DateUtil.stampToDate(response.get(i).getFirstStartTime()) + " — " + DateUtil.stampToDate(response.get(i).getLastStartTime()));
                    showItem.setTitle(response.get(i).getVenueName());
                    showItem.setPrictureId(response.get(i).getShowPic());
                    showItem.setProjectId(response.get(i).getProjectId());
                    showList.add(showItem);
                }
                // New rows appear only after this notify, because the adapter reads showList
                // directly.
                showItemAdapter.notifyDataSetChanged();
                // Ends the footer animation as a success.
                refreshLayout.finishLoadMore(true);
                // The listener is set again on each success. The position maps straight into
                // showList.
                mLV_showList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        // The project id travels in the bundle and the rest as direct extras.
                        // putExtras merges both into the same intent.
                        bundle.putString("projectId",showList.get(position).getProjectId());
                        intent.putExtra("showPic",showList.get(position).getPrictureId());
                        intent.putExtra("showName",showList.get(position).getName());
                        intent.putExtra("showPirce","¥" + showList.get(position).getMinPrice() + " — ¥" +
                                showList.get(position).getMaxPrice());
                        intent.putExtras(bundle);
                        intent.setClass(SearchActivity.this, DetailActivity.class);
                        startActivity(intent);
                    }
                });

            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                // On failure the empty-state panel replaces the list, and finishLoadMore(false)
                // stops the footer animation as failed.
                mLineatNoTicket.setVisibility(View.VISIBLE);
                mLV_showList.setVisibility(View.GONE);
                refreshLayout.finishLoadMore(false);
            }
        });
    }

}
