/*
 * Puts the team container's anchor content inside a Material3 rich tooltip and launches
 * teamContainerEffect once when the content first enters composition. The effect, the tooltip body
 * and the anchor all share one tooltipState and view model. The tooltip body and the anchor also
 * share the selected nav index, so showing or dismissing the tooltip from code is seen by all of
 * them together.
 */
package com.cyratia.cyratia.features.team.screen

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import com.cyratia.cyratia.analytics.CyraTiaAnalytics
import com.cyratia.cyratia.features.team.state.ContainerState
import com.cyratia.cyratia.features.team.viewmodel.TeamViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Suppress("LongParameterList")
internal class TeamContainerTooltipContent(
    private val containerState: State<ContainerState>,
    private val tooltipState: TooltipState,
    private val analytics: CyraTiaAnalytics,
    private val vm: TeamViewModel,
    private val selectedNavItemIndex: MutableIntState,
    private val snackbarHostState: SnackbarHostState,
) {

    @Suppress("ModifierMissing")
    @Composable
    operator fun invoke() {
        // The key is a constant, so the effect starts once per entry into composition and is not
        // restarted on recomposition. It is cancelled when this content leaves composition.
        LaunchedEffect(key1 = true) {
            teamContainerEffect(
                analytics,
                vm,
                containerState,
                tooltipState,
            )
        }

        // With enableUserInput set to false, long-press and hover do not toggle the tooltip. It
        // only shows or hides when code calls the shared tooltipState.
        TooltipBox(
            positionProvider = TooltipDefaults.rememberRichTooltipPositionProvider(),
            tooltip = {
                TeamContainerTooltip(
                    vm = vm,
                    selectedNavItemIndex = selectedNavItemIndex,
                    tooltipState = tooltipState,
                )
            },
            state = tooltipState,
            enableUserInput = false,
        ) {
            // The anchor is the only part that receives containerState and the snackbar host
            // state.
            TeamContainerTooltipAnchor(
                vm = vm,
                selectedNavItemIndex = selectedNavItemIndex,
                tooltipState = tooltipState,
                containerState = containerState,
                snackbarHostState = snackbarHostState,
            )
        }
    }
}
