package com.cyratia.android.mojito.library.feature.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The RowScope receiver matches the Button content slot type, so no wrapper is needed.
 */
internal val launchHomeDetailsButtonContent: @Composable RowScope.() -> Unit = {
    Text("Launch home details")
}
