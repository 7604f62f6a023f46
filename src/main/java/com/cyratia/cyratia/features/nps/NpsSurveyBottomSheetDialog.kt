package com.cyratia.cyratia.features.nps

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cyratia.ui.theme.Spacing

/**
 * Shared frame for the NPS sheet: a header with an optional back button and a close button, with
 * the caller's content below, kept clear of the navigation bar and keyboard.
 */
@Composable
internal fun NpsSheetFrame(
    onBackClick: () -> Unit,
    onCloseClick: () -> Unit,
    showBackButton: Boolean,
    content: @Composable () -> Unit
) {
    // Inset padding applied here is consumed for descendants, so the matching inset modifiers on
    // the content Box add no second gap.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .imePadding()
            .padding(bottom = Spacing.spacing6)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (showBackButton) {
                IconButton(
                    onClick = onBackClick,
                    modifier = Modifier.size(NpsBottomSheetDimens.iconButtonSize)
                ) {
                    Icon(
                        imageVector = Icons.Filled.ArrowBack,
                        contentDescription = "Back"
                    )
                }
            } else {
                // Same-size placeholder keeps SpaceBetween pinning the close button to the right
                // edge and the header height unchanged when the back button is hidden.
                Spacer(Modifier.size(NpsBottomSheetDimens.iconButtonSize))
            }
            IconButton(
                onClick = onCloseClick,
                modifier = Modifier.size(NpsBottomSheetDimens.iconButtonSize)
            ) {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = "Close"
                )
            }
        }

        // Content region
        Box(
            modifier = Modifier
                .padding(
                    start = NpsBottomSheetDimens.spacerLarge,
                    end = NpsBottomSheetDimens.spacerLarge,
                    top = NpsBottomSheetDimens.spacerMedium
                )
                .fillMaxWidth()
                .imePadding()
                .navigationBarsPadding(),    // ✅ keep content above system/gesture nav
            contentAlignment = Alignment.TopStart
        ) {
            // Content starts at the top-left of a full-width area inside the horizontal and top
            // spacing.
            content()
        }
    }
}
