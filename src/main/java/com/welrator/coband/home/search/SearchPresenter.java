/*
 * Holds the data and adapters behind the search screen and fills them from two sources: search
 * history saved as a JSON string list in shared preferences, and network calls for search results,
 * discover and hot entries. Each network callback dismisses the loading dialog, ignores a null
 * response or result, and on success replaces an adapter's data and toggles the matching area of
 * the activity through getView. History is capped at eight terms, newest first, with no
 * duplicates.
 */
package com.welrator.coband.home.search;

import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.welrator.coband.home.search.adpter.SearchAdapter;
import com.welrator.coband.home.search.adpter.SearchDiscoverAdapter;
import com.welrator.coband.home.search.adpter.SearchHistoryAdapter;
import com.welrator.coband.home.search.adpter.SearchHotAdapter;
import com.welrator.coband.net.api.AppNewModule;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.bean.BaseResBean;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.net.BaseHttpObserver;
import com.norlario.qd.core.utils.StringUtil;
import com.norlario.qd.core.utils.ToastUtils;
import com.norlario.qd.core.widget.LoadingDiaLogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SearchPresenter extends BasePresenter<SearchActivity> {
    /**
     * Each adapter is built on its list, so updates clear and refill the list in place and then
     * notify the adapter.
     */
    private List<String> mHistoryData = new ArrayList();
    SearchHistoryAdapter mHistoryAdapter = new SearchHistoryAdapter(mHistoryData);
    private List<MenuTab> mHotData = new ArrayList();
    SearchHotAdapter mHotAdapter = new SearchHotAdapter(mHotData);
    private List<MenuTab> mDiscoverData = new ArrayList();
    SearchDiscoverAdapter mDiscoverAdapter = new SearchDiscoverAdapter(mHotData);
    private List<MenuTab> mSaerchData = new ArrayList();
    SearchAdapter mSearchAdapter = new SearchAdapter(mSaerchData);

    public SearchPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity context) {
        super(provider, context);
    }

    public void getData() {
        getSearchHistory();
        getSearchDiscover();
    }

    /**
     * The key is sent as given, blank or not. Only a non-null result replaces the results and
     * switches the screen to the results view; failure leaves the current view unchanged.
     */
    public void doSearch(String key) {
        AppNewModule.getInstance().getSearchApp(key, new BaseHttpObserver<BaseResBean<List<MenuTab>>>() {
            @Override
            public void onSuccess(BaseResBean<List<MenuTab>> o) {
                LoadingDiaLogUtils.dismisDialog();
                if (o != null && o.getResult() != null) {
                    mSaerchData.clear();
                    mSaerchData.addAll(o.getResult());
                    mSearchAdapter.notifyDataSetChanged();
                    getView().rl_search_history.setVisibility(View.GONE);
                    getView().rl_search_hot.setVisibility(View.GONE);
                    getView().rv_search_result.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                LoadingDiaLogUtils.dismisDialog();
            }
        });
    }

    /**
     * 搜索历史
     */
    public void getSearchHistory() {
        // Reads storage on every call, so changes saved by addSearchHistoryLocal or
        // deleteHistoryLocal show up here; the history area is hidden when nothing is stored.
        mHistoryData.clear();
        mHistoryData.addAll(getSearchHistoryLocal());
        getView().rl_search_history.setVisibility(mHistoryData.isEmpty() ? View.GONE : View.VISIBLE);
        mHistoryAdapter.notifyDataSetChanged();
    }

    /**
     * 搜索发现
     */
    public void getSearchDiscover() {
        AppNewModule.getInstance().getSearchDiscover(new BaseHttpObserver<BaseResBean<List<MenuTab>>>() {
            @Override
            public void onSuccess(BaseResBean<List<MenuTab>> listBaseResBean) {
                LoadingDiaLogUtils.dismisDialog();
                if (listBaseResBean != null && listBaseResBean.getResult() != null) {
                    // The discover area is hidden when the server returns an empty list and shown
                    // otherwise.
                    getView().rl_search_hot.setVisibility(listBaseResBean.getResult().isEmpty() ? View.GONE : View.VISIBLE);
                    mDiscoverAdapter.replaceData(listBaseResBean.getResult());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                LoadingDiaLogUtils.dismisDialog();
                ToastUtils.showShort(msg);
            }
        });

    }

    /**
     * 热门搜索
     */
    public void getSearchHot() {
        AppNewModule.getInstance().getSearchHot(new BaseHttpObserver<BaseResBean<List<MenuTab>>>() {
            @Override
            public void onSuccess(BaseResBean<List<MenuTab>> listBaseResBean) {
                LoadingDiaLogUtils.dismisDialog();
                if (listBaseResBean != null && listBaseResBean.getResult() != null) {
                    mHotData.clear();
                    mHotData.addAll(listBaseResBean.getResult());
                    // The hot area shares rl_search_hot with discover, so whichever response
                    // updates it last sets its visibility.
                    getView().rl_search_hot.setVisibility(mHotData.isEmpty() ? View.GONE : View.VISIBLE);
                    mHotAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                LoadingDiaLogUtils.dismisDialog();
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * 读取本地的查询记录
     */
    public List<String> getSearchHistoryLocal() {
        // Missing, empty or unparsable stored text all end with this empty list being returned.
        List<String> searchHisList = new ArrayList<>();
        String SearchHistoryList = SPUtils.getInstance().getString("SearchHistoryList");
        if (SearchHistoryList != null && !SearchHistoryList.isEmpty()) {
            try {
                Type listType = new TypeToken<List<String>>() {
                }.getType();
                searchHisList = new Gson().fromJson(SearchHistoryList, listType);
            } catch (Exception e) {
                return searchHisList;
            }

            try {
                if (StringUtil.noEmptyList(searchHisList)) {
                    return searchHisList;
                }
            } catch (Exception e) {
            }
        }
        return searchHisList;
    }

    /**
     * 添加查询记录到本地
     */
    public void addSearchHistoryLocal(String bean) {
        // Blank or space-only names are never stored.
        if (bean.trim().isEmpty()) {
            return;
        }
        List<String> list = getSearchHistoryLocal();
        // Every earlier copy of the term is removed so it moves to the front instead of appearing
        // twice.
        Iterator<String> it = list.iterator();
        while (it.hasNext()) {
            String info = it.next();
            if (info.equals(bean)) {
                it.remove();
            }
        }
        List<String> mRecentlyList = new ArrayList<>();
        mRecentlyList.add(bean);
        // The new term plus at most seven older ones gives at most eight entries. For example,
        // with ten stored terms where "Bus" sits fourth, removing "Bus" leaves nine, and the
        // result is "Bus" followed by the first seven of those nine.
        for (int i = 0; i < 7 && i < list.size(); ++i) {
            mRecentlyList.add(list.get(i));
        }
        SPUtils.getInstance().put("SearchHistoryList", new Gson().toJson(mRecentlyList));
    }

    /**
     * 清空搜索的历史记录
     */
    public void deleteHistoryLocal() {
        // An empty string, not a removed key, is stored; getSearchHistoryLocal reads it as no
        // history.
        SPUtils.getInstance().put("SearchHistoryList", "");
    }
}
