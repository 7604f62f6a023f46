package com.cyratia.cyratia.features.team.screen

import androidx.annotation.StringRes
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow

/**
 * Icon button of the roster app bar; the string resource is the icon's content description.
 */
@Composable
internal fun NavIconButton(
    imageVector: ImageVector,
    @StringRes descriptionRes: Int,
    onClick: () -> Unit,
) {
    IconButton(onClick = onClick) {
        Icon(imageVector = imageVector, contentDescription = stringResource(descriptionRes))
    }
}

/**
 * Single-line app bar title, cut with an ellipsis when it does not fit.
 */
@Composable
internal fun AppBarText(title: String) {
    Text(
        text = title,
        style = MaterialTheme.typography.titleLarge,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}
