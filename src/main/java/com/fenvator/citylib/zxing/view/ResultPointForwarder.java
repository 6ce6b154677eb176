/*
 * Connects ZXing's ResultPointCallback to the viewfinder. Each candidate point from the decoder
 * goes to addPossibleResultPoint, where it waits in a set until the view's next draw.
 */
package com.fenvator.citylib.zxing.view;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

/**
 * Transfers the found possible result points to the {@link CldViewfinderView}.
 */
public final class ResultPointForwarder implements ResultPointCallback {

    private final CldViewfinderView viewfinderView;

    public ResultPointForwarder(CldViewfinderView viewfinderView) {
        this.viewfinderView = viewfinderView;
    }

    @Override
    public void foundPossibleResultPoint(ResultPoint point) {
        viewfinderView.addPossibleResultPoint(point);
    }

}
