/*
 * Draws one fixed-height, tappable team row: an avatar loaded from teamLogoThumbLink, a medium
 * gap, then the team name in the remaining width. Tapping anywhere on the row reports the team's
 * id to the caller.
 */
package com.cyratia.cyratia.base.compose.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import com.cyratia.cyratia.R
import com.cyratia.ui.component.Avatar

@Composable
fun CyraTiaOneTeamListItemRow(
    name: String,
    teamLogoThumbLink: String,
    teamId: String,
    modifier: Modifier = Modifier,
    onClick: (String) -> Unit
) {
    // Modifier order matters: clickable comes before padding, so the tap area spans the full row
    // width, including the horizontal margins.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(height = dimensionResource(R.dimen.margin_huge))
            .clickable {
                // Only teamId is passed back, not the name or logo link, so the caller identifies
                // the tapped team by id alone.
                onClick(teamId)
            }
            .padding(horizontal = dimensionResource(R.dimen.margin_medium)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Avatar(
            size = dimensionResource(R.dimen.margin_x_large),
            imageUrl = teamLogoThumbLink
        )
        Spacer(Modifier.width(dimensionResource(R.dimen.margin_medium)))
        // weight(1f) gives this Box whatever width is left after the avatar and spacer, so the
        // name cannot push past the row edge.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.CenterStart
        ) {
            Text(
                text = name,
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.bodyLarge,
                textAlign = TextAlign.Start
            )
        }
    }
}
