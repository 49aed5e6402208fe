package com.obvotix.jiaxin.authorise.register;

import com.obvotix.jiaxin.request.Result;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RegisterService
{
    @POST("code/send")
    Call<Result<Object>> sendCode(@Body Map<String, Object> params);

    @POST("user/register")
    Call<Result<Object>> register(@Body Map<String, Object> params);
}
