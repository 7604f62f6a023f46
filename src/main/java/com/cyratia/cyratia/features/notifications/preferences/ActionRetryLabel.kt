/*
 * Shows the retry string in the theme's large body style; the RowScope receiver means it can only
 * be called inside a Row-scoped content lambda, such as a material3 button's.
 */
package com.cyratia.cyratia.features.notifications.preferences

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.cyratia.cyratia.R

@Composable
internal fun RowScope.ActionRetryLabel() {
    Text(
        style = MaterialTheme.typography.bodyLarge,
        text = stringResource(id = R.string.action_retry),
    )
}
