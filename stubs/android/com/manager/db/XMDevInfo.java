package com.manager.db;

/**
 * Stand-in for the camera SDK's device info as DevDataCenter holds it.
 */
public class XMDevInfo {
    private final SDBDeviceInfo sdbDevInfo;

    XMDevInfo(String devId) {
        sdbDevInfo = new SDBDeviceInfo(devId);
    }

    public SDBDeviceInfo getSdbDevInfo() {
        return sdbDevInfo;
    }
}
