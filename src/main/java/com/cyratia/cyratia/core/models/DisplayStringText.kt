/*
 * Fixed DisplayText: getText returns the string as is, ignoring Context.
 */
package com.cyratia.cyratia.core.models

import android.content.Context

data class DisplayStringText(val string: String) : DisplayText {
    override fun getText(context: Context): String {
        return string
    }
}
