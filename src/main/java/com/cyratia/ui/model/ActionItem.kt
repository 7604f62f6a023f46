/*
 * Holds an icon, its description and an optional type tag for an action entry; the class is
 * deprecated at warning level in favour of ContextualTopAppBar.
 */
package com.cyratia.ui.model

import androidx.compose.ui.graphics.vector.ImageVector

@Deprecated(
    message = "Use ContextualTopAppBar for ALL top app bars. If it doesn't have a feature you need, add it. We don't need so many different top app bar implementations.",
    level = DeprecationLevel.WARNING,
    replaceWith = ReplaceWith("ContextualTopAppBar")
)
data class ActionItem(
    val icon: ImageVector,
    val description: String,
    val type: String? = null
) {
    companion object {
        /**
         * This is the only named value for type; when no type is given it stays null.
         */
        const val TYPE_MENU = "menu"
    }
}
