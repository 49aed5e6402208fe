package com.obvotix.jiaxin.device.data;

/**
 * One attribute of a device, such as uart_config or uptime, with its value as text.
 */
public class DeviceAttrInfo
{
    private String tag;

    private String value;

    public String getTag()
    {
        return tag;
    }

    public String getValue()
    {
        return value;
    }
}
