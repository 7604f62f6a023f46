/*
 * Holds a single fixed inset of 80dp, the same size as Spacing.spacing10.
 */
package com.cyratia.ui.theme

import androidx.compose.ui.unit.dp

object PaddingCustom {
    val fab = 80.dp
}
