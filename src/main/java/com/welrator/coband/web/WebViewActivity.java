package com.welrator.coband.web;

import com.alibaba.android.arouter.facade.annotation.Route;

/** The plain H5 page of a menu entry (appType 1): the common web page with its "menuTab". */
@Route(path = "/web/WebViewActivity")
public class WebViewActivity extends CommonWebActivity {
}
