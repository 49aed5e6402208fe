/*
 * Retrofit endpoints for login, user info, verification codes, password reset and version checks.
 * Paths are relative to the base URL of the Retrofit instance that XTRetrofit provides.
 */
package com.obvotix.jiaxin.authorise;

import com.mn.tiger.authorize.TGAuthorizeResult;
import com.obvotix.jiaxin.request.Result;
import com.obvotix.jiaxin.splash.data.JieTianAppVersionInfo;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface MikaService {
    @POST("user/login")
    Call<Result<TGAuthorizeResult>> login(@Body Map<String, Object> params);

    @GET("user/info")
    Call<Result<UserInfo>> getUserInfo();

    /**
     * These two calls return an untyped Result, so callers learn only whether the request
     * succeeded.
     */
    @POST("code/send")
    Call<Result> sendCode(@Body Map<String, Object> params);

    @POST("user/resetPassword")
    Call<Result> resetPassword(@Body Map<String, Object> params);

    @POST("app/version")
    Call<Result<JieTianAppVersionInfo>> checkVersionUpdate(@Body Map<String, Object> params);
}
