package com.norlario.qd.core.widget;

import com.alibaba.android.arouter.facade.annotation.Route;

/** The education H5 page of a menu entry (appType 2): the bridge web page with its "menuTab". */
@Route(path = "/web/EducateWebActivity")
public class EducateWebActivity extends DsBridgeWebActivity {
}
