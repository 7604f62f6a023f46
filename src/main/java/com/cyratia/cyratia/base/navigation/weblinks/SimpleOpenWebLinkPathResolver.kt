/*
 * Sends links whose last path segment equals any configured name to the team list.
 */
package com.cyratia.cyratia.base.navigation.weblinks

import android.net.Uri

import com.cyratia.cyratia.base.navigation.teamList
import com.cyratia.cyratia.navigation.Destination

class SimpleOpenWebLinkPathResolver(
    private val lastPathPaths: List<String>
): WebLinkPathResolver {
    override fun canHandlePath(link: Uri): Boolean {
        // An empty list, or a link with no path, matches nothing.
        return lastPathPaths.any { link.lastPathSegment == it }
    }

    override fun getDestination(link: Uri): Destination {
        return teamList()
    }
}
