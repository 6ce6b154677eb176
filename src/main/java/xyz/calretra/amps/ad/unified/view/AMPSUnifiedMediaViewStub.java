/*
 * Plain FrameLayout subtype with no added behaviour; its type marks the slot that
 * bindAdToMediaView fills with video. The four constructors pass straight to FrameLayout, so the
 * view can be built in code or inflated from XML. The four-argument form relies on FrameLayout's
 * API 21 constructor.
 */
package xyz.calretra.amps.ad.unified.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AMPSUnifiedMediaViewStub extends FrameLayout {
    public AMPSUnifiedMediaViewStub(@NonNull Context context) {
        super(context);
    }

    public AMPSUnifiedMediaViewStub(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AMPSUnifiedMediaViewStub(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AMPSUnifiedMediaViewStub(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
