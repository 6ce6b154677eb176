// Stand-in for the EasyProtector library (com.lahm.library), which no registry serves.
package com.lahm.library;

/** Receives the device facts the emulator check looked at. */
public interface EmulatorCheckCallback {
    void findEmulator(String emulatorInfo);
}
