/*
 * Contract for path handlers: canHandlePath gates selection, then getDestination builds the
 * target.
 */
package com.cyratia.cyratia.base.navigation.weblinks

import android.net.Uri

import com.cyratia.cyratia.navigation.Destination

interface WebLinkPathResolver {
    fun canHandlePath(link: Uri): Boolean

    fun getDestination(link: Uri): Destination
}
