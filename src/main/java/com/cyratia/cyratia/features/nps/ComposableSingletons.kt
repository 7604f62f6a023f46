package com.cyratia.cyratia.features.nps

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.cyratia.cyratia.R

/**
 * Composable lambdas shared by the NPS survey bottom sheet.
 */
internal object ComposableSingletons {

    /**
     * Held as object-level vals, so every caller shares one lambda instance rather than building a
     * new one. Both icons take their tint from the current theme's onSurface color.
     */
    internal object NpsSurveyBottomSheetDialogKt {

        /**
         * Back arrow icon.
         */
        internal val `lambda-1`: @Composable (() -> Unit) = {
            Icon(
                painter = painterResource(R.drawable.ic_arrow_back_black_24dp),
                contentDescription = stringResource(R.string.top_app_bar_back),
                tint = MaterialTheme.colorScheme.onSurface,
            )
        }

        /**
         * Close icon.
         */
        internal val `lambda-2`: @Composable (() -> Unit) = {
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = stringResource(R.string.global_close),
                tint = MaterialTheme.colorScheme.onSurface,
            )
        }
    }
}
