/*
 * Opens the phone dialer (ACTION_DIAL) for a number taken from the last path segment of a string,
 * logging and swallowing any failure.
 */
package hc.mhis.paic.com.essclibrary.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import android.support.annotation.Keep;

import zalvalin.pingan.ai.request.biap.net.LogUtils;

@Keep
public class TellPhoneUtil {
    @Keep
    public static void toTell(Context context, String mobile, String flag) {

        try {
            // With flag "1", the text after the last "/" is parsed as the URI as it stands;
            // otherwise "tel:" is prepended. With no "/", lastIndexOf gives -1 and the whole
            // string is kept.
            if ("1".equals(flag)) {
                mobile = mobile.substring(mobile.lastIndexOf("/") + 1);
            } else {
                mobile = "tel:" + mobile.substring(mobile.lastIndexOf("/") + 1);
            }
            LogUtils.e("mobile----------->", mobile);
            Uri uri = Uri.parse(mobile);
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(uri);
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtils.e("phoneError", e.toString());
        }
    }
}
