// Stand-in for the SIMalliance Open Mobile API (the platform smart-card service library), which no
// registry serves. This device has no secure element: the service connects and lists no reader.
package org.simalliance.openmobileapi;

import java.io.IOException;

/** A channel to an applet on a secure element; none can be opened here. */
public class Channel {

    private final byte[] mSelectResponse;
    private boolean mClosed;

    Channel(byte[] selectResponse) {
        mSelectResponse = selectResponse;
    }

    public byte[] getSelectResponse() {
        return mSelectResponse;
    }

    public byte[] transmit(byte[] command) throws IOException {
        throw new IOException("no secure element");
    }

    public boolean isClosed() {
        return mClosed;
    }

    public void close() {
        mClosed = true;
    }
}
