/*
 * Turns a string resource into text, filling in one format argument through Context.getString.
 */
package com.cyratia.cyratia.core.models

import android.content.Context
import androidx.annotation.StringRes

data class DisplayResIdWithOneArg(@StringRes val resId: Int, val oneArg: String) : DisplayText {
    override fun getText(context: Context): String = context.getString(resId, oneArg)
}
