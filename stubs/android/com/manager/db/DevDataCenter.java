package com.manager.db;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the camera SDK's device data center: what the app knows of each camera, by serial
 * number, kept for the life of the process.
 */
public class DevDataCenter {
    private static final DevDataCenter INSTANCE = new DevDataCenter();

    private final Map<String, XMDevInfo> devices = new HashMap<>();

    public static DevDataCenter getInstance() {
        return INSTANCE;
    }

    public synchronized XMDevInfo getDevInfo(String devId) {
        XMDevInfo info = devices.get(devId);
        if (info == null) {
            info = new XMDevInfo(devId);
            devices.put(devId, info);
        }
        return info;
    }
}
