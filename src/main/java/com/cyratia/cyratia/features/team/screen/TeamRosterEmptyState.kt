/*
 * Draws a centred column with a bold title, a 48 dp team icon, a description, a divider and a
 * prompt, ending in a tappable link that opens the setupRosterOnComputer destination with modal
 * animations. A second divider follows the column. All visible text comes from string resources
 * and spacing from the shared Padding values.
 */
package com.cyratia.cyratia.features.team.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.navigation.setupRosterOnComputer
import com.cyratia.cyratia.navigation.NavigationAnimations
import com.cyratia.cyratia.navigation.Router
import com.cyratia.ui.theme.Padding

/**
 * Keeps the Router that the link's click handler uses to navigate.
 */
internal class TeamRosterEmptyState(
    private val router: Router
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Padding is only horizontal, so vertical spacing comes from the Spacers inside, and every
        // child is centred horizontally.
        Column(
            modifier = Modifier.padding(start = Padding.medium, end = Padding.medium),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(Padding.large))
            Text(
                stringResource(R.string.member_list_small_team_title),
                style = MaterialTheme.typography.headlineMedium,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(Padding.medium))
            // The content description is a fixed English string rather than a string resource.
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_groups_rounded_outlined_48),
                contentDescription = "Team icon",
                modifier = Modifier.size(48.dp),
                tint = MaterialTheme.colorScheme.tertiary
            )
            // Centred text alignment applies when the description wraps, and the padding on every
            // side also spaces it from the icon and the divider.
            Text(
                stringResource(R.string.member_list_small_team_description),
                style = MaterialTheme.typography.bodyLarge,
                modifier = Modifier.padding(Padding.medium),
                textAlign = TextAlign.Center
            )
            // Inside the column, this divider is inset by the column's horizontal padding.
            Divider()
            Spacer(modifier = Modifier.height(Padding.medium))
            Text(
                stringResource(R.string.member_list_small_team_switch_to_computer_description),
                style = MaterialTheme.typography.labelLarge,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(Padding.small))
            // Modifier order matters here: clip before clickable keeps the ripple inside the
            // rounded shape, and padding after clickable puts the small padding inside the
            // tappable area.
            Text(
                text = stringResource(R.string.member_list_small_team_switch_to_computer_cta),
                style = MaterialTheme.typography.labelLarge.copy(color = MaterialTheme.colorScheme.primary),
                modifier = Modifier
                    .clip(RoundedCornerShape(16.dp))
                    .clickable(onClick = {
                        router.navigateTo(
                            destination = setupRosterOnComputer(),
                            animations = NavigationAnimations.modalAnimations
                        )
                    })
                    .padding(Padding.small)
            )
            Spacer(modifier = Modifier.height(Padding.medium))
        }
        // Placed after the column, this divider is not inset by the column's horizontal padding.
        Divider()
    }

}
