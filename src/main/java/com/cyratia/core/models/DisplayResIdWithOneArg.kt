package com.cyratia.core.models

import android.content.Context

/**
 * DisplayText which takes a resource ID and performs a variable substitution
 *
 * Example usage:
 * ```android
 * val userDisplayText: DisplayText = DisplayResIdWithOneArg(R.string.greeting, user.getName())
 * ...
 * val greeting = userDisplayText.getText(context)
 * ```
 * where `greeting` may be "Hello, Han Solo!"
 */
data class DisplayResIdWithOneArg(val resId: Int, val oneArg: String) : DisplayText {
    override fun getText(context: Context): String {
        // oneArg fills the resource's first format slot; a string with no slot comes back
        // unchanged, ignoring oneArg.
        return context.getString(resId, oneArg)
    }
}
