package com.obvotix.jiaxin.profile;

import com.obvotix.jiaxin.request.Result;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ProfileService
{
    @POST("user/logout")
    Call<Result> logout(@Body Map<String, String> params);
}
