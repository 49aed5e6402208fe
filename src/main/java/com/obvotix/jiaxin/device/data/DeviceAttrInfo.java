package com.obvotix.jiaxin.device.data;

/**
 * One attribute of a device, such as uart_config or uptime, with its value as text.
 */
public class DeviceAttrInfo {
    private String value;

    public String getValue() {
        return value;
    }
}
