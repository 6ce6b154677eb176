// Stand-in for the SIMalliance Open Mobile API (the platform smart-card service library), which no
// registry serves. This device has no secure element: the service connects and lists no reader.
package org.simalliance.openmobileapi;

import java.io.IOException;

/** A connection to a secure element; none can be opened here. */
public class Session {

    private boolean mClosed;

    Session() {
    }

    public Channel openBasicChannel(byte[] aid) throws IOException {
        throw new IOException("no secure element");
    }

    public boolean isClosed() {
        return mClosed;
    }

    public void close() {
        mClosed = true;
    }
}
