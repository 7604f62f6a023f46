package com.cyratia.cyratia.features.invoicing.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource

import com.cyratia.cyratia.R
import com.cyratia.ui.theme.Padding

/**
 * The three amounts arrive as ready-made strings and are shown as they are. Only the open and paid
 * counts are formatted here.
 */
@Composable
private fun MemberOverviewHeader(
    progress: Float,
    openCount: Int,
    paidCount: Int,
    openValue: String,
    paidValue: String,
    totalValue: String,
    color: Color? = null,
) {
    // UI tests find the whole header by this tag, so keep it stable.
    Column(modifier = Modifier
        .fillMaxWidth()
        .testTag("invoicing_member_overview_header")) {
        // The progress is passed as a lambda, so the bar reads it when it draws rather than when
        // this function is called. It is a fraction, where 0 means empty and 1 means full.
        LinearProgressIndicator(progress = { progress },
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Start),
            color = color ?: ProgressIndicatorDefaults.linearColor)
        Spacer(Modifier.height(Padding.Medium))
        Row(modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Padding.Large),
            verticalAlignment = Alignment.Top) {
            Column(verticalArrangement = Arrangement.spacedBy(Padding.Small),
                horizontalAlignment = Alignment.Start) {
                // The count fills the format argument of the string resource.
                Text(text = stringResource(R.string.invoice_open_count_string, openCount),
                    style = MaterialTheme.typography.bodySmall)
                Text(text = openValue,
                    style = MaterialTheme.typography.bodyLarge)
            }
            Column(verticalArrangement = Arrangement.spacedBy(Padding.Small),
                horizontalAlignment = Alignment.Start) {
                Text(text = stringResource(R.string.invoice_paid_count_string, paidCount),
                    style = MaterialTheme.typography.bodySmall)
                Text(text = paidValue,
                    style = MaterialTheme.typography.bodyLarge)
            }
            Column(verticalArrangement = Arrangement.spacedBy(Padding.Small),
                horizontalAlignment = Alignment.Start) {
                Text(text = stringResource(R.string.invoice_total_label_caps_string),
                    style = MaterialTheme.typography.bodySmall)
                Text(text = totalValue,
                    style = MaterialTheme.typography.bodyLarge)
            }
        }
    }
}
