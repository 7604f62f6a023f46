/*
 * Turns a string resource id into text through the given Android Context.
 */
package com.cyratia.cyratia.core.models

import android.content.Context
import androidx.annotation.StringRes

data class DisplayResIdText(@StringRes val resId: Int) : DisplayText {
    override fun getText(context: Context): String = context.getString(resId)
}
