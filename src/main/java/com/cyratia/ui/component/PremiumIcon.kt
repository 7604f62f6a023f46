/*
 * Shows a single star icon, sized from ViewSize.PremiumIcon.default and carrying a localized
 * content description so screen readers announce it. The preview renders it alone.
 */
package com.cyratia.ui.component

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.foundation.layout.size
import com.cyratia.ui.R
import com.cyratia.ui.theme.ViewSize

@ThemePreviews
@Composable
fun PremiumIcon_() = PreviewSurface {
    // No arguments are passed, so this shows the default size and tint.
    PremiumIcon()
}

/** Star marking premium content, tinted with the tertiary color. */
@Composable
fun PremiumIcon(modifier: Modifier = Modifier) {
    Icon(
        imageVector = ImageVector.vectorResource(R.drawable.ic_star_rate_fill1_wght400_grad0_opsz24),
        contentDescription = stringResource(R.string.card_content_description_premium_content),
        tint = MaterialTheme.colorScheme.tertiary,
        modifier = modifier.size(ViewSize.PremiumIcon.default),
    )
}
