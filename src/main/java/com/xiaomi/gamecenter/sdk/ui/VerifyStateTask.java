/*
 * Asks the server for the current user's verification state and stores the outcome in MiAntiSDK.
 * It sends MessageRequestNewVerifyId with the activity's session, uid, openId and account type
 * plus the app id. It parses the JSON reply into a MessageVerifyId and builds a UserInfo from the
 * same activity fields. The result is stored only when the user is verified or the server returns
 * code 407.
 */
package com.xiaomi.gamecenter.sdk.ui;

import android.text.TextUtils;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.anti.MiAntiSDK;
import com.xiaomi.gamecenter.sdk.anti.bean.UserInfo;
import com.xiaomi.gamecenter.sdk.log.Logger;
import com.xiaomi.gamecenter.sdk.protocol.MessageRequestNewVerifyId;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.utils.ReporterUtils;
import com.xiaomi.gamecenter.sdk.verifyid.MessageVerifyId;

import org.json.JSONException;
import org.json.JSONObject;

public class VerifyStateTask implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;

    final MiVerifyActivity activity;

    VerifyStateTask(MiVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (PatchProxy.a(new Object[0], this, changeQuickRedirect, false, 1046, new Class[0],
                void.class).a) {
            return;
        }
        MessageVerifyId vid = null;
        // Local codes: -1 for an empty or missing response, -2 for unparsable JSON, -3 when vid is
        // still null. The -3 replaces -1 and -2, because vid stays null in both cases.
        int errCode = 0;
        boolean verifySuccess = false;
        String sid = "";

        // The activity's fields are read when run executes, not when the task is created.
        String json = new MessageRequestNewVerifyId(activity, activity.session, MiCommplatform
                .getInstance().getMiAppInfo().getAppId(), activity.uid, activity.openId,
                activity.accountType)
                .send();
        if (TextUtils.isEmpty(json)) {
            errCode = -1;
        } else {
            try {
                JSONObject jsonObject = new JSONObject(json);
                vid = new MessageVerifyId(jsonObject);
                // When a reply parses, errCode is the server's own code, which replaces the local
                // codes.
                errCode = vid.getErrcode();
                verifySuccess = vid.isVerified();
                sid = vid.getSid();
                Logger.e("verify errcode=====", String.valueOf(errCode));
            } catch (JSONException e) {
                e.printStackTrace();
                errCode = -2;
            }

        }
        if (vid == null) {
            errCode = -3;
        }
        // uid and accountType are stored as strings.
        UserInfo userInfo = new UserInfo(String.valueOf(activity.uid),
                String.valueOf(activity.accountType), activity.openId);
        // sid stays "" when there was no parsable reply.
        userInfo.setSid(sid);
        // A verified reply reports 2027, marks the user as verified, stores the info and binds the
        // package name.
        if (verifySuccess) {
            ReporterUtils.getInstance().report(2027);
            userInfo.setVerified(true);
            MiAntiSDK.setAntiInfo(userInfo);
            MiAntiSDK.bindPackage(activity.getPackageName());
        } else if (errCode == 407) {
            userInfo.setVerified(false);
            MiAntiSDK.setAntiInfo(userInfo);
            MiAntiSDK.bindPackage(activity.getPackageName());
        }
    }
}
