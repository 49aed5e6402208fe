/*
 * Retrofit call for registering: the form's map is posted as the request body to user/register.
 */
package com.obvotix.jiaxin.authorise.register;

import com.obvotix.jiaxin.request.Result;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RegisterService {
    @POST("user/register")
    Call<Result<Object>> register(@Body Map<String, Object> params);
}
