/*
 * Exposes QrImage to React Native JavaScript under the name "QrImage", passing the value, width,
 * height and color props to the view's setters and logging each value. Unlike the QrCodeImage
 * manager, it stores nothing outside the view.
 */
package com.dallanex.qingdaonfc.lib.improve.rn.component;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.dallanex.qingdaonfc.lib.utils.LogUtil;

import javax.annotation.Nonnull;

public class ReactQrCodeManager extends SimpleViewManager<QrImage> {
    private static final String TAG = "ReactQrCodeManager";
    /**
     * Name that JavaScript uses to look up this view.
     */
    public static final String REACT_CLASS = "QrImage";

    @Nonnull
    @Override
    protected QrImage createViewInstance(@Nonnull ThemedReactContext reactContext) {
        // Each JS element gets its own QrImage, starting at 180-pixel defaults until width or
        // height props arrive.
        return new QrImage(reactContext);
    }

    @ReactProp(name = "value")
    public void setQrValue(QrImage view, String value) {
        LogUtil.i(TAG, "setQrValue--", value);
        if (view != null) {
            view.setQrValue(value);
        }
    }

    /**
     * The width is passed as dp and changes the image only on the next value update.
     */
    @ReactProp(name = "width")
    public void setQrWidth(QrImage view, int width) {
        LogUtil.i(TAG, "setQrWidth--", width);
        if (view != null) {
            view.setQrWidth(width);
        }
    }

    @ReactProp(name = "height")
    public void setQrHeight(QrImage view, int height) {
        LogUtil.i(TAG, "setQrHeight--", height);
        if (view != null) {
            view.setQrHeight(height);
        }
    }

    /**
     * customType "Color" turns JS colors into an ARGB Integer, or null when the prop is cleared.
     */
    @ReactProp(name = "color", customType = "Color")
    public void setQrColor(QrImage view, Integer color) {
        LogUtil.i(TAG, "setQrColor--", color);
        if (view != null) {
            view.setQrColor(color);
        }
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }
}
