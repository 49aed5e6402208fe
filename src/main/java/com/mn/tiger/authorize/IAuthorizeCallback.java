/*
 * Callbacks for the three ways an authorization can end: success, error or cancel.
 */
package com.mn.tiger.authorize;

/**
 * Result of an authorization attempt.
 */
public interface IAuthorizeCallback {
    void onAuthorizeSuccess(TGAuthorizeResult result);

    void onAuthorizeError(int errorType, String errorCode, String errorMessage);

    void onAuthorizeCancel();
}
