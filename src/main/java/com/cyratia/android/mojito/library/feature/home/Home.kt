/*
 * Draws a full-size, centered column with a "Home" heading and one button whose click goes
 * straight to onButtonClick. It keeps no state, so what the click does is decided entirely by the
 * caller.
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
 * Has a RowScope receiver, which matches the content slot of a Material3 Button, so it can be
 * passed directly as a button's label.
 */
internal val launchHomeDetailsButtonContent: @Composable RowScope.() -> Unit = {
    Text("Launch home details")
}

@Composable
fun Home(
    modifier: Modifier = Modifier,
    onButtonClick:() -> Unit = {},
) {
    Column(
        modifier = modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Text(text = "Home")

        Spacer(modifier = Modifier.height(20.dp))
        Button(
            onClick = onButtonClick
        ) {
            Text(text = "Calendar")
        }
    }
}
