/*
 * Plain holder of the four strings a channel login yields; the tests expect both user id and user
 * name to carry the channel account's id, the token its token and the device id its third value.
 */
package com.gartavia.utils;

/**
 * The channel account handed to the game on login.
 */
public class ChannelUserInfo {
    private String channel_userid, channel_username, channel_token, channel_deviceid;

    public String getChannel_userid() { return channel_userid; }
    public void setChannel_userid(String v) { channel_userid = v; }
    public String getChannel_username() { return channel_username; }
    public void setChannel_username(String v) { channel_username = v; }
    public String getChannel_token() { return channel_token; }
    public void setChannel_token(String v) { channel_token = v; }
    public String getChannel_deviceid() { return channel_deviceid; }
    public void setChannel_deviceid(String v) { channel_deviceid = v; }
}
