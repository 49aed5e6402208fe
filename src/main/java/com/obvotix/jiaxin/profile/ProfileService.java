package com.obvotix.jiaxin.profile;

import com.obvotix.jiaxin.profile.data.MessageInfo;
import com.obvotix.jiaxin.request.Result;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Retrofit endpoints for profile actions: logout and the name change post a map as the body, while
 * the message list is a GET with no parameters.
 */
public interface ProfileService {
    @POST("user/logout")
    Call<Result> logout(@Body Map<String, String> params);

    @POST("user/modify_name")
    Call<Result> modifyUserName(@Body Map<String, Object> params);

    @GET("message/list")
    Call<Result<List<MessageInfo>>> getMessageList();
}
