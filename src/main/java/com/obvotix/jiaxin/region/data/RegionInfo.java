/*
 * Read-only data object for a region as the server returns it. Being Serializable, it can travel
 * as an Intent extra.
 */
package com.obvotix.jiaxin.region.data;

import com.obvotix.jiaxin.device.data.RegionDeviceInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A region (area) of the account with its cameras.
 */
public class RegionInfo implements Serializable {
    private String id;
    private String name;
    /**
     * Starts as an empty list, so a newly constructed region returns an empty camera list rather
     * than null.
     */
    private List<RegionDeviceInfo> cameraList = new ArrayList<>();

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<RegionDeviceInfo> getCameraList() {
        return cameraList;
    }
}
