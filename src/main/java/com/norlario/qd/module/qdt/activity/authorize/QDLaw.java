/*
 * Shows a titled page that loads the URL from the intent's url extra into a WebView, used here for
 * agreement text.
 */
package com.norlario.qd.module.qdt.activity.authorize;

import android.text.TextUtils;
import android.webkit.WebView;

import com.norlario.qd.core.base.mvp.BaseHeaderActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.module.qdt.R;

public class QDLaw extends BaseHeaderActivity {

    @Override
    protected int initLayout() {
        return R.layout.qdt_activity_law;
    }


    WebView webCodeProtocol;

    @Override
    public void initView() {

        webCodeProtocol = findViewById(R.id.web_code_protocol);
        String title = getIntent().getStringExtra("title");
        // Falls back to 用户协议 when no title extra is given, as happens when it is opened from the
        // authorize screen.
        setTitle(TextUtils.isEmpty(title) ? "用户协议" : title);
        String url = getIntent().getStringExtra("url");
        // With no url, the WebView stays empty.
        if (TextUtils.isEmpty(url)) return;
        webCodeProtocol.loadUrl(url);

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
