package com.cyratia.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.cyratia.ui.theme.AppTheme
import com.cyratia.ui.theme.Spacing

/**
 * List section header for major grouping in a scrollable list of content. It can contain an optional action button.
 *
 * @param modifier the modifier
 * @param text list section text
 * @param action optional link (action) text
 * @param onAction optional action link callback
 */
@Composable
fun ListSectionHeader(
    modifier: Modifier = Modifier,
    text: String? = null,
    action: String? = null,
    onAction: () -> Unit = {}
) {
    // The caller's modifier comes first in the chain, so a background it sets also covers the
    // padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = Spacing.spacing2, end = Spacing.spacing1),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1 gives the title all width the button leaves, pushing any button to the end.
        // Null text shows as an empty string, so the row keeps its layout.
        Text(
            modifier = Modifier.weight(1f),
            text = text ?: "",
            style = MaterialTheme.typography.titleMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        // The button is composed only when action is non-null. Otherwise onAction is never
        // invoked.
        action?.let {
            TextButton(
                onClick = onAction
            ) {
                Text(
                    text = it,
                    style = MaterialTheme.typography.labelLarge
                )
            }
        }
    }
}

@Composable
@Preview("Widget: ListSectionHeader")
fun ListSectionHeaderPreview() {
    AppTheme {
        // With action null, this preview shows only the title.
        ListSectionHeader(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.surface),
            text = "Section Name",
            action = null,
            onAction = {},
        )
    }
}
