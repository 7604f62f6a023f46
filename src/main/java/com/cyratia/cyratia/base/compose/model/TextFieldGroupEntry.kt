/*
 * Holds one grouped text field's id, current value and optional error.
 */
package com.cyratia.cyratia.base.compose.model

import androidx.compose.runtime.Stable

@Stable
data class TextFieldGroupEntry(
    val id: Int? = null,
    val value: String = "",
    val error: String? = null
)
