/*
 * Mutable bean of role and server strings passed to doChannelSubmitGameData; roleLevel is kept as
 * a string such as "7", and the tests expect roleId, roleLevel and serverId to reach both the
 * channel and a later payment order.
 */
package com.gartavia.utils;

/**
 * Role and server data the game submits.
 */
public class JuHeGameData {
    private String roleId, roleName, roleLevel, serverId, serverName;

    public String getRoleId() { return roleId; }
    public void setRoleId(String v) { roleId = v; }
    public String getRoleName() { return roleName; }
    public void setRoleName(String v) { roleName = v; }
    public String getRoleLevel() { return roleLevel; }
    public void setRoleLevel(String v) { roleLevel = v; }
    public String getServerId() { return serverId; }
    public void setServerId(String v) { serverId = v; }
    public String getServerName() { return serverName; }
    public void setServerName(String v) { serverName = v; }
}
