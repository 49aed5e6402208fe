/*
 * Declares the device endpoints for Retrofit. Each method POSTs its map as the request body to a
 * path relative to the base URL of the Retrofit instance that builds the service. A returned Call
 * does nothing until it is executed or enqueued. Calls typed with a raw Result carry no typed
 * payload.
 */
package com.obvotix.jiaxin.device.service;

import com.obvotix.jiaxin.device.data.DeviceAttrInfo;
import com.obvotix.jiaxin.device.data.DeviceLogInfo;
import com.obvotix.jiaxin.device.data.RegionDeviceInfo;
import com.obvotix.jiaxin.request.Result;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface DeviceService {
    /**
     * The device manager sends an empty map here and gets every device of the account.
     */
    @POST("device/list")
    Call<Result<List<RegionDeviceInfo>>> getDeviceList(@Body Map<String, Object> params);

    @POST("device/attr")
    Call<Result<List<DeviceAttrInfo>>> getDeviceAttr(@Body Map<String, Object> params);

    @POST("device/func")
    Call<Result> sendFunc(@Body Map<String, Object> params);

    @POST("device/unbind")
    Call<Result> unBindDevice(@Body Map<String, Object> params);

    @POST("device/rename")
    Call<Result> renameDevice(@Body Map<String, Object> params);

    @POST("device/changeType")
    Call<Result> changeDeviceType(@Body Map<String, Object> params);

    @POST("device/bindCamera")
    Call<Result> bindCamera(@Body Map<String, Object> params);

    @POST("device/share")
    Call<Result> shareDevice(@Body Map<String, Object> params);

    @POST("device/log")
    Call<Result<List<DeviceLogInfo>>> getDeviceLog(@Body Map<String, Object> params);

    /**
     * Yields the same element type as the full list, so both can feed the same row code.
     */
    @POST("device/subList")
    Call<Result<List<RegionDeviceInfo>>> getSubDeviceList(@Body Map<String, Object> params);
}
