package com.obvotix.jiaxin.splash.data;

/**
 * The newest app version that the server offers.
 */
public class JieTianAppVersionInfo {
    private String versionName;

    private String downloadUrl;

    public String getVersionName() {
        return versionName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
