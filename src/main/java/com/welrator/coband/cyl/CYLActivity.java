/*
 * Screen showing a pull-to-refresh list whose adapter is owned by the presenter. initView sets the
 * status bar and title, attaches mPresenter.mAdapter to the RecyclerView, adds a footer, and then
 * asks the presenter for data. A refresh gesture asks again with false instead of true, and the
 * back button closes the screen.
 */
package com.welrator.coband.cyl;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.welrator.coband.R;
import com.norlario.qd.core.base.mvp.BaseActivity;

@Route(path = "/app/CYLActivity")
public class CYLActivity extends BaseActivity<CYLActivity, CYLPresenter> {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.refreshlayout)
    SwipeRefreshLayout mRefreshlayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected void initView() {
        setStatusBar(R.id.title_header);
        title.setText(R.string.cyl_title);
        initRecyclerView();
        // Runs after initRecyclerView so the adapter is already attached when data arrives; what
        // the true/false flag changes is up to the presenter.
        mPresenter.getData(true);
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mPresenter.mAdapter);
        // Inflated with the refresh layout only as a source of layout params (attachToRoot false),
        // so adding the footer to the adapter is what places it in the list.
        mPresenter.mAdapter.addFooterView(LayoutInflater.from(this).inflate(R.layout.item_cyl_footer, mRefreshlayout, false));
        mRefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getData(false);
            }
        });
    }

    @Override
    protected CYLPresenter createPresenter() {
        return new CYLPresenter(this, this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_cyl;
    }

    /**
     * Only R.id.back is bound to this handler, so the id check matches every call it receives.
     */
    @OnClick(R.id.back)
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }
}
