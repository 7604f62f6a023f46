/*
 * Text looked up from a string resource ID once a Context is supplied.
 */
package com.cyratia.core.models

import android.content.Context

data class DisplayResIdText(val resId: Int) : DisplayText {
    override fun getText(context: Context): String {
        return context.getString(resId)
    }
}
