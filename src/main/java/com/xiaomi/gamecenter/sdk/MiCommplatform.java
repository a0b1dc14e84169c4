/*
 * Keeps one shared holder for the app info and reads settings from the manifest's application
 * meta-data; getInstance returns the same instance each time.
 */
package com.xiaomi.gamecenter.sdk;

import android.content.Context;
import android.content.pm.PackageManager;

public class MiCommplatform {

    private static final MiCommplatform INSTANCE = new MiCommplatform();

    /**
     * Null until setMiAppInfo runs; MainActivity sets it at launch, and VerifyStateTask later
     * calls getAppId on it.
     */
    private MiAppInfo miAppInfo;

    public static MiCommplatform getInstance() {
        return INSTANCE;
    }

    public MiAppInfo getMiAppInfo() {
        return miAppInfo;
    }

    public void setMiAppInfo(MiAppInfo miAppInfo) {
        this.miAppInfo = miAppInfo;
    }

    /** A setting from the manifest's application meta-data, null when it is not there. */
    public static String getSetting(Context context, String name) {
        try {
            Object value = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.get(name);
            // String.valueOf turns non-string meta-data values, such as numbers, into text.
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
