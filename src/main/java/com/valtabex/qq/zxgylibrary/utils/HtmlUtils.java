/*
 * WebView helpers: MyWebViewClient enables JavaScript when each page starts and finishes, and on
 * finish injects a script that sets every img element's onclick to call window.control.openImage
 * with the image's src. scriptInterface receives that call and shows a toast, so it has to be
 * registered on the WebView under the name "control" for the clicks to arrive.
 */
package com.valtabex.qq.zxgylibrary.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

public class HtmlUtils {


    // 注入js函数监听
    private static void addImageClickListner(WebView mWebView) {
        // 这里为js函数实现图片点击事件响应，对于所有网页都生效，所以把这段逻辑放在 OnPageFinished 事件里面。
        // 也可以只为某一个网页注入JS，这就得看你需求了
        mWebView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{    objs[i].onclick=function()   " +
                "   {          window.control.openImage(this.src);  " +
                "    }  }})()");
    }

    public static class scriptInterface {
        private Context context;

        public scriptInterface(Context context) {
            this.context = context;
        }

        /**
         * Gets the clicked image's src from the injected script, prints it and shows a fixed
         * toast.
         */
        @JavascriptInterface
        public void openImage(String img) {
            //打印图片的url地址
            System.out.println(img);
            Toast.makeText(context, "我点击了图片", Toast.LENGTH_SHORT).show();
        }

        public void clickBack() {
            Toast.makeText(context, "我要返回上一页！", Toast.LENGTH_SHORT).show();
        }
    }

    public static class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // JavaScript is switched on again here, so the injected script can run even if the
            // host never enabled it before loading.
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageFinished(view, url);
            // Runs after every finished page, so each page gets the click handlers. Only img
            // elements present at that moment get one; images added to the page later are not
            // covered.
            addImageClickListner(view);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

}
