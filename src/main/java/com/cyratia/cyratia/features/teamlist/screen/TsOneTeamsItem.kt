/*
 * Lazy list item that delegates its whole rendering to TeamList.TSOneTeamsSection. It passes on
 * the held context, the team data narrowed to its HasCyraTiaOneTeams variant, and the analytics
 * instance.
 */
package com.cyratia.cyratia.features.teamlist.screen

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.cyratia.cyratia.analytics.CyraTiaAnalytics
import com.cyratia.cyratia.core.data.repository.UserRepository

/**
 * Only build this for `HasCyraTiaOneTeams` data. The cast below throws for any other
 * `CyraTiaOneTeamData` variant.
 */
internal class TsOneTeamsItem(
    private val context: Context,
    private val tsOneData: UserRepository.CyraTiaOneTeamData,
    private val cyraTiaAnalytics: CyraTiaAnalytics
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        TeamList.TSOneTeamsSection(
            context = context,
            tsOneData = tsOneData as UserRepository.CyraTiaOneTeamData.HasCyraTiaOneTeams,
            cyraTiaAnalytics = cyraTiaAnalytics
        )
    }

}
