package com.obvotix.jiaxin.profile;

import com.obvotix.jiaxin.profile.data.MemberListWrapper;
import com.obvotix.jiaxin.request.Result;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit endpoints for members; each one posts its parameter map as the request body.
 */
public interface MemberService {
    @POST("member/list")
    Call<Result<MemberListWrapper>> getMemberList(@Body Map<String, Object> params);

    @POST("member/add")
    Call<Result> addMember(@Body Map<String, Object> params);
}
