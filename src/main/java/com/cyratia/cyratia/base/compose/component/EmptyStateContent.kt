/*
 * Renders a centered, vertically spaced column for an empty screen: a top spacer, then an optional
 * icon, title, description and action label, each drawn only when its argument is non-null. Every
 * visible part uses the onSurfaceVariant color except the action, which uses the primary color so
 * it reads as clickable.
 */
package com.cyratia.cyratia.base.compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import com.cyratia.cyratia.base.compose.theme.headerTextStyle
import com.cyratia.ui.modifier.debounceClickable
import com.cyratia.ui.theme.Padding

@Composable
fun EmptyStateContent(
    icon: Painter?,
    title: String?,
    description: String?,
    actionText: String? = null,
    onActionClick: (() -> Unit)? = null,
) {
    // spacedBy puts Padding.medium between every emitted child, including after the leading
    // spacer, so the first visible item sits Padding.large plus Padding.medium below the top.
    Column(
        verticalArrangement = Arrangement.spacedBy(Padding.medium),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(
            modifier = Modifier.height(Padding.large)
        )
        icon?.let {
            Icon(
                painter = it,
                contentDescription = "Empty state icon",
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
        // The test tags on the title, description and action let UI tests find each piece by tag.
        title?.let {
            Text(
                text = it,
                modifier = Modifier
                    .padding(horizontal = Padding.medium)
                    .testTag("empty_state_content_title"),
                textAlign = TextAlign.Center,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = headerTextStyle()
            )
        }
        // The description gets wider horizontal padding than the title (large rather than medium),
        // so its wrapped lines stay narrower than the title's.
        description?.let {
            Text(
                text = it,
                modifier = Modifier
                    .padding(horizontal = Padding.large)
                    .testTag("empty_state_content_description"),
                textAlign = TextAlign.Center,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
        // The action shows whenever actionText is non-null, even when onActionClick is null; the
        // safe call then makes a tap do nothing.
        actionText?.let {
            Text(
                text = it,
                modifier = Modifier
                    .debounceClickable {
                        onActionClick?.invoke()
                    }
                    .testTag("empty_state_content_action"),
                style = MaterialTheme.typography.labelLarge.copy(
                    color = MaterialTheme.colorScheme.primary
                ),
                textAlign = TextAlign.Center,
            )
        }
    }
}
