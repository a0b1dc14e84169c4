package com.xiaomi.gamecenter.sdk.anti.bean;

/**
 * A player's anti-addiction info: who the player is and whether the account server knows them as
 * verified.
 */
public class UserInfo {

    public final String uid;

    public final String accountType;

    public final String openId;

    public String sid;

    public boolean verified;

    public UserInfo(String uid, String accountType, String openId) {
        this.uid = uid;
        this.accountType = accountType;
        this.openId = openId;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    @Override
    public String toString() {
        return "uid=" + uid + " verified=" + verified + " sid=" + sid;
    }
}
