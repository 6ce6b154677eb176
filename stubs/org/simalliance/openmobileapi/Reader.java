// Stand-in for the SIMalliance Open Mobile API (the platform smart-card service library), which no
// registry serves. This device has no secure element: the service connects and lists no reader.
package org.simalliance.openmobileapi;

import java.io.IOException;

/** A secure-element slot; this device has none, so no reader is ever listed. */
public class Reader {

    private final String mName;

    Reader(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    public Session openSession() throws IOException {
        throw new IOException("no secure element in " + mName);
    }
}
