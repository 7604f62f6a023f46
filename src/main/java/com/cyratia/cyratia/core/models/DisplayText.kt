/*
 * Defines text that stays unresolved until an Android Context is supplied.
 */
package com.cyratia.cyratia.core.models

import android.content.Context

interface DisplayText {
    fun getText(context: Context): String
}
