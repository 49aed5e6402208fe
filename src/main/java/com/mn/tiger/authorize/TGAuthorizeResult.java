package com.mn.tiger.authorize;

/**
 * What a successful authorization hands back: the access token of the session.
 */
public class TGAuthorizeResult {
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
