/*
 * Runs the search screen: a grid of recent search terms, a list of discover entries, and a results
 * list that replaces both once a search returns. The presenter owns all three adapters and their
 * data, and this activity only attaches them to views and routes taps and keys back into it.
 * Visibility of the three areas is the screen's state: the presenter switches to results after a
 * successful search, and back, the back icon or the system back button return to history and
 * discover, clearing results and reloading history.
 */
package com.welrator.coband.home.search;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.welrator.coband.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlario.qd.core.base.arouter.ARouterUtils;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.bean.MenuTab;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;

public class SearchActivity extends BaseActivity<SearchActivity, SearchPresenter> {
    @BindView(R.id.et_search_key)
    EditText et_search_key;
    @BindView(R.id.rl_search_history)
    RelativeLayout rl_search_history;
    @BindView(R.id.rv_history)
    RecyclerView rv_history;
    @BindView(R.id.rl_search_hot)
    RelativeLayout rl_search_hot;
    @BindView(R.id.rv_hot)
    RecyclerView rv_hot;
    @BindView(R.id.rv_search_result)
    RecyclerView rv_search_result;
    @BindView(R.id.btn_search_delete)
    ImageView btn_search_delete;

    @Override
    protected int initLayout() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        setStatusBar(R.id.ll_search_head);

        // Recent search terms are laid out four per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        rv_history.setLayoutManager(gridLayoutManager);
        // The adapter comes from the presenter, so it must already exist when this runs; the
        // activity never builds its own.
        rv_history.setAdapter(mPresenter.mHistoryAdapter);
        mPresenter.mHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped term is first written into the field and the search then reads the
                // field, so a tap behaves exactly like typing that term and searching.
                String key = mPresenter.mHistoryAdapter.getData().get(position);
                et_search_key.setText(key);
                mPresenter.doSearch(et_search_key.getText().toString());
            }
        });

        rv_hot.setLayoutManager(new LinearLayoutManager(this));
        rv_hot.setAdapter(mPresenter.mDiscoverAdapter);
        mPresenter.mDiscoverAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Discover entries open directly without being recorded as recent apps or added to
                // search history.
                MenuTab appInfo = mPresenter.mDiscoverAdapter.getData().get(position);
                ARouterUtils.navigation(appInfo, SearchActivity.this);
            }
        });

        rv_search_result.setLayoutManager(new LinearLayoutManager(this));
        rv_search_result.setAdapter(mPresenter.mSearchAdapter);
        // The empty layout appears inside the results list when a search returns no entries.
        mPresenter.mSearchAdapter.setEmptyView(R.layout.layout_empty, rv_search_result);
        // Opening a result records it as a recent app, navigates to it, then saves the app's name,
        // not the typed text, as a search history entry.
        mPresenter.mSearchAdapter.setOnItemClickListener((adapter, view, position) -> {
            MenuTab appInfo = mPresenter.mSearchAdapter.getData().get(position);
            ARouterUtils.addRecentAppLocal(appInfo);
            ARouterUtils.navigation(appInfo, SearchActivity.this);

            mPresenter.addSearchHistoryLocal(appInfo.getAppName());
        });
        // Loads the stored history at once and requests the discover list, which fills in when its
        // response arrives.
        mPresenter.getData();

        et_search_key.requestFocus();
        et_search_key.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The text is trimmed first, so input of only spaces still hides the clear button.
                if (!TextUtils.isEmpty(charSequence.toString().trim())) {
                    btn_search_delete.setVisibility(View.VISIBLE);
                } else {
                    btn_search_delete.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        et_search_key.setOnKeyListener((view, keyCode, keyEvent) -> {
            // Either condition triggers a search with the field's current text; returning false
            // lets the field handle the key as usual.
            if (keyCode == EditorInfo.IME_ACTION_SEARCH || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                mPresenter.doSearch(et_search_key.getText().toString());
            }
            return false;
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected SearchPresenter createPresenter() {
        // The activity serves as both the lifecycle provider and the context the presenter is
        // built with.
        return new SearchPresenter(this, this);
    }

    @OnClick({R.id.iv_back, R.id.iv_delete_history, R.id.tv_search, R.id.btn_search_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                mPresenter.doSearch(et_search_key.getText().toString());
                break;
            // While results are shown, back leaves them instead of closing: history and discover
            // reappear, results are emptied, and history is reloaded so a term saved by opening a
            // result shows up.
            case R.id.iv_back:
                if (rv_search_result.getVisibility() == View.VISIBLE) {
                    rl_search_history.setVisibility(View.VISIBLE);
                    rl_search_hot.setVisibility(View.VISIBLE);
                    rv_search_result.setVisibility(View.GONE);
                    mPresenter.mSearchAdapter.getData().clear();
                    mPresenter.mSearchAdapter.notifyDataSetChanged();
                    mPresenter.getSearchHistory();
                } else {
                    finish();
                }
                break;
            case R.id.iv_delete_history:
                // Clearing history goes through a confirmation popup; nothing is removed until its
                // confirm button is tapped.
                DeleteHistoryPopup deleteHistoryPopup = new DeleteHistoryPopup(this);
                new XPopup.Builder(this)
                        .hasShadowBg(true)
                        .moveUpToKeyboard(false)
                        .asCustom(deleteHistoryPopup)
                        .show();
                break;
            case R.id.btn_search_delete:
                // Emptying the field makes the text watcher hide this button again.
                et_search_key.requestFocus();
                et_search_key.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Same rule as the back icon: leave the results view first, and only close the screen when
        // results are not showing.
        if (rv_search_result.getVisibility() == View.VISIBLE) {
            rl_search_history.setVisibility(View.VISIBLE);
            rl_search_hot.setVisibility(View.VISIBLE);
            rv_search_result.setVisibility(View.GONE);
            mPresenter.mSearchAdapter.getData().clear();
            mPresenter.mSearchAdapter.notifyDataSetChanged();
            mPresenter.getSearchHistory();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 删除历史记录
     */
    private class DeleteHistoryPopup extends BottomPopupView {
        /**
         * Bottom popup built on the layout from getImplLayoutId that asks for confirmation before
         * wiping the stored search history.
         */
        public DeleteHistoryPopup(@NonNull Context context) {
            super(context);
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            findViewById(R.id.tv_confirm).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Wiping storage first means the reload finds no history and hides that area;
                    // the discover list is requested again as well.
                    mPresenter.deleteHistoryLocal();
                    mPresenter.getData();

                    dismiss();
                }
            });

            findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }

        @Override
        protected void onDismiss() {
            super.onDismiss();
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.popup_confirm_delete;
        }
    }
}
