/*
 * Lays out a labelled section: a label above caller-supplied content, followed by a divider.
 */
package com.cyratia.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.cyratia.ui.theme.Padding

@Composable
fun ComponentLineItem(
    label: String,
    horizontalPadding: Dp = 0.dp,
    composable: @Composable () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(Padding.small),
        modifier = Modifier
            .padding(horizontal = horizontalPadding, vertical = Padding.medium)
    ) {
        // This padding is added on top of horizontalPadding, so the label sits further in than the
        // content.
        Text(
            label,
            Modifier.padding(horizontal = Padding.medium),
            style = MaterialTheme.typography.titleMedium
        )
        composable()
    }
    // Being outside the Column, the divider is not indented by horizontalPadding and is emitted
    // into the caller's layout.
    Divider()
}
