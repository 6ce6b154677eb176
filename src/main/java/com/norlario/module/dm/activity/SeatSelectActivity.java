/*
 * Hosts a web seat-selection page from the smtt SDK WebView, loaded from the url extra, and turns
 * its callback into an order step. When the page navigates to the callback address, the URL is
 * decoded and split into parameters. The seatInfoV2 JSON is parsed into SeatDetail and the ticket
 * count is checked against the one-ticket and per-order limits. The launching intent's extras,
 * plus the seat data, are then forwarded to SubmitOrderActivity. Other navigations stay inside the
 * same view. The page is reloaded on every onResume, and a waiting dialog covers loading until the
 * page finishes or fails.
 */
package com.norlario.module.dm.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.norlario.module.dm.R;
import com.norlario.qd.core.base.mvp.BaseActivity;
import com.norlario.qd.core.base.mvp.BasePresenter;
import com.norlario.qd.core.utils.CommonUtils;
import com.norlario.qd.core.utils.ToastUtils;
import com.google.gson.Gson;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;
import java.util.Map;

public class SeatSelectActivity extends BaseActivity {

    WebView webView;
    String url;
    /**
     * Read from the intent; the value "1" caps a selection at a single ticket.
     */
    String isOneTicketOneCard;

    /**
     * Per-order ticket cap kept as text. The callback parses it and falls back to 1 if it is not a
     * number.
     */
    String purchaseLimitationOnce;


    @Override
    protected int initLayout() {
        return R.layout.dm_activity_seat_select;
    }

    @Override
    protected void init() {
        super.init();
        setSupportHeadLayout(true);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads the page on every return to the foreground, so the seat map is fetched afresh, for
        // example after coming back from SubmitOrderActivity.
        webView.loadUrl(url);
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void initView() {
        setTitle("在线选座");

        webView = findViewById(R.id.webView);
        url = getIntent().getStringExtra("url");
        isOneTicketOneCard = getIntent().getStringExtra("isOneTicketOneCard");
        // Settings, clients and the waiting dialog are only set up when a url was passed.
        if (url != null && !url.isEmpty()) {
            WebSettings webSettings = webView.getSettings();
            // 支持js
            webSettings.setJavaScriptEnabled(true);
            // 不允许访问本地文件
            webSettings.setAllowFileAccess(false);
            // 支持缩放
            webSettings.setSupportZoom(true);
            // 启动内置变焦
            webSettings.setBuiltInZoomControls(true);
            // 显示网页原生缩放控件
            webSettings.setDisplayZoomControls(true);

            // Together these fit the page's width to the screen.
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);

            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Only the callback address is handled natively. It is URL-decoded first so
                    // the query values, including the JSON, can be read as plain text.
                    if (url != null && url.contains("gxpay://damai.callback.com")) {
                        try {
                            url = URLDecoder.decode(url, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }

                        // The map provides seatInfoV2 (JSON) and token. Gson returns null for a
                        // missing seatInfoV2, which the next check treats as nothing to do.
                        Map<String, String> params = CommonUtils.urlSplit(url);
                        Log.d("MyLog", "url.param = " + new Gson().toJson(params));
                        SeatDetail seatDetail = new Gson().fromJson(params.get("seatInfoV2"), SeatDetail.class);
                        if (seatDetail == null) {
                            return true;
                        }

                        // In one-ticket mode, the count of the first buy entry is checked. For
                        // example, a count of 2 is refused with a toast and the URL is consumed.
                        if ("1".equals(isOneTicketOneCard) && seatDetail.getBuyParamList().get(0).getCount() > 1) {
                            ToastUtils.showShort("至多选择一张票！");
                            return true;
                        }

                        if ((purchaseLimitationOnce != null)) {
                            // The default of 1 is used if parsing fails. For example, "4" allows
                            // up to 4 and a count of 5 is refused. One-ticket mode skips this
                            // check because the rule above already applied.
                            int limit = 1;
                            try {
                                limit = Integer.parseInt(purchaseLimitationOnce);
                            } catch (NumberFormatException e) {
                                // 解析失败时保持默认值
                            }

                            if (!"1".equals(isOneTicketOneCard) && seatDetail.getBuyParamList().get(0).getCount() > limit) {
                                ToastUtils.showShort("至多选择" + limit + "张票！");
                                return true;
                            }
                        }

                        // Reuses the launching intent so every extra passed into this screen flows
                        // on to the order screen. With no extras there is nothing to forward, so
                        // it stops.
                        Intent it = getIntent();
                        Bundle bundle = it.getExtras();
                        if (bundle == null) {
                            return true;
                        }

                        bundle.putString("seatToken", params.get("token"));
                        bundle.putString("seatCityId", seatDetail.getCityId());
                        bundle.putString("seatIds", seatDetail.getSeatIds());
                        bundle.putString("seatInfoV2", params.get("seatInfoV2"));
                        bundle.putInt("seatCount", seatDetail.getBuyParamList().get(0).getCount());

                        // The same intent object is retargeted to SubmitOrderActivity, so it
                        // carries the original extras plus the seat keys.
                        it.setClass(SeatSelectActivity.this, SubmitOrderActivity.class);
                        it.putExtras(bundle);
                        startActivity(it);
                        return true;
                    } else {
                        // Other addresses load in this same view rather than leaving the app.
                        // Returning true cancels the default handling.
                        view.loadUrl(url);
                        return true;
                    }
                }

                @Override
                public void onPageFinished(WebView webView, String s) {
                    super.onPageFinished(webView, s);
                    // The dialog shown in initView is hidden on page finish and on error alike.
                    hideWaitingDialog();
                }

                @Override
                public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                    super.onReceivedError(webView, webResourceRequest, webResourceError);
                    hideWaitingDialog();
                }
            });

            webView.setWebChromeClient(new WebChromeClient());

            showWaitingDialog();
        }
    }

    /**
     * Gson target for the seatInfoV2 JSON, so field names must match its keys.
     */
    public class SeatDetail {
        private String cityId;
        private List<BuyParamList> buyParamList;
        private String seatIds;

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public List<BuyParamList> getBuyParamList() {
            return buyParamList;
        }

        public void setBuyParamList(List<BuyParamList> buyParamList) {
            this.buyParamList = buyParamList;
        }

        public String getSeatIds() {
            return seatIds;
        }

        public void setSeatIds(String seatIds) {
            this.seatIds = seatIds;
        }
    }

    /**
     * One buy entry. Only the first entry's count is read by the limit checks and stored as
     * seatCount.
     */
    public class BuyParamList {
        private int count;

        public void setCount(int count) {
            this.count = count;
        }

        public int getCount() {
            return count;
        }
    }
}
