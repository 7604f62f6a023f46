/*
 * Renders the body of an empty-state card: a title, a body text and a retry button that calls
 * onRetry. The content sits in its own padded Column, stacked from the top and aligned to the
 * start, with fixed spacers between items. The button's End alignment applies within that inner
 * Column, not the caller's.
 */
package com.cyratia.cyratia.features.team.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.cyratia.cyratia.R
import com.cyratia.ui.theme.Padding

/**
 * The ColumnScope receiver means this can only be called from inside a Column's content.
 */
@Composable
internal fun ColumnScope.EmptyHomeCardRowContent(onRetry: () -> Unit) {
    Column(
        modifier = Modifier.padding(Padding.medium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The testTag strings give UI tests fixed handles on the title, body and button.
        Text(
            text = stringResource(id = R.string.hoyle_empty_title),
            modifier = Modifier.testTag("empty_hoyle_card_row_title"),
            style = MaterialTheme.typography.titleMedium
        )
        Spacer(modifier = Modifier.height(Padding.smallMedium))
        Text(
            text = stringResource(id = R.string.hoyle_empty_content),
            modifier = Modifier.testTag("empty_hoyle_card_row_body"),
            style = MaterialTheme.typography.bodyMedium
        )
        Spacer(modifier = Modifier.height(Padding.smallMedium))
        // Aligned to the End of the inner Column, so the button sits apart from the start-aligned
        // texts.
        Button(
            onClick = { onRetry() },
            modifier = Modifier
                .align(Alignment.End)
                .testTag("empty_hoyle_card_row_retry_button"),
            content = { Text(text = stringResource(id = R.string.retry)) }
        )
    }
}
