/*
 * Counter record built via its Builder; DataCollectFactory.trackNum logs its toString.
 */
package com.xiaomi.gamecenter.sdk.statistics;

/**
 * A counted event: its number and, where given, its type.
 */
public class OneTrackNumBean {

    /**
     * Stays 0, and eventType stays null, unless the Builder sets them; VerifyResultHandler never
     * sets eventType, so it prints as null.
     */
    int num;

    String eventType;

    @Override
    public String toString() {
        return "num=" + num + " eventType=" + eventType;
    }

    public static class Builder {

        private final OneTrackNumBean bean = new OneTrackNumBean();

        public Builder num(int num) {
            bean.num = num;
            return this;
        }

        public Builder eventType(String eventType) {
            bean.eventType = eventType;
            return this;
        }

        public OneTrackNumBean build() {
            return bean;
        }
    }
}
