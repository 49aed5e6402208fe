/*
 * Describes one device, serializable so that it can travel as an Intent extra between screens.
 * Identity rests on the id alone: equals and hashCode ignore the name, type, serial and online
 * flag.
 */
package com.obvotix.jiaxin.device.data;

import java.io.Serializable;

/**
 * A device of the account: a camera or a gate controller. Two infos are the same device when
 * their ids match.
 */
public class RegionDeviceInfo implements Serializable {
    private String id;
    private String prdSn;
    private String prdName;
    private String prdType;
    private String prdBrand;
    private String prdModel;
    /**
     * An int flag, not a boolean, so the raw value is kept as the server sends it.
     */
    private int isOnline;
    private String cameraSn;

    public String getId() {
        return id;
    }

    public String getPrdSn() {
        return prdSn;
    }

    public String getPrdName() {
        return prdName;
    }

    public void setPrdName(String prdName) {
        this.prdName = prdName;
    }

    public String getPrdType() {
        return prdType;
    }

    public String getPrdBrand() {
        return prdBrand;
    }

    public String getPrdModel() {
        return prdModel;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public String getCameraSn() {
        return cameraSn;
    }

    /**
     * An info whose id is null equals nothing, not even itself, so such infos never match in a
     * list or set lookup.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof RegionDeviceInfo && id != null && id.equals(((RegionDeviceInfo) other).id);
    }

    /**
     * A null id hashes to 0. Equal infos always share a non-null id, so their hashes agree.
     */
    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
