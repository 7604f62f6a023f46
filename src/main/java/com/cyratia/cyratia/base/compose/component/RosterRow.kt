/*
 * Draws one roster entry as a clickable row of fixed height. An avatar is built from the item's
 * icon URL and placeholder initials. Beside it, a column shows the primary text above the
 * secondary text, which uses the bodyMedium style. A tap anywhere in the row hands the same item
 * back through onClick.
 */
package com.cyratia.cyratia.base.compose.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cyratia.cyratia.features.team.model.RosterItem
import com.cyratia.ui.component.Avatar

@Composable
fun RosterRow(
    item: RosterItem,
    onClick: (RosterItem) -> Unit,
) {
    // Clickable comes before padding, so the whole 72dp row, padding included, responds to taps.
    // 72dp minus 16dp top and 8dp bottom padding leaves 48dp for content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(72.dp)
            .clickable { onClick(item) }
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Avatar(
            imageUrl = item.iconUrl,
            initials = item.placeholderInitials,
        )

        // Sets a 16dp horizontal gap between the avatar and the text column.
        Spacer(modifier = Modifier.width(16.dp))

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = item.primaryText,
            )

            // Adds a small 2dp vertical gap between the two text lines.
            Spacer(modifier = Modifier.height(2.dp))

            Text(
                text = item.secondaryText,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}
