/*
 * Sends any link whose first path segment is "mobile" to the team list and ignores the rest of the
 * link.
 */
package com.cyratia.cyratia.base.navigation.weblinks

import android.net.Uri

import com.cyratia.cyratia.base.navigation.teamList
import com.cyratia.cyratia.navigation.Destination

class MobileWebLinkPathResolver: WebLinkPathResolver {
    companion object {
        private const val MOBILE_PATH = "mobile"
    }
    override fun canHandlePath(link: Uri): Boolean {
        // A link with no path segments yields null here and is not claimed.
        return link.pathSegments.firstOrNull() == MOBILE_PATH
    }

    override fun getDestination(link: Uri): Destination {
        return teamList()
    }
}
