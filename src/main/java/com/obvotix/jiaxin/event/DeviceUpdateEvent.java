package com.obvotix.jiaxin.event;

import com.obvotix.jiaxin.device.data.RegionDeviceInfo;

/**
 * Tells that the account's devices changed: the given one, or any when it is null.
 */
public class DeviceUpdateEvent {
    public DeviceUpdateEvent(RegionDeviceInfo device) {
    }
}
