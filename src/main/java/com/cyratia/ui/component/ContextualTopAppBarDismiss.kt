package com.cyratia.ui.component

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** The close ("X") icon used as a custom navigation icon of [ContextualTopAppBar]. */
@Composable
fun ContextualTopAppBarDismiss() {
    Icon(imageVector = Icons.Filled.Close, contentDescription = "Close")
}
