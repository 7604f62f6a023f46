/*
 * Shows a string on at most two lines and cuts off any overflow with an ellipsis.
 */
package com.cyratia.cyratia.features.invoicing.screen

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

@Composable
internal fun MemberOverviewEllipsisText(
    s: String,
) {
    Text(
        text = s,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
    )
}
