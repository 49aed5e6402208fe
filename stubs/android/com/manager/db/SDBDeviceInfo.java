package com.manager.db;

/**
 * Stand-in for the camera SDK's stored device record: the serial number and the password that the
 * app logs in with (empty until one is entered).
 */
public class SDBDeviceInfo {
    private final String devId;
    private String password = "";

    SDBDeviceInfo(String devId) {
        this.devId = devId;
    }

    public String getDevId() {
        return devId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
