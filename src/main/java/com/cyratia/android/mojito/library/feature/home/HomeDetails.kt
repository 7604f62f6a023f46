package com.cyratia.android.mojito.library.feature.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Each label has a RowScope receiver to match the material3 Button content slot; as top-level
 * vals, one lambda instance is shared rather than rebuilt per composition.
 */
internal val callContentPieceButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = "callContentPiece()",
    )
}

internal val callLayoutTabButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = "callLayoutTab()",
    )
}

internal val clearCachesButtonContent: @Composable RowScope.() -> Unit = {
    Text("Clear all repository caches")
}

internal val logNonFatalButtonContent: @Composable RowScope.() -> Unit = {
    Text("Log a non-fatal to Crashlytics")
}

internal val navigateToDetailsButtonContent: @Composable RowScope.() -> Unit = {
    Text("Navigate to details")
}
