package com.cyratia.core.models

import android.content.Context

/**
 * DisplayText which takes a plurals resource ID and an integer
 * and returns the appropriate quantity string for the device's locale.
 *
 * Example usage:
 * ```android
 * <plurals name="users_seen_message">
 *     <item quantity="one">%1$d user has seen this message</item>
 *     <item quantity="other">%1$d users have seen this message</item>
 * </plurals>
 *
 * ...
 *
 * int count = users.size()
 * val usersSeenDisplayText: DisplayText = DisplayTextPluralRes(R.plurals.users_seen_message, count)
 * ...
 * val viewText = usersSeenDisplayText.getText(context)
 * ```
 * where `viewText` may be "4 users have seen this message"
 */
data class DisplayTextPluralRes(val pluralStringRes: Int, val count: Int) : DisplayText {
    override fun getText(context: Context): String {
        // count is passed twice: first to choose the plural form, then as the argument filling
        // %1$d. In English, count 4 picks "other".
        return context.resources.getQuantityString(pluralStringRes, count, count)
    }
}
