/*
 * Lays out a full-size, centered column with a "Home details" heading and five stacked buttons.
 * Each button passes its click to its own callback parameter. The composable keeps no state, so
 * the caller decides what every button does. Every callback defaults to an empty lambda, so a
 * button left unset does nothing when tapped.
 */
package com.cyratia.android.mojito.library.feature.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Each of these internal RowScope lambdas has the type of a Material3 Button content slot, so any
 * of them can be handed to a Button as its label.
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

@Composable
internal fun HomeDetails(
    modifier: Modifier = Modifier,
    onLoadButtonClick: () -> Unit = {},
    onLoad2ButtonClick: () -> Unit = {},
    onClearButtonClick: () -> Unit = {},
    onCrashlyticsButtonClick: () -> Unit = {},
    onNavigateButtonClick: () -> Unit = {},
) {
    Column(
        modifier = modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Text(text = "Home details")
        // The 20 dp spacer only separates the heading from the buttons. The buttons themselves sit
        // flush against each other, because Arrangement.Center groups the children in the middle
        // without adding space between them.
        Spacer(modifier = Modifier.height(20.dp))
        Button(onClick = onLoadButtonClick) {
            Text(text = "Load")
        }
        Button(onClick = onLoad2ButtonClick) {
            Text(text = "Load2")
        }
        Button(onClick = onClearButtonClick) {
            Text(text = "Clear")
        }
        Button(onClick = onCrashlyticsButtonClick) {
            Text(text = "Crashlytics")
        }
        Button(onClick = onNavigateButtonClick) {
            Text(text = "Navigate")
        }
    }
}
