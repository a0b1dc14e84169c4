package com.xiaomi.gamecenter.sdk.protocol;

import android.content.Context;
import android.net.Uri;

import com.game.hdcq.xzfc.util.HttpUtil;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

/**
 * Asks the account server (the manifest's mi_account_server) whether the player is verified.
 */
public class MessageRequestNewVerifyId {

    private final Context context;

    private final String params;

    public MessageRequestNewVerifyId(Context context, String session, String appId, long uid,
            String openId, int accountType) {
        this.context = context;
        params = new Uri.Builder().appendQueryParameter("appId", appId)
                .appendQueryParameter("uid", String.valueOf(uid))
                .appendQueryParameter("session", session)
                .appendQueryParameter("openId", openId)
                .appendQueryParameter("accountType", String.valueOf(accountType))
                .build().getEncodedQuery();
    }

    /** The server's JSON answer, null when it could not be had. */
    public String send() {
        return HttpUtil.sendPost(MiCommplatform.getSetting(context, "mi_account_server") + "/verifyid", params);
    }
}
