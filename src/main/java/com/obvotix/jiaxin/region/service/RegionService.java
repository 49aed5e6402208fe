package com.obvotix.jiaxin.region.service;

import com.obvotix.jiaxin.region.data.RegionInfo;
import com.obvotix.jiaxin.request.Result;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RegionService {
    @POST("area/list")
    Call<Result<List<RegionInfo>>> getRegionList(@Body Map<String, Object> params);

    /** "areaId" and "list", the comma-joined ids of all the region's cameras */
    @POST("area/device/save")
    Call<Result> saveRegionDevices(@Body Map<String, Object> params);

    /** "areaId" and "list", the comma-joined ids of the devices to remove */
    @POST("area/device/delete")
    Call<Result> deleteRegionDevices(@Body Map<String, Object> params);
}
