// Stand-in for the Nimbus ad SDK (shipped renamed as com.valtator; only fragments are in the tree, the rest is not
// served anywhere): the SDK's internal helpers that the in-tree fragments call.
package com.valtator.internal

import android.app.Application
import android.os.Build
import android.util.Log

/** The running application, found the way the platform exposes it. */
public val application: Application
    get() = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application

/** A piece of the SDK that registers itself when installed. */
public interface Component {
    public fun install()
}

public object Components {
    public fun isApi26(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
}

public object Logger {
    public fun log(priority: Int, message: String) {
        Log.println(priority, "Nimbus", message)
    }
}

public object Platform {
    public class AdInfo(public val id: String?, public val isLimitAdTrackingEnabled: Boolean)

    /** No advertising id is read by this stand-in: tracking counts as limited. */
    public val adInfo: AdInfo = AdInfo(null, true)
}
