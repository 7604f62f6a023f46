// Stand-in for FullStory's instrumentation (not served here): its log hooks, which pass the call on to
// android.util.Log.
package com.fullstory.instrumentation;

import android.util.Log;

public final class InstrumentInjector {
    private InstrumentInjector() {
    }

    public static int log_d(String tag, String msg) {
        return Log.d(tag, msg);
    }

    public static int log_e(String tag, String msg) {
        return Log.e(tag, msg);
    }
}
