package com.cyratia.cyratia.features.teamlist.screen

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.cyratia.cyratia.R

/**
 * Composable lambdas of the team list that capture nothing, kept as single instances.
 */
internal object TeamListComposableSingletons {

    /**
     * Leading calendar icon of the upcoming-schedule row.
     */
    val calendarIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_calendar_rounded_outlined_24),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.primary,
        )
    }
}
