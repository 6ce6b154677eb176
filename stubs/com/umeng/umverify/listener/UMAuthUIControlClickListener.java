// Stand-in for the Umeng one-key (carrier number) login SDK, which no registry serves. The carrier
// service is outside and not present: one-key login is unavailable, so the login page never shows;
// the page settings given are kept and logged.
package com.umeng.umverify.listener;

import android.content.Context;

public interface UMAuthUIControlClickListener {

    void onClick(String code, Context context, String jsonString);
}
