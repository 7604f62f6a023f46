package com.cyratia.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

import com.cyratia.ui.R
import com.cyratia.ui.theme.Spacing

/**
 * Preview only. Covers metaData and label each as filled, empty string or null, so both the empty
 * and the null case are rendered side by side.
 */
@ThemePreviews
@Composable
fun MediaInformationRow_() = PreviewSurface {
    // SpaceEvenly with fillMaxSize spreads the six variants over the whole surface instead of
    // stacking them at the top.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(Spacing.spacing3),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        MediaInformationRow.Render(
            icon = ImageVector.vectorResource(R.drawable.ic_smart_display_rounded_fill0_wght400_grad0_opsz24),
            metaData = "3 minutes",
            label = "Label",
            showIcon = true,
            iconTint = MaterialTheme.colorScheme.onSurfaceVariant,
            textStyle = MaterialTheme.typography.bodySmall
        )
        // Empty metadata with a filled label.
        MediaInformationRow.Render(
            icon = ImageVector.vectorResource(R.drawable.ic_smart_display_rounded_fill0_wght400_grad0_opsz24),
            metaData = "",
            label = "Label",
            showIcon = true,
            iconTint = MaterialTheme.colorScheme.onSurfaceVariant,
            textStyle = MaterialTheme.typography.bodySmall
        )
        // Empty label with filled metadata.
        MediaInformationRow.Render(
            icon = ImageVector.vectorResource(R.drawable.ic_smart_display_rounded_fill0_wght400_grad0_opsz24),
            metaData = "3 Minutes",
            label = "",
            showIcon = true,
            iconTint = MaterialTheme.colorScheme.onSurfaceVariant,
            textStyle = MaterialTheme.typography.bodySmall
        )
        // Null label, set against the empty label above so both cases are visible.
        MediaInformationRow.Render(
            icon = ImageVector.vectorResource(R.drawable.ic_smart_display_rounded_fill0_wght400_grad0_opsz24),
            metaData = "3 Minutes",
            label = null,
            showIcon = true,
            iconTint = MaterialTheme.colorScheme.onSurfaceVariant,
            textStyle = MaterialTheme.typography.bodySmall
        )
        // Both strings empty.
        MediaInformationRow.Render(
            icon = ImageVector.vectorResource(R.drawable.ic_smart_display_rounded_fill0_wght400_grad0_opsz24),
            metaData = "",
            label = "",
            showIcon = true,
            iconTint = MaterialTheme.colorScheme.onSurfaceVariant,
            textStyle = MaterialTheme.typography.bodySmall
        )
        // Both strings null, the case with no text passed at all.
        MediaInformationRow.Render(
            icon = ImageVector.vectorResource(R.drawable.ic_smart_display_rounded_fill0_wght400_grad0_opsz24),
            metaData = null,
            label = null,
            showIcon = true,
            iconTint = MaterialTheme.colorScheme.onSurfaceVariant,
            textStyle = MaterialTheme.typography.bodySmall
        )
    }
}
