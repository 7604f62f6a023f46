@file:JvmName("MediaInformationRowKt")

package com.cyratia.ui.component

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.SportsHockey
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.cyratia.ui.theme.AppTheme

@Composable
@ThemePreview
private fun Preview() {
    AppTheme {
        Surface {
            // Only duration is set, so the text reads "2:13" with no bullet and no premium icon.
            MediaInformationRow.Render(
                mediaTypeIcon = Icons.Outlined.SportsHockey,
                duration = "2:13",
            )
        }
    }
}
