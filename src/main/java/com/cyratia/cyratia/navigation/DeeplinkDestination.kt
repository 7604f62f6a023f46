/*
 * Destination carrying a deep-link Uri under a key, with an optional request code.
 */
package com.cyratia.cyratia.navigation

import android.net.Uri

@Deprecated("This leads to duplicate destinations")
data class DeeplinkDestination(override val key: String, val link: Uri, val requestCode: Int? = null) : Destination()
