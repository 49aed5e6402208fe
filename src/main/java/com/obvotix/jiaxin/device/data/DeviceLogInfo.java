package com.obvotix.jiaxin.device.data;

/**
 * One entry of a device's log.
 */
public class DeviceLogInfo {
    private String time;

    private String content;

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }
}
