/*
 * Composable RowScope content that shows the localized computer_setup_error_cta text and never
 * uses the scope parameter.
 */
package com.cyratia.cyratia.features.roster.computersetup

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.cyratia.cyratia.R

val computerSetupErrorCta: @Composable (RowScope) -> Unit = {
    Text(
        text = stringResource(R.string.computer_setup_error_cta),
    )
}
