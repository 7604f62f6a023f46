/*
 * Represents UI text as a literal, an empty string or a string resource with format arguments,
 * resolved to a String only during composition through asString.
 */
package com.cyratia.ui.util

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

sealed class UiText {

    data class DynamicString(val value: String) : UiText()

    data class EmptyString(val value: String = "") : UiText()

    /**
     * Not a data class, so two instances compare by identity even when resId and args match; args
     * are spread into stringResource as format arguments.
     */
    class StringResource(
        @StringRes val resId: Int, vararg val args: Any
    ) : UiText()

    @Composable
    fun asString(): String {
        return when (this) {
            is StringResource -> stringResource(id = resId, *args)
            is DynamicString -> value
            is EmptyString -> value
        }
    }

}
