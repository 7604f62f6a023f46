/*
 * Shows a centered screen that explains why notifications are wanted: an icon, a headline, an
 * illustration, a description, then a primary button and a text button. The class holds two
 * caller-supplied callbacks and keeps no state of its own. The composable `invoke` takes the
 * scaffold's padding, lays out the content and sends each button tap straight to one of the
 * callbacks.
 */
package com.cyratia.cyratia.features.team.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.cyratia.cyratia.R
import com.cyratia.ui.theme.Spacing

/** Body of the notification permission rationale sheet, laid out inside the scaffold's padding. */
internal class TeamContainerNotificationPermissionRationaleSheet(
    private val onContinue: () -> Unit,
    private val onCancel: (Boolean) -> Unit
)
{
    /**
     * Because it is an operator, an instance is called like a composable function, e.g.
     * `sheet(paddingValues)` inside a Scaffold content lambda.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues): Unit {
        // Modifier order matters: the scaffold padding is applied before `fillMaxSize`, so the
        // column fills only the area clear of the bars, and the `spacing1` padding then insets the
        // content further inside that area.
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .padding(Spacing.spacing1),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null `contentDescription` makes the icon decorative, so accessibility services
            // skip it and the title below carries the meaning.
            Icon(
                painter = painterResource(R.drawable.ic_notifications_rounded_fill1_wght400_grad0_opsz48),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.tertiary,
                modifier = Modifier.padding(top = Spacing.spacing4)
            )
            Spacer(Modifier.height(Spacing.spacing3))
            Text(
                text = stringResource(R.string.push_notifications_rationale_title),
                style = MaterialTheme.typography.headlineMedium,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(Spacing.spacing4))
            // `ContentScale.Fit` scales the illustration to fit the space it gets while keeping
            // its aspect ratio, so none of it is cropped.
            Image(
                painter = painterResource(R.drawable.ic_notifications_illustration),
                contentDescription = null,
                contentScale = ContentScale.Fit
            )
            Spacer(Modifier.height(Spacing.spacing6))
            Text(
                text = stringResource(R.string.push_notifications_rationale_description),
                style = MaterialTheme.typography.bodyLarge,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(Spacing.spacing4))
            // The nested column is measured after the texts, so `fillMaxSize` takes only the
            // height left below them, and `Arrangement.Center` places both buttons in the middle
            // of that leftover space.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Button(
                    modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
                    onClick = { onContinue() }
                ) {
                    Text(stringResource(R.string.push_notifications_rationale_button_continue))
                }
                Spacer(Modifier.height(Spacing.spacing2))
                // `onCancel` is always passed true from here; what the flag means is decided by
                // the caller. The error color sets this choice apart from the primary button.
                TextButton(
                    modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
                    onClick = { onCancel(true) },
                ) {
                    Text(
                        text = stringResource(R.string.push_notifications_rationale_button_cancel),
                        color = MaterialTheme.colorScheme.error
                    )
                }
            }
        }
    }
}
