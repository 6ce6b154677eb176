/*
 * Serializable holder for three version numbers, each paired with a "current package" counter. All
 * six are plain ints that default to 0 until set. toString prints every field on one line for
 * logging.
 */
package com.norlario.qd.module.qdt.bean;

import java.io.Serializable;

public class BleDeviceVersion implements Serializable {
    /**
     * Pairs with readCardCurrentPackage below; both are 0 until set.
     */
    private int readCardVersion;
    private int bleVersion;
    private int controlVersion;
    /**
     * Counterpart of readCardVersion; the other two versions follow the same pattern.
     */
    private int readCardCurrentPackage;
    private int bleVersionCurrentPackage;
    private int controlVersionCurrentPackage;

    public int getReadCardVersion() {
        return readCardVersion;
    }

    public void setReadCardVersion(int readCardVersion) {
        this.readCardVersion = readCardVersion;
    }

    public int getBleVersion() {
        return bleVersion;
    }

    public void setBleVersion(int bleVersion) {
        this.bleVersion = bleVersion;
    }

    public int getControlVersion() {
        return controlVersion;
    }

    public void setControlVersion(int controlVersion) {
        this.controlVersion = controlVersion;
    }

    public int getReadCardCurrentPackage() {
        return readCardCurrentPackage;
    }

    public void setReadCardCurrentPackage(int readCardCurrentPackage) {
        this.readCardCurrentPackage = readCardCurrentPackage;
    }

    public int getBleVersionCurrentPackage() {
        return bleVersionCurrentPackage;
    }

    public void setBleVersionCurrentPackage(int bleVersionCurrentPackage) {
        this.bleVersionCurrentPackage = bleVersionCurrentPackage;
    }

    public int getControlVersionCurrentPackage() {
        return controlVersionCurrentPackage;
    }

    public void setControlVersionCurrentPackage(int controlVersionCurrentPackage) {
        this.controlVersionCurrentPackage = controlVersionCurrentPackage;
    }

    /**
     * Lists all six fields in declaration order, for example "BleDeviceVersion{readCardVersion=0,
     * ...}" on a fresh object.
     */
    @Override
    public String toString() {
        return "BleDeviceVersion{" +
                "readCardVersion=" + readCardVersion +
                ", bleVersion=" + bleVersion +
                ", controlVersion=" + controlVersion +
                ", readCardCurrentPackage=" + readCardCurrentPackage +
                ", bleVersionCurrentPackage=" + bleVersionCurrentPackage +
                ", controlVersionCurrentPackage=" + controlVersionCurrentPackage +
                '}';
    }
}
