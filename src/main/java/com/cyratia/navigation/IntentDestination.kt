/*
 * A Destination that carries an Intent and an optional request code.
 */
package com.cyratia.navigation

import android.content.Intent

data class IntentDestination(
    override val key: String,
    val intent: Intent,
    val requestCode: Int? = null
) : Destination()
