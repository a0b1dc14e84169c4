/*
 * Event record filled through its Builder and printed as one line by toString, which
 * DataCollectFactory.trackPV logs.
 */
package com.xiaomi.gamecenter.sdk.statistics;

/**
 * A page event: the page, the event's name and its id.
 */
public class OneTrackEventBean {

    /**
     * Package-private fields, set through the Builder and read by toString.
     */
    String curpageName;

    String curpageEventName;

    String curpageEventId;

    @Override
    public String toString() {
        return "page=" + curpageName + " event=" + curpageEventName + " id=" + curpageEventId;
    }

    /**
     * Each Builder owns one bean and build returns that same object, so setter calls after build
     * still change a bean already handed out.
     */
    public static class Builder {

        private final OneTrackEventBean bean = new OneTrackEventBean();

        public Builder curpageName(String name) {
            bean.curpageName = name;
            return this;
        }

        public Builder curpageEventName(String name) {
            bean.curpageEventName = name;
            return this;
        }

        public Builder curpageEventId(String id) {
            bean.curpageEventId = id;
            return this;
        }

        public OneTrackEventBean build() {
            return bean;
        }
    }
}
