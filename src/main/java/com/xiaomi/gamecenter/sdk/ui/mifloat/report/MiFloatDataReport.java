/*
 * Each call to reportShow sends one page view, page game_main and event mifloat_show, to the
 * shared data collector.
 */
package com.xiaomi.gamecenter.sdk.ui.mifloat.report;

import com.xiaomi.gamecenter.sdk.statistics.DataCollectFactory;
import com.xiaomi.gamecenter.sdk.statistics.OneTrackEventBean;

public class MiFloatDataReport {

    public static void reportShow() {
        DataCollectFactory.getInstance().trackPV(new OneTrackEventBean.Builder()
                .curpageName("game_main").curpageEventName("mifloat_show").build());
    }
}
