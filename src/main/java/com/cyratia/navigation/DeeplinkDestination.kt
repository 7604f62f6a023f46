/*
 * Destination that carries a deep link Uri and an optional request code.
 */
package com.cyratia.navigation

import android.net.Uri

data class DeeplinkDestination(
        override val key: String,
        val link: Uri,
        val requestCode: Int? = null
) : Destination()
