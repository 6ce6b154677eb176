// Stand-in for the EasyProtector library (com.lahm.library), which no registry serves.
package com.lahm.library;

/** Told when the app seems to run inside a multi-open (virtual) container. */
public interface VirtualCheckCallback {
    void findSuspect();
}
