/*
 * Lets the user pick a place. Typed keywords run an asynchronous AMap POI search in the city given
 * by the "city" extra, and the results fill a list through SearchAdapter. init wires the list, the
 * keyboard's search action and a FirstPagePresenter, which is handed this activity as its
 * PoiSearch listener. Search results come back to onPoiSearched. Tapping a result, or the
 * current-position text, returns an address, coordinates and city with result code 22 and closes
 * the screen. The "fromDrug" extra switches to a mode with no current-position row, no distances
 * and no initial searchLocal call.
 */
package com.valtabex.qq.zxgylibrary.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.valtabex.qq.zxgylibrary.R;
import com.valtabex.qq.zxgylibrary.base.BaseOneActivity;
import com.valtabex.qq.zxgylibrary.constants.ConstantInfo;
import com.valtabex.qq.zxgylibrary.service.presenter.FirstPagePresenter;
import com.valtabex.qq.zxgylibrary.ui.adapters.SearchAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Description :地图搜索
 */
public class LocationSearchActivity extends BaseOneActivity implements PoiSearch.OnPoiSearchListener {


    @BindView(R.id.edt_search_content)
    EditText edtSearchContent;
    @BindView(R.id.tv_current_position)
    TextView tvCurrentPosition;
    @BindView(R.id.dialog_search_recycle)
    RecyclerView dialogSearchRecycle;
    @BindView(R.id.tv_current_city)
    TextView tvCurrentCity;
    @BindView(R.id.ll_current_position)
    LinearLayout llCurrentPosition;

    /**
     * Category argument of every PoiSearch.Query built in textChangeSearch; no code here changes
     * it from empty.
     */
    private String deepType = "";
    private PoiResult poiResult;
    private List<PoiItem> poiItems;
    /**
     * The latest query built in textChangeSearch. onPoiSearched drops any result whose query
     * differs from it, so an older, slower search cannot overwrite newer results.
     */
    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    private SearchAdapter searchAdapter;
    private String mCity;
    private FirstPagePresenter firstPagePresenter;
    /**
     * Read from the "fromDrug" extra. When true, it hides the current-position row, turns off
     * distance display, skips searchLocal and clears the list instead of searching on empty text.
     */
    private boolean fromDrug;


