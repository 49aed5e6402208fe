package com.obvotix.jiaxin.profile;

import com.obvotix.jiaxin.request.Result;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit endpoints for the device transfer and for account deletion, each posting its parameter
 * map as the body.
 */
public interface SettingService {
    @POST("device/transfer")
    Call<Result> transferDevice(@Body Map<String, Object> params);

    @POST("user/delete")
    Call<Result> deleteAccount(@Body Map<String, Object> params);
}
