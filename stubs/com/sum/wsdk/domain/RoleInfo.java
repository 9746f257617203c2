// Stand-in for the 5144 channel SDK's role report: the fields are public so tests can read them.
package com.sum.wsdk.domain;

public class RoleInfo {
    public String friendlist, gameRoleBalance, gameRoleGender, gameRolePower, partyId, partyName, partyRoleName,
            partyRoleId, roleName, roleCreateTime, profession, professionId, roleLevel, roleId, serverId,
            serverName, vipLevel;

    public void setFriendlist(String v) { friendlist = v; }
    public void setGameRoleBalance(String v) { gameRoleBalance = v; }
    public void setGameRoleGender(String v) { gameRoleGender = v; }
    public void setGameRolePower(String v) { gameRolePower = v; }
    public void setPartyId(String v) { partyId = v; }
    public void setPartyName(String v) { partyName = v; }
    public void setPartyRoleName(String v) { partyRoleName = v; }
    public void setPartyRoleId(String v) { partyRoleId = v; }
    public void setRoleName(String v) { roleName = v; }
    public void setRoleCreateTime(String v) { roleCreateTime = v; }
    public void setProfession(String v) { profession = v; }
    public void setProfessionId(String v) { professionId = v; }
    public void setRoleLevel(String v) { roleLevel = v; }
    public void setRoleId(String v) { roleId = v; }
    public void setServerId(String v) { serverId = v; }
    public void setServerName(String v) { serverName = v; }
    public void setVipLevel(String v) { vipLevel = v; }
}
