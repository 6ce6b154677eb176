// Stand-in for the Beizi fusion ad SDK, which no registry serves. Ads are an outside service:
// here no ad is ever served, so a load reports failure and nothing is shown.
package com.beizi.fusion;

import android.view.View;
import android.view.ViewGroup;

import com.beizi.fusion.model.UnifiedAdDownloadAppInfo;

import java.util.List;

/** One loaded native ad. */
public interface NativeUnifiedAdResponse {

    String getTitle();

    String getDescription();

    String getIconUrl();

    String getImageUrl();

    List<String> getImgList();

    String getActionText();

    int getMaterialType();

    int getECPM();

    View getVideoView();

    ViewGroup getViewContainer();

    UnifiedAdDownloadAppInfo getDownloadAppInfo();

    void registerViewForInteraction(List<View> clickableViews);

    void registerDownloadAppInfoClickEvent(View view);
}
