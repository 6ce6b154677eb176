// Stand-in for the SIMalliance Open Mobile API (the platform smart-card service library), which no
// registry serves. This device has no secure element: the service connects and lists no reader.
package org.simalliance.openmobileapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SEService {

    public interface CallBack {
        void serviceConnected(SEService service);
    }

    private boolean mConnected;

    /** Connects as the platform service does, later on the main thread, then tells the callback. */
    public SEService(Context context, CallBack listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            mConnected = true;
            if (listener != null) {
                listener.serviceConnected(this);
            }
        });
    }

    public boolean isConnected() {
        return mConnected;
    }

    /** The secure-element readers of this device: none. */
    public Reader[] getReaders() {
        return new Reader[0];
    }

    public void shutdown() {
        mConnected = false;
    }
}
