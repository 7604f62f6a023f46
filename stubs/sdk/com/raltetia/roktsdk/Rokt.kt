// Stand-in for the Rokt SDK (shipped renamed as com.raltetia; not served anywhere): offers never load; an
// execute call ends at once with an unload reason. Only the members the app calls.
package com.raltetia.roktsdk

import android.app.Activity
import java.lang.ref.WeakReference

object Rokt {
    private var tagId: String? = null

    enum class UnloadReasons { NO_OFFERS, FINISHED, TIMEOUT, NETWORK_ERROR, NO_WIDGET, INIT_FAILED, UNKNOWN_PLACEHOLDER, UNKNOWN }

    interface RoktCallback {
        fun onLoad()
        fun onUnload(reason: UnloadReasons)
        fun onShouldShowLoadingIndicator()
        fun onShouldHideLoadingIndicator()
    }

    @JvmStatic
    fun init(roktTagId: String, appVersion: String, activity: Activity) {
        tagId = roktTagId
    }

    /** There are no offers to show: the callback hears INIT_FAILED before init, else NO_OFFERS. */
    @JvmStatic
    @JvmOverloads
    fun execute(
        viewName: String,
        attributes: Map<String, String>,
        callback: RoktCallback,
        placeholders: Map<String, WeakReference<Widget>>? = null,
    ) {
        callback.onUnload(if (tagId == null) UnloadReasons.INIT_FAILED else UnloadReasons.NO_OFFERS)
    }
}
