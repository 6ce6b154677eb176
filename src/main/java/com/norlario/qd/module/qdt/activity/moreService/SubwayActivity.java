/*
 * Shows a zoomable subway map image under the standard header, with no presenter behind it. The
 * map allows up to ten times zoom.
 */
package com.norlario.qd.module.qdt.activity.moreService;

import butterknife.BindView;

import com.norlario.qd.core.base.mvp.BaseHeaderActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.customview.TouchImageView;

public class SubwayActivity extends BaseHeaderActivity {

    @BindView(R.id.img_subway)
    TouchImageView imgSubway;

    @Override
    protected int initLayout() {
        return R.layout.qdt_activity_subway;
    }

    public void initView() {
        imgSubway.setMaxZoom(10f);
        setTitle(R.string.str_subway);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
