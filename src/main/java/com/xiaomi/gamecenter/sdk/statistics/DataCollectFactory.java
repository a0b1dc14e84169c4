package com.xiaomi.gamecenter.sdk.statistics;

import com.xiaomi.gamecenter.sdk.log.Logger;

/**
 * Collects the SDK's events. No analytics backend is configured, so each event is written to the
 * log under TAG with its fields.
 */
public class DataCollectFactory {

    public static final String TAG = "DataCollect";

    private static final DataCollectFactory INSTANCE = new DataCollectFactory();

    public static DataCollectFactory getInstance() {
        return INSTANCE;
    }

    public void trackNum(OneTrackNumBean bean) {
        Logger.d(TAG, "trackNum " + bean);
    }

    public void trackPV(OneTrackEventBean bean) {
        Logger.d(TAG, "trackPV " + bean);
    }
}
