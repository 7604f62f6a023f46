/*
 * Fills the Scaffold's content slot with an empty box painted in the theme's surface colour.
 */
package com.cyratia.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object ContextualTopAppBarPaddedContent {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // Padding comes before background, so the colour covers only the area inside the insets
        // the Scaffold passes in.
        Box(
            modifier = Modifier
                .padding(innerPadding)
                .background(MaterialTheme.colorScheme.surface)
                .fillMaxSize()
        )
    }
}
