/*
 * Carries a Weixin app id and a URL as two plain string fields with no checks.
 */
package com.fenbetor.signfamily.entity;

public class Weixin {
    private String appId;
    private String url;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
