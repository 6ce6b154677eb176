/*
 * A WebView subclass whose only constructor passes a null attribute set.
 */
package com.fenvator.citylib.wight;

import android.content.Context;
import android.webkit.WebView;

public class KuaYuWebView extends WebView {


    public KuaYuWebView(Context context){
        super(context,null);
    }




}
