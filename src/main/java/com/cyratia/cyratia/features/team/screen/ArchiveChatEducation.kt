/*
 * Shows the archive-chat tooltip and marks that education acknowledged in the view model.
 */
package com.cyratia.cyratia.features.team.screen

import androidx.compose.material3.TooltipState
import com.cyratia.cyratia.features.team.viewmodel.TeamMessagesViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.archiveChatEducation(
    vm: TeamMessagesViewModel,
    tooltipState: TooltipState
) {
    // launch returns at once, so the acknowledgement runs without waiting for the tooltip.
    launch {
        showTooltip(tooltipState = tooltipState)
    }
    vm.setArchiveChatUserEducationAcknowledged()
}
