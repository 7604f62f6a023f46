// Stand-in for comScore's analytics SDK (com.comscore:android-analytics): the served SDK keeps its configuration
// in native Android code, which does not load on the JVM that hosts the app here. Only what the app calls: one
// configuration of publisher clients, start, and hidden events (counted; nothing is sent anywhere).
package com.comscore;

import android.content.Context;

public final class Analytics {
    private static final Configuration configuration = new Configuration();
    private static Context started;
    private static int hiddenEvents;

    public static Configuration getConfiguration() {
        return configuration;
    }

    public static void start(Context context) {
        started = context.getApplicationContext();
    }

    public static void notifyHiddenEvent() {
        if (started != null) hiddenEvents++;
    }
}
