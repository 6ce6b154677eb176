/*
 * Lets the user pick a place by keyword: each edit of the search box starts an asynchronous POI
 * search in the city held by ConstantInfo.mCity, onPoiSearched fills SearchAdapter with the hits,
 * and tapping a hit returns its coordinates and region names with result code 22 and closes the
 * screen. The adapter is the only state shared between the search callback and the click handler.
 */
package com.valtabex.qq.zxgylibrary.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtabex.qq.zxgylibrary.R;
import com.valtabex.qq.zxgylibrary.base.BaseOneActivity;
import com.valtabex.qq.zxgylibrary.constants.ConstantInfo;
import com.valtabex.qq.zxgylibrary.ui.adapters.SearchAdapter;

/**
 * Description :选择收货地址的位置：按关键字搜索地点，选中后以 22 返回
 * lat、lon（double）、address、province、city、area、adCode。
 */
public class LocationFromMapActivity extends BaseOneActivity implements PoiSearch.OnPoiSearchListener {

    private EditText etSearch;
    private SearchAdapter searchAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.drug_activity_location_from_map;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        etSearch = findViewById(R.id.et_search);
        RecyclerView rvResult = findViewById(R.id.rv_result);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        rvResult.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built before the click listener and text watcher are set, so search and
        // onPoiSearched always find it in place.
        searchAdapter = new SearchAdapter();
        rvResult.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PoiItem poiItem = searchAdapter.getItem(position);
                // A tap whose position has no item returns nothing and leaves the screen open.
                if (poiItem == null) {
                    return;
                }
                Intent intent = new Intent();
                // lat and lon are put as doubles, while SelectAddressActivity puts them as
                // Strings, so a caller of this screen must read them with getDoubleExtra.
                intent.putExtra("lat", poiItem.getLatLonPoint().getLatitude());
                intent.putExtra("lon", poiItem.getLatLonPoint().getLongitude());
                intent.putExtra("address", poiItem.getTitle());
                intent.putExtra("province", poiItem.getProvinceName());
                intent.putExtra("city", poiItem.getCityName());
                intent.putExtra("area", poiItem.getAdName());
                intent.putExtra("adCode", poiItem.getAdCode());
                // 22 is the code the caller checks for; the screen closes at once, so only one
                // place is ever returned.
                setResult(22, intent);
                finish();
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Searches on every edit with the trimmed text, so typing three letters starts
                // three separate searches.
                search(s.toString().trim());
            }
        });
    }

    private void search(String keyword) {
        // A blank or all-space keyword clears the list instead of searching.
        if (TextUtils.isEmpty(keyword)) {
            searchAdapter.setNewData(null);
            return;
        }
        // The keyword goes in with an empty type filter, limited to ConstantInfo.mCity; only the
        // first page of 20 results is requested, and no later page is ever fetched.
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", ConstantInfo.mCity);
        query.setPageSize(20);
        query.setPageNum(0);
        // If building or starting the search throws, the list is cleared so hits for an older
        // keyword do not stay on screen.
        try {
            PoiSearch poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();
        } catch (Exception e) {
            searchAdapter.setNewData(null);
        }
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int code) {
        // Every search reports here on its own; any other code or a null result leaves the list as
        // it was, and whichever answer arrives last is the one shown.
        if (code == 1000 && poiResult != null) {
            searchAdapter.setNewData(poiResult.getPois());
        }
    }

    /**
     * Required by the listener interface; this screen only runs list searches through
     * searchPOIAsyn, so it leaves this empty.
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int code) {
    }
}
