/*
 * Exposes QrCodeImage to React Native JavaScript under the name "QrCodeImage" and maps each JS
 * prop onto a view setter, logging each value. Only the value prop regenerates the bitmap. A
 * width, height or color update changes the drawing only once value is applied again. The width
 * prop is also saved in ContentManager, so QrCodeImage views created afterwards start at that
 * width.
 */
package com.dallanex.qingdaonfc.lib.improve.rn.component;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.dallanex.qingdaonfc.lib.common.ContentManager;
import com.dallanex.qingdaonfc.lib.utils.LogUtil;

import javax.annotation.Nonnull;

public class ReactQrCodeImageManager extends SimpleViewManager<QrCodeImage> {
    private static final String TAG = "ReactQrCodeImageManager";
    public static final String REACT_CLASS = "QrCodeImage";

    @Nonnull
    @Override
    protected QrCodeImage createViewInstance(@Nonnull ThemedReactContext reactContext) {
        return new QrCodeImage(reactContext);
    }

    @ReactProp(name = "value")
    public void setQrValue(QrCodeImage view, String value) {
        LogUtil.i(TAG, "setQrValue--", value);
        if (view != null) {
            view.setQrValue(value);
        }
    }

    @ReactProp(name = "width")
    public void setQrWidth(QrCodeImage view, int width) {
        LogUtil.i(TAG, "setQrWidth--", width);
        // Saved before the view is touched, so even a width update for a null view still sets the
        // starting width of later views through the field initializers of QrCodeImage.
        ContentManager.getInstance().setQrCodeImageWidth(width);
        if (view != null) {
            view.setQrWidth(width);
        }
    }

    @ReactProp(name = "height")
    public void setQrHeight(QrCodeImage view, int height) {
        LogUtil.i(TAG, "setQrHeight--", height);
        if (view != null) {
            view.setQrHeight(height);
        }
    }

    /**
     * customType "Color" has React Native turn JS color values into an ARGB Integer. Removing the
     * prop passes null, which the view ignores.
     */
    @ReactProp(name = "color", customType = "Color")
    public void setQrColor(QrCodeImage view, Integer color) {
        LogUtil.i(TAG, "setQrColor--", color);
        if (view != null) {
            view.setQrColor(color);
        }
    }

    @Override
    public String getName() {
        // This name must match the component name that JavaScript asks for.
        return REACT_CLASS;
    }
}
