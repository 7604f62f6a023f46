/*
 * Defines two composable lambdas, each drawing a rounded Material icon from a drawable with an
 * accessibility description from string resources.
 */
package com.cyratia.ui.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.cyratia.ui.R

/**
 * Pairs the close drawable with the done string, so accessibility services announce done, not
 * close.
 */
internal val doneCloseIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_close_rounded_fill0_wght400_grad0_opsz24),
        contentDescription = stringResource(R.string.contextual_top_app_bar_done)
    )
}
/**
 * Both resource lookups need a composition, which is why they sit inside the lambda.
 */
internal val moreVertIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(
            id = R.drawable.ic_more_vert_rounded_fill0_wght400_grad0_opsz24
        ),
        contentDescription = stringResource(R.string.contextual_top_app_bar_more)
    )
}
