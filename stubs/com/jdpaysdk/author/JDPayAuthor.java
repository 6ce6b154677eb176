// Stand-in for the JD Pay SDK (JDPayAuthor), which no registry serves. Payment is an outside
// service: the request is logged and nothing is paid; no payment screen opens, so no result
// comes back to the caller's onActivityResult.
package com.jdpaysdk.author;

import android.app.Activity;
import android.util.Log;

public class JDPayAuthor {

    public void author(Activity activity, String orderId, String merchant, String appId, String signData, String extraInfo) {
        Log.i("JDPayAuthor", "author orderId=" + orderId + " merchant=" + merchant + " appId=" + appId + " -> not paid");
    }
}
