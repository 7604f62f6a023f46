/*
 * Renders a full-screen upsell layout: a fixed-height header image with an optional close button,
 * a title and subtitle, a scrollable list of feature rows followed by caller-supplied content,
 * then a primary button and an optional secondary text button. The middle column takes the
 * leftover height, so only the rows and the extra content scroll while the header and buttons stay
 * put. Each InvoicingUpsellRowModel becomes one UpsellRow. The only state kept is the scroll
 * position.
 */
package com.cyratia.cyratia.base.compose.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.invoicing.models.InvoicingUpsellRowModel
import com.cyratia.ui.theme.Padding

/**
 * Fixed height of the header box; Padding.tiny is applied inside it, so the image area is slightly
 * smaller.
 */
private val UPSELL_ICON_HEIGHT = 180.dp

/**
 * Because onSecondaryAction is the last parameter, a trailing lambda written after an UpSell call
 * binds to it, not to content.
 */
@Composable
fun UpSell(
    title: String,
    subtitle: String,
    headerImage: Int,
    upsellRows: List<InvoicingUpsellRowModel>,
    onClose: (() -> Unit)? = null,
    actionPrimary: String,
    onPrimaryAction: () -> Unit,
    content: @Composable () -> Unit = {},
    actionSecondary: String? = null,
    onSecondaryAction: () -> Unit = {}
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The image and the close button share this box, so the button overlays the image's
        // top-end corner.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(UPSELL_ICON_HEIGHT)
                .padding(Padding.tiny),
            contentAlignment = Alignment.TopStart
        ) {
            Image(
                painter = painterResource(headerImage),
                contentDescription = "header image",
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center),
                contentScale = ContentScale.FillWidth
            )
            // No close button is drawn when onClose is null, which is the default.
            onClose?.let {
                IconButton(
                    onClick = { it() }, modifier = Modifier
                        .align(Alignment.TopEnd)
                ) {
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = stringResource(id = R.string.close),
                        tint = MaterialTheme.colorScheme.onSurface
                    )
                }
            }
        }

        Spacer(modifier = Modifier.height(Padding.tiny))

        Text(
            text = title, modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Padding.medium)
                .align(Alignment.CenterHorizontally),
            style = MaterialTheme.typography.headlineMedium
        )

        Spacer(modifier = Modifier.height(Padding.small))

        Text(
            text = subtitle,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Padding.medium)
                .align(Alignment.CenterHorizontally),
            style = MaterialTheme.typography.bodyMedium
        )

        // weight(1f) gives this column whatever height is left after the header, texts and
        // buttons. This relies on the outer column filling the screen, and it keeps the buttons
        // pinned below the scrolling area.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            // The premium label is set only for rows whose isPremium flag is true; other rows get
            // null.
            upsellRows.forEach { data ->
                UpsellRow(
                    title = data.title,
                    subtitle = data.description,
                    label = if (data.isPremium) stringResource(id = R.string.premium) else null,
                    imageResId = data.icon
                )
            }

            Spacer(modifier = Modifier.height(Padding.medium))

            // Extra content from the caller is placed after the rows, inside the same scroll area.
            content()
        }

        Button(
            onClick = { onPrimaryAction() },
            modifier = Modifier.align(Alignment.CenterHorizontally)
        ) {
            Text(text = actionPrimary, style = MaterialTheme.typography.labelLarge)
        }

        // The spacer and the secondary button appear only when actionSecondary is non-null;
        // otherwise onSecondaryAction is never used.
        actionSecondary?.let {
            Spacer(modifier = Modifier.height(Padding.medium))

            TextButton(
                onClick = { onSecondaryAction() },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Padding.medium)
            ) {
                Text(text = actionSecondary, style = MaterialTheme.typography.labelLarge)
            }
        }

        // Bottom margin, kept whether or not the secondary button is shown.
        Spacer(modifier = Modifier.height(Padding.medium))
    }
}
