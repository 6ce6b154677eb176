// Stand-in for the GDT (Tencent ads) SDK, which no registry serves. Ads are an outside service:
// here no ad is ever served, so a load reports "no ad" and nothing is shown.
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

public interface NativeADEventListener {

    void onADExposed();

    void onADClicked();

    void onADError(AdError error);

    void onADStatusChanged();
}
