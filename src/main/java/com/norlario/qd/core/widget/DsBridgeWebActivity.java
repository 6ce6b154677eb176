/*
 * Resolves the page url before the base web page sets up. A non-empty "url" extra wins; otherwise
 * the menu tab's start url is used. The token placeholder is substituted and written back into the
 * intent, then the base initView runs, and finally the toolbar may be hidden.
 */
package com.norlario.qd.core.widget;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norlario.qd.core.R;
import com.norlario.qd.core.bean.MenuTab;
import com.norlario.qd.core.user.UserDBHelper;

/**
 * The web page with the app's JS bridge (MyWebView) that other parts open by route: extras "url"
 * and "title", or a "menuTab" whose start url and name are used; "toolbar" false hides the title
 * bar. A "${accessToken}" in the url is the signed-in user's token.
 */
@Route(path = "/web/DsBridgeWebActivity")
public class DsBridgeWebActivity extends PolicyWebActivity {

    private static final String TOKEN = "${accessToken}";

    @Override
    protected void initView() {
        Intent intent = getIntent();
        MenuTab menuTab = (MenuTab) intent.getSerializableExtra("menuTab");
        String url = intent.getStringExtra("url");
        // An empty "url" extra, not only a missing one, falls back to the menu tab. With neither,
        // url stays null and nothing is replaced.
        if (TextUtils.isEmpty(url) && menuTab != null) {
            url = menuTab.getAppStartUrl();
        }
        if (url != null && url.contains(TOKEN)) {
            // Every occurrence of the placeholder is replaced. The result is stored in the "url"
            // extra before super.initView() runs.
            intent.putExtra("url", url.replace(TOKEN, UserDBHelper.getInstance().getAccessToken()));
        }
        super.initView();
        // Runs after super.initView(). The toolbar stays visible unless the extra is explicitly
        // false.
        if (!intent.getBooleanExtra("toolbar", true)) {
            findViewById(R.id.base_toorbar).setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The page's file chooser gets the picked file back through the web view.
        myWebView.onActivityResult(requestCode, resultCode, data);
    }
}
