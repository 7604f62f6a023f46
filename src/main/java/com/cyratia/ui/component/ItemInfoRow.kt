/*
 * Draws a full-width row with an optional small label stacked over an optional body text, plus a
 * trailing arrow when an action is supplied. The theme lambda receives the whole row as its
 * content and must invoke it, or nothing is drawn; the default simply invokes it. The same
 * non-null check on action both enables the click and shows the arrow, so the two always agree.
 */
package com.cyratia.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cyratia.ui.modifier.debounceClickable
import com.cyratia.ui.theme.Padding

@Composable
fun ItemInfoRow(
    modifier: Modifier = Modifier,
    label: String? = null,
    body: String? = null,
    action: (() -> Unit)? = null,
    theme: @Composable (@Composable () -> Unit) -> Unit = { it() },
) {
    theme {
        // SpaceBetween pushes the text column to the start and the arrow to the end.
        Row(
            modifier = modifier
                .debounceClickable(
                    enabled = action != null,
                    onClick = { action?.invoke() },
                )
                .fillMaxWidth()
                .padding(vertical = Padding.medium),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Null, empty and whitespace-only strings all skip their Text; with both skipped,
                // the column is empty but the row keeps its vertical padding.
                if (!label.isNullOrBlank()) {
                    Text(
                        text = label,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                if (!body.isNullOrBlank()) {
                    Text(
                        text = body,
                        color = MaterialTheme.colorScheme.onBackground,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }

            if (action != null) {
                // A null contentDescription marks the arrow as decorative for accessibility
                // services.
                Icon(
                    imageVector = Icons.AutoMirrored.Rounded.KeyboardArrowRight,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
    }
}
