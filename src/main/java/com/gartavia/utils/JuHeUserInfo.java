/*
 * Eagerly created process-wide singleton that exposes a channel user id read-only.
 */
package com.gartavia.utils;

public class JuHeUserInfo {
    private static final JuHeUserInfo instance = new JuHeUserInfo();
    private String channel_userid;

    public static JuHeUserInfo getInstance() {
        return instance;
    }

    public String getChannel_userid() {
        return channel_userid;
    }
}
