// Stand-in for the XPopup library (com.lxj.xpopup), which no registry serves here.
package com.lxj.xpopup.enums;

/**
 * How a popup enters; the stand-in keeps the choice but shows popups without animation.
 */
public enum PopupAnimation {
    ScaleAlphaFromRightTop
}
