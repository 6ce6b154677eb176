// Stand-in for the youth Banner 1.x library (com.youth.banner), which no registry serves here.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
