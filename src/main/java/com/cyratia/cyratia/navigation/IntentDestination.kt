/*
 * Pairs a destination key with an Intent and an optional request code.
 */
package com.cyratia.cyratia.navigation

import android.content.Intent

data class IntentDestination(
    override val key: String,
    val intent: Intent,
    val requestCode: Int? = null
) : Destination()
