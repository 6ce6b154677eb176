/*
 * Shows web content in a com.tencent.smtt WebView and picks what to load from the intent. Without
 * an info extra, the tag extra chooses among three pages: 1 loads a help page with a book icon
 * beside the title, 2 loads a caller-given link, and any other value loads the bundled index
 * asset, including a missing tag, which reads as -1. With info, the screen shows an electronic
 * invoice. The PDF URL is shown, JavaScript is enabled, a waiting dialog stays until progress
 * reaches 100, and injected script keeps hiding one page element while the page loads.
 */
package com.norlario.qd.module.qdt.activity.authorize;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norlario.qd.core.base.mvp.BaseHeaderActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.module.qdt.R;
import com.norlario.qd.module.qdt.R2;
import com.norlario.qd.module.qdt.bean.TicketHistoryItemInfo;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 软件服务类信息页面
 */

public class ServiceActivity extends BaseHeaderActivity {


    @BindView(R2.id.webview)
    protected WebView service;


    @Override
    protected int initLayout() {
        return R.layout.qdt_activity_soft_service;
    }


    @BindView(R2.id.tv_ticket_history_pdf_url)
    TextView tvTicketHistoryPdfUrl;

    String hide;
    @BindView(R2.id.ll_ticket_history_pdf_url)
    LinearLayout llTicketHistoryPdfUrl;

    @Override
    public void initView() {
        setTitle("");
        TicketHistoryItemInfo ticketHistoryItemInfo =
                (TicketHistoryItemInfo) getIntent().getSerializableExtra("info");
        if (ticketHistoryItemInfo == null) {
            int tag = getIntent().getIntExtra("tag", -1);

            if (tag == 1) {//使用帮助
                Drawable imgtest = getResources().getDrawable(R.drawable.qdt_book);
                // A Drawable needs bounds before setCompoundDrawables can draw it. Its minimum
                // size is used here, and the icon sits to the right of the title text.
                imgtest.setBounds(0, 0, imgtest.getMinimumWidth(), imgtest.getMinimumHeight());
                tvBaseTitle.setCompoundDrawables(null, null, imgtest, null);
                service.loadUrl("http://203.0.113.10/bs_app/html/use_help.html");
            } else if (tag == 2) {
                String link = getIntent().getStringExtra("link");
                service.loadUrl(link);
            } else {
                setTitle(R.string.str_service);
                service.loadUrl("file:///android_asset/index.html");
            }
        } else {
            setTitle(R.string.str_electronic_invoice);
            llTicketHistoryPdfUrl.setVisibility(View.VISIBLE);
            tvTicketHistoryPdfUrl.setText(ticketHistoryItemInfo.getPdfUnsignedUrl());
            // JavaScript must be on before the javascript: URLs below can define and run hideView.
            service.getSettings().setJavaScriptEnabled(true);
            showWaitingDialog();
            // hideView hides the first element whose classes are ui-row and ui-whitespace. If no
            // such element exists yet, [0] is undefined and the script throws inside the page,
            // with no effect on the app.
            hide = "function hideView() {" +
                    "document.getElementsByClassName('ui-row ui-whitespace')[0].style.display = 'NONE'" +
                    "}";

            service.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                    super.onPageStarted(webView, s, bitmap);
                    // The function is defined at page start and called at once, then called again
                    // on each resource load and at finish, because the element may only appear as
                    // the page builds.
                    webView.loadUrl("javascript:" + hide);
                    webView.loadUrl("javascript:hideView()");
                }

                @Override
                public void onLoadResource(WebView webView, String s) {
                    super.onLoadResource(webView, s);
                    webView.loadUrl("javascript:hideView()");
                }

                @Override
                public void onPageFinished(WebView webView, String s) {
                    super.onPageFinished(webView, s);
                    webView.loadUrl("javascript:hideView()");

                }

            });
            // The client is set before loading, so onPageStarted sees this first load.
            service.loadUrl(ticketHistoryItemInfo.getViewUrl());

            service.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView webView, int i) {
                    // Only full progress hides the waiting dialog shown earlier.
                    if (i == 100) {
                        hideWaitingDialog();
                    }
                }
            });
        }

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
