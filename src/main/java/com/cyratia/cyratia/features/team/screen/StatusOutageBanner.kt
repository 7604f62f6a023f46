package com.cyratia.cyratia.features.team.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.cyratia.cyratia.R
import com.cyratia.incidents.data.IncidentStatusApi
import com.cyratia.ui.component.Banner
import com.cyratia.ui.model.BannerSentiment

/**
 * Shown at the top of the team home while the status page reports an incident affecting the app.
 * Tapping it opens the status page in the browser.
 */
@Composable
internal fun StatusOutageBanner() {
    val context = LocalContext.current
    Banner(
        modifier = Modifier.testTag("status_outage_banner"),
        sentiment = BannerSentiment.Warning,
        title = stringResource(R.string.generic_outage_message),
        onClick = { context.startActivity(IncidentStatusApi.browserIntent) },
    )
}
