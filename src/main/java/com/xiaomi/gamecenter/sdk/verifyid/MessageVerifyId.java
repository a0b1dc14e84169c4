package com.xiaomi.gamecenter.sdk.verifyid;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The account server's answer to the verify-id query: errcode 200 with a sid for a verified player.
 */
public class MessageVerifyId {

    private final int errcode;

    private final String sid;

    public MessageVerifyId(JSONObject json) throws JSONException {
        errcode = json.getInt("errcode");
        sid = json.optString("sid");
    }

    public int getErrcode() {
        return errcode;
    }

    public boolean isVerified() {
        return errcode == 200;
    }

    public String getSid() {
        return sid;
    }
}
