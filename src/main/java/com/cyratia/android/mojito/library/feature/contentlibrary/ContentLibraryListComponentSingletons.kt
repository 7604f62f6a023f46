/*
 * Holds one shared lazy-list item spacer as a stored lambda, so every caller reuses a single
 * instance.
 */
package com.cyratia.android.mojito.library.feature.contentlibrary

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cyratia.ui.theme.Spacing

/**
 * ContentLibraryListComponent component singleton.
 */
internal object ContentLibraryListComponentSingletons {
    /**
     * Draws an empty Spacer of height Spacing.spacing2 and needs a LazyItemScope receiver.
     */
    val itemSpacer: @Composable LazyItemScope.() -> Unit =
        {
            Spacer(Modifier.height(Spacing.spacing2))
        }
}
