/*
 * Lays out the last game card as an elevated card: a padded column with the date and time, one
 * ScoreLine per team and the location, followed by one full-width row per call to action. The card
 * and each call-to-action row have separate debounced click handlers, each reporting the card's
 * rowId with its own string. Test tags mark the container and every call-to-action row so UI tests
 * can find them.
 */
package com.cyratia.cyratia.base.compose.component.hoyle

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Divider
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import com.cyratia.cyratia.core.extensions.takeIfNotNullOrBlank
import com.cyratia.cyratia.features.team.view.cards.OverviewCardItem
import com.cyratia.ui.modifier.debounceClickable
import com.cyratia.ui.theme.Padding

/**
 * Displays the last game card: date and time, both teams with their scores, the location, and one
 * row per call to action. A tap on the card sends the default action to [gameCardDetails]; a tap on
 * a call to action sends its link to [action]. Both receive the card's rowId first.
 */
@Composable
fun LastGameCardRow(
    card: OverviewCardItem.LastGameCard,
    action: (String, String) -> Unit,
    gameCardDetails: (String, String) -> Unit,
) {
    // A blank defaultAction makes the card tap do nothing.
    val onCardClick: () -> Unit = {
        card.defaultAction.takeIfNotNullOrBlank()?.let { gameCardDetails(card.rowId, it) }
    }
    // The card tap goes through onCardClick, which skips gameCardDetails when defaultAction is
    // null or blank.
    ElevatedCard(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .debounceClickable(onClick = onCardClick)
            .testTag("last_game_card_container"),
    ) {
        Column(modifier = Modifier.fillMaxWidth().padding(Padding.medium)) {
            // Date and time are joined with one space, so an empty time leaves a trailing space
            // rather than dropping it.
            Text(
                text = "${card.eventStartDate} ${card.eventStartTime}",
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.SemiBold),
            )
            // The team's own score is always the first line and the opponent's the second; scores
            // are shown as the strings given, with no formatting.
            ScoreLine(name = card.teamName, score = card.scoreFor)
            ScoreLine(name = card.opponentName, score = card.scoreAgainst)
            Text(
                text = card.locationName,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodyMedium,
            )
        }

        // These rows sit outside the padded column, so they span the full card width; a divider
        // precedes each one, including the first, and a card with no actions shows no dividers.
        card.actions.forEach { cta ->
            Divider()
            // Padding comes after the clickable in the modifier chain, so the padded area is part
            // of the tap target; every row shares one test tag, so tests find them as a list.
            Text(
                text = cta.title.uppercase(),
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("last_game_card_cta_button")
                    .debounceClickable(onClick = { action(card.rowId, cta.link) })
                    .padding(Padding.medium),
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.SemiBold,
                ),
            )
        }
    }
}

@Composable
private fun ScoreLine(name: String, score: String) {
    // The name takes the remaining width with weight 1f and ellipsizes, so a long team name never
    // pushes the score off the right edge.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = name,
            modifier = Modifier.weight(1f),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.bodyLarge,
        )
        Text(
            text = score,
            style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold),
        )
    }
}
