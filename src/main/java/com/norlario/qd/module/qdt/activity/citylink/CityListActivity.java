/*
 * Shows the entries of the qdt_city_arr string array as a simple list; tapping any row closes the
 * screen, and no result is set here.
 */
package com.norlario.qd.module.qdt.activity.citylink;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.norlario.qd.core.base.mvp.BaseHeaderActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.module.qdt.R;

/**
 * 切换城市：列出已开通的城市，选择后返回
 */
public class CityListActivity extends BaseHeaderActivity {

    @Override
    protected int initLayout() {
        return R.layout.qdt_activity_city_list;
    }

    @Override
    public void initView() {
        setTitle(R.string.str_city_list);
        ListView lvCity = findViewById(R.id.lv_city);
        // simple_list_item_1 gives one TextView per string in the array.
        lvCity.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.qdt_city_arr)));
        lvCity.setOnItemClickListener((parent, view, position, id) -> finish());
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
