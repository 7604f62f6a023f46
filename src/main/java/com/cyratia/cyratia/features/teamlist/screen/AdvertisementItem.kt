/*
 * Composable list item that shows the team list advertisement, using the ad context from the
 * captured TeamList state and the fixed team list ad request.
 */
package com.cyratia.cyratia.features.teamlist.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.cyratia.cyratia.base.compose.component.Advertisement
import com.cyratia.cyratia.core.advertising.request.AdRequest
import com.cyratia.cyratia.features.teamlist.states.TeamListState

internal class AdvertisementItem(
    private val state: TeamListState
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // If adContext is null, the return exits invoke before Advertisement is called, so the
        // item renders nothing.
        Advertisement(
            adContext = (state as TeamListState.TeamList).adContext ?: return,
            adRequest = AdRequest.TeamListAdRequest
        )
    }

}
