/*
 * Draws a full-width header row for a form section, with the title at the start and, only when
 * showAction is true, a button at the end that calls onAction when tapped.
 */
package com.cyratia.cyratia.base.compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.cyratia.ui.theme.Padding

@Composable
fun FormSectionHeader(
    title: String,
    showAction: Boolean = false,
    onAction: () -> Unit = {}
) {
    // SpaceBetween pushes the title and the optional button to opposite ends; with showAction
    // false the title sits alone at the start.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            style = MaterialTheme.typography.titleMedium
        )
        if (showAction) {
            // SpaceBetween adds no gap once the row is full, so this spacer keeps Padding.medium
            // between a long title and the button.
            Spacer(Modifier.width(Padding.medium))
            IconButton(
                onClick = onAction,
            ) {
            }
        }
    }
}
