package com.cyratia.ui.component

import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import com.cyratia.ui.modifier.debounceCombinedClickable

/**
 * A composable that represents a list item with a headline, description, leading content, and trailing content.
 *
 * @param modifier The modifier to apply to the list item. Default is [Modifier].
 * @param title Optional title of the list item.
 * @param description Optional description of the list item.
 * @param descriptionMaxLines The maximum number of lines for the description
 * @param leadingContent Optional composable for the leading content of the list item.
 * @param trailingContent Optional composable for the trailing content of the list item.
 * @param onLongClick Callback function to be invoked when the list item is long-clicked. Default is an empty lambda.
 * @param onClick Callback function to be invoked when the list item is clicked.
 */
@Composable
fun BaseListItem(
    modifier: Modifier = Modifier,
    title: String? = null,
    description: String? = null,
    descriptionMaxLines: Int = 1,
    leadingContent: (@Composable () -> Unit)? = null,
    trailingContent: (@Composable () -> Unit)? = null,
    onLongClick: () -> Unit = {},
    onClick: () -> Unit,
) {
    // The supporting slot is always passed as a non-null lambda, even when description is null; in
    // that case it emits nothing rather than removing the slot.
    return BaseListItem(
        modifier = modifier,
        title = title,
        supportingContent = {
            if (description != null) {
                // With the default descriptionMaxLines of 1, a longer description is cut to one
                // line ending in an ellipsis.
                Text(
                    text = description,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = descriptionMaxLines,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        },
        leadingContent = leadingContent,
        trailingContent = trailingContent,
        onClick = onClick,
        onLongClick = onLongClick,
    )
}

/**
 * A composable that represents a list item with a headline, supporting content, leading content, trailing content, and an optional theme.
 *
 * @param modifier The modifier to apply to the list item. Default is [Modifier].
 * @param title Optional title of the list item composable.
 * @param supportingContent Optional composable for the supporting content of the list item.
 * @param leadingContent Optional composable for the leading content of the list item.
 * @param trailingContent Optional composable for the trailing content of the list item.
 * @param theme The theme composable that wraps the list item. Default is [CardTheme].
 * @param onLongClick Callback function to be invoked when the list item is long-clicked. Default is an empty lambda.
 * @param onClick Callback function to be invoked when the list item is clicked.
 */
@Composable
fun BaseListItem(
    modifier: Modifier = Modifier,
    title: String? = null,
    supportingContent: (@Composable () -> Unit)? = null,
    leadingContent: (@Composable () -> Unit)? = null,
    trailingContent: (@Composable () -> Unit)? = null,
    theme: @Composable (@Composable () -> Unit) -> Unit = { CardTheme(it) },
    onLongClick: () -> Unit = {},
    onClick: () -> Unit,
) {
    // The whole ListItem is passed as content to theme, so a theme that never invokes its argument
    // renders nothing.
    theme {
        // Each click callback is wrapped in a lambda that is remembered per callback, so the
        // lambda passed to debounceCombinedClickable keeps the same identity across recompositions
        // and is replaced only when onClick or onLongClick itself changes.
        ListItem(
            headlineContent = {
                if (title != null) {
                    // Unlike the description, no line limit is set, so a long title wraps instead
                    // of being cut at one line.
                    Text(
                        text = title,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.bodyLarge,
                    )
                }
            },
            modifier = modifier.debounceCombinedClickable(
                onClick = remember(onClick) { { onClick() } },
                onLongClick = remember(onLongClick) { { onLongClick() } },
            ),
            supportingContent = supportingContent,
            leadingContent = leadingContent,
            trailingContent = trailingContent,
        )
    }
}
