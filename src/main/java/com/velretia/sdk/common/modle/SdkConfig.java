/*
 * Immutable pair of app id and key, built through the nested Builder; EventReporter copies both
 * into every event body it sends.
 */
package com.velretia.sdk.common.modle;

/**
 * The app's credentials for the report server.
 */
public class SdkConfig {
    private final String appId;
    private final String appKey;

    private SdkConfig(Builder builder) {
        appId = builder.appId;
        appKey = builder.appKey;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public static class Builder {
        private String appId;
        private String appKey;

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        /**
         * Neither value is checked, so an unset one stays null, and JSONObject.put then leaves
         * that key out of the event body.
         */
        public SdkConfig build() {
            return new SdkConfig(this);
        }
    }
}
