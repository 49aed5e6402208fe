/*
 * Helper for the device lists: removes a set of devices from a region through RegionService.
 */
package com.obvotix.jiaxin.device;

import android.app.Activity;
import android.text.TextUtils;

import com.obvotix.jiaxin.device.data.RegionDeviceInfo;
import com.obvotix.jiaxin.region.service.RegionService;
import com.obvotix.jiaxin.request.Result;
import com.obvotix.jiaxin.request.SimpleCallback;
import com.obvotix.jiaxin.request.XTRetrofit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyDeviceManager {
    /**
     * Asks the server to remove the devices from the region (area).
     */
    public static void deleteRegionDevices(Activity activity, String areaId, List<RegionDeviceInfo> devices, SimpleCallback<Result> callback) {
        // The ids are joined with commas, so "a" and "b" become "a,b"; an empty list sends an
        // empty string.
        List<String> ids = new ArrayList<>();
        for (RegionDeviceInfo device : devices) {
            ids.add(device.getId());
        }
        Map<String, Object> params = new HashMap<>();
        params.put("areaId", areaId);
        params.put("list", TextUtils.join(",", ids));
        // Enqueued directly, with no loading dialog; the caller's callback handles both success
        // and failure.
        XTRetrofit.getTargetService(RegionService.class).deleteRegionDevices(params).enqueue(callback);
    }
}
