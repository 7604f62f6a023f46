package com.cyratia.cyratia.features.team.screen

import androidx.compose.runtime.Composable

/**
 * The first item of the schedule list. Its caller passes it nothing to show, so it shows nothing.
 */
@Composable
internal fun TeamSummarySection() {
}
