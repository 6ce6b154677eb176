/*
 * Models a scanned Bluetooth device plus the readings it reports later. The scan constructor
 * copies address and name from the BluetoothDevice, then walks the raw advertisement to fill in a
 * missing name and the MAC found in manufacturer data. Battery, version, steps, duration and
 * status are set only through setters. Ordering looks at rssi alone, so two devices with equal
 * signal compare as 0 even when equals says they differ.
 */
package com.norlario.qd.module.qdt.bean;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import com.norlario.qd.module.qdt.utils.ByteUtil;

import java.io.Serializable;

/**
 * 扫描到的蓝牙设备（手环、掌上充），以及手环返回的设备信息（电量、版本、步数等）。
 * 两个设备的 MAC 地址相同即视为同一设备；排序按信号强度由强到弱。
 */
public class ExpandDevice implements Serializable, Comparable<ExpandDevice> {

    private static final long serialVersionUID = 1L;

    private String deviceName;
    private String macAddress;
    private String broadcastMac; //广播数据里的 MAC（厂商数据的后 6 字节）
    private String deviceId;
    private int rssi;
    private int enery; //电量百分比
    private String version;
    private int versionInt;
    private int steps;
    private int duration;
    private int status;

    public ExpandDevice() {
    }

    /**
     * device may be null; then macAddress stays null and only rssi and the scan-record values are
     * filled.
     */
    @SuppressLint("MissingPermission")
    public ExpandDevice(BluetoothDevice device, int rssi, byte[] scanRecord) {
        this.rssi = rssi;
        if (device != null) {
            this.macAddress = device.getAddress();
            this.deviceName = device.getName();
        }
        parseScanRecord(scanRecord);
    }

    /**
     * 广播数据由若干段组成：长度（1 字节）、类型（1 字节）、数据。
     * 0x08/0x09 为设备名，0xFF 为厂商数据。
     */
    private void parseScanRecord(byte[] scanRecord) {
        if (scanRecord == null) {
            return;
        }
        int i = 0;
        while (i < scanRecord.length) {
            int length = scanRecord[i] & 0xFF;
            // A zero length ends parsing, and so does a segment that would run past the array,
            // instead of throwing. In a 10-byte record, length 9 at i = 0 is accepted (data ends
            // at index 9), while length 10 is rejected.
            if (length == 0 || i + length >= scanRecord.length) {
                break;
            }
            int type = scanRecord[i + 1] & 0xFF;
            // The length counts the type byte, so the data is length - 1 bytes after it; for 05 09
            // 41 42 43 44, the data is 41 42 43 44.
            byte[] data = new byte[length - 1];
            System.arraycopy(scanRecord, i + 2, data, 0, data.length);
            // Fills the name only when the BluetoothDevice gave none, and the first name segment
            // wins.
            if ((type == 0x08 || type == 0x09) && TextUtils.isEmpty(deviceName)) {
                deviceName = new String(data).trim();
            } else if (type == 0xFF && data.length >= 6) {
                byte[] mac = new byte[6];
                System.arraycopy(data, data.length - 6, mac, 0, 6);
                broadcastMac = ByteUtil.byte2HexStr(mac);
            }
            // Skips the length byte plus length bytes to reach the next segment; in the example
            // above, i moves from 0 to 6.
            i += length + 1;
        }
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getBroadcastMac() {
        return broadcastMac;
    }

    public void setBroadcastMac(String broadcastMac) {
        this.broadcastMac = broadcastMac;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public int getEnery() {
        return enery;
    }

    public void setEnery(int enery) {
        this.enery = enery;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getVersionInt() {
        return versionInt;
    }

    public void setVersionInt(int versionInt) {
        this.versionInt = versionInt;
    }

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int compareTo(ExpandDevice other) {
        // The arguments are reversed so a higher rssi sorts first: -40 comes before -70.
        return Integer.compare(other.rssi, rssi);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ExpandDevice)) {
            return false;
        }
        ExpandDevice that = (ExpandDevice) o;
        // A device with a null macAddress equals only itself.
        return macAddress != null && macAddress.equalsIgnoreCase(that.macAddress);
    }

    @Override
    public int hashCode() {
        // Upper-casing matches equalsIgnoreCase, so addresses differing only in case share a hash
        // code.
        return macAddress == null ? 0 : macAddress.toUpperCase().hashCode();
    }
}
