// Stand-in for the GDT (Tencent ads) SDK, which no registry serves. Ads are an outside service:
// here no ad is ever served, so a load reports "no ad" and nothing is shown.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

/** The view a native ad's video plays in. */
public class MediaView extends FrameLayout {

    public MediaView(Context context) {
        super(context);
    }
}
