// Stand-in for the JiGuang JMLink deep-link SDK, which no registry serves. A link that opened the
// app is handled here for real (its query parameters go to the default handler); the deferred-link
// service is outside and not present, so a replay always fails.
package cn.jiguang.jmlinksdk.api;

import android.net.Uri;

import java.util.Map;

public interface JMLinkCallback {

    void execute(Map<String, String> params, Uri uri);
}
