/*
 * Catch-all resolver. It accepts every link and wraps it in a view-intent destination together
 * with its string form.
 */
package com.cyratia.cyratia.base.navigation.weblinks

import android.content.Intent
import android.net.Uri

import com.cyratia.cyratia.navigation.IntentDestination

class DefaultWebLinkPathResolver : WebLinkPathResolver {

    override fun canHandlePath(link: Uri): Boolean {
        return true
    }

    override fun getDestination(link: Uri): IntentDestination {
        val deepLink = link.toString()
        // ACTION_VIEW lets the system hand the link to an app that can display it.
        val deepLinkIntent = Intent(Intent.ACTION_VIEW, link)
        return IntentDestination(deepLink, deepLinkIntent)
    }
}
