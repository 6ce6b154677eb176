// Stand-in for the XPopup library (com.lxj.xpopup), which no registry serves here.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

/**
 * The options an XPopup.Builder collects for one popup.
 */
public class PopupInfo {
    public boolean hasShadowBg = true;
    public boolean dismissOnTouchOutside = true;
    /** Kept as given; the stand-in does not move the popup for a soft keyboard. */
    public boolean moveUpToKeyboard = true;
    public View atView;
    public int offsetX;
    /** Kept as given; the stand-in shows and hides popups without animation. */
    public PopupAnimation popupAnimation;
}