    @Override
    protected int getLayoutId() {
        return R.layout.drug_activity_position_search;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        if (getIntent() != null) {
            // The city both labels the screen and scopes every keyword query built in
            // textChangeSearch.
            mCity = getIntent().getStringExtra("city");
            tvCurrentCity.setText(mCity);
            fromDrug = getIntent().getBooleanExtra("fromDrug", false);
        }
        if (fromDrug) {
            llCurrentPosition.setVisibility(View.GONE);
        }
        // Shows the district held in the shared ConstantInfo; tapping this view returns that same
        // district.
        tvCurrentPosition.setText(ConstantInfo.mDistrict);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        dialogSearchRecycle.setLayoutManager(layoutManager);
        searchAdapter = new SearchAdapter();
        searchAdapter.setShowDistance(!fromDrug);
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PoiItem poiItem = searchAdapter.getItem(position);
                hideKeyboard();
                Intent intent = new Intent();
                intent.putExtra("address", poiItem.getTitle());
                intent.putExtra("content", poiItem.getSnippet());
                // Coordinates are sent as strings through String.valueOf, not as doubles.
                intent.putExtra("lat", String.valueOf(poiItem.getLatLonPoint().getLatitude()));
                intent.putExtra("lon", String.valueOf(poiItem.getLatLonPoint().getLongitude()));
                intent.putExtra("city", poiItem.getCityName());
                // The current-position branch in onViewClicked uses the same result code 22, so
                // both ways of choosing reach the caller in the same form.
                setResult(22, intent);
                finish();
            }
        });
        dialogSearchRecycle.setAdapter(searchAdapter);
        poiItems = new ArrayList<>();
        //软键盘监听
        edtSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action starts a query. Returning true consumes it; any other
                // action falls through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //点击搜索按钮
                    textChangeSearch(edtSearchContent.getText());
                    return true;
                }
                return false;
            }
        });
        firstPagePresenter = new FirstPagePresenter(this);
        firstPagePresenter.onCreate();
        // From here on the presenter reports POI results to onPoiSearched, where a null query lets
        // them through.
        firstPagePresenter.setPoiSearchListener(this);
        if (!fromDrug) {
            firstPagePresenter.searchLocal();
        }
        // Puts focus in the search box so typing can start at once.
        edtSearchContent.requestFocus();
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
    }


    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // In drug mode, a result that arrives after the box was emptied is discarded and the list
        // cleared, matching the empty-text rule in textChangeSearch.
        if (fromDrug && TextUtils.isEmpty(edtSearchContent.getText().toString())) {
            searchAdapter.setNewData(null);
            return;
        }
        // Only rCode 1000 reaches result handling. Any other code is just logged and the list
        // keeps its old content.
        if (rCode == 1000) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                // A null query (nothing typed yet) accepts any result, such as one started by the
                // presenter. Otherwise a result for an older query is ignored.
                if (query != null && !result.getQuery().equals(query)) {// 是否是同一条
                    Log.i("TAG", "无结果");
                } else {
                    poiResult = result;
                    // 取得第一页的poiitem数据，页数从数字0开始
                    poiItems = poiResult.getPois();
                    Log.i("Items", poiItems.size() + "");
                    poiResult.getSearchSuggestionCitys();// 当搜索不到poiitem数据时，会返回含有搜索关键字的城市信息
                    // Both branches replace the list data, so an empty result also clears old
                    // items and shows a toast. Outside drug mode the current-position row is shown
                    // again either way.
                    if (poiItems != null && poiItems.size() > 0) {
                        searchAdapter.setNewData(poiItems);
                        if (!fromDrug) {
                            llCurrentPosition.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (!fromDrug) {
                            llCurrentPosition.setVisibility(View.VISIBLE);
                        }
                        searchAdapter.setNewData(poiItems);
                        Toast.makeText(LocationSearchActivity.this, "没有查询到结果！", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } else {
            Log.i("TAG", "无结果");
        }
    }

    private void textChangeSearch(CharSequence s) {
        String newText = s.toString().trim();
        // Text is trimmed first, so "  " counts as empty. In drug mode that clears the list
        // without searching; otherwise even an empty keyword is sent.
        if (fromDrug && TextUtils.isEmpty(newText)) {
            searchAdapter.setNewData(null);
            return;
        }
        query = new PoiSearch.Query(newText, deepType, mCity);
        // Asks for page 0 with up to 20 items. No later page is ever requested, so at most 20
        // matches show.
        query.setPageSize(20);
        query.setPageNum(0);
        // Builds a new PoiSearch for each search action. searchPOIAsyn returns at once, and
        // onPoiSearched runs later.
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @OnClick({R.id.back, R.id.tv_again_location, R.id.tv_current_position})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.tv_again_location) {
            // Asks the presenter to locate again, passing tvCurrentPosition and the argument 1.
            firstPagePresenter.startLocation(tvCurrentPosition, 1);
        } else if (id == R.id.tv_current_position) {
            //当前位置
            Intent intent = new Intent();
            // Returns the shared ConstantInfo location in the same shape and result code as a list
            // pick, but without "content".
            intent.putExtra("address", ConstantInfo.mDistrict);
            intent.putExtra("lat", String.valueOf(ConstantInfo.lat));
            intent.putExtra("lon", String.valueOf(ConstantInfo.lng));
            intent.putExtra("city", ConstantInfo.mCity);
            setResult(22, intent);
            finish();
        }
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {
        // Needs the focused view's window token; with no focused view the hide call is skipped.
        View view = getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(view.getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
