/*
 * Renders a photo control for a form, and its layout depends on whether a photo URL exists. With
 * no URL it shows one full-width button wired to onClick. With a URL it shows the photo, or a
 * loading spinner, on the left and two stacked outlined buttons on the right: the first calls
 * onClick and the second calls onSecondaryClick. Every button shares the enabled flag, which
 * defaults to false, so callers must pass true to make them clickable.
 */
package com.cyratia.cyratia.base.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.cyratia.cyratia.R
import com.cyratia.ui.theme.Padding

@Composable
fun PhotoFormRow(
    photoUrl: String? = null,
    enabled: Boolean = false,
    isLoading: Boolean = false,
    onSecondaryClick: () -> Unit = {},
    onClick: () -> Unit = {},
) {
    if (photoUrl != null) {
        // IntrinsicSize.Min sizes the row to its children's minimum intrinsic height, so the
        // fillMaxHeight image or spinner box matches the button column's height instead of having
        // no bound.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
        ) {
            // isLoading is read only in this branch, so with a null URL the spinner never appears.
            if (isLoading) {
                // The box, the image and the column each use weight 1f, so they split the width
                // left after the spacer into equal halves.
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f)
                        .clip(RoundedCornerShape(16.dp))
                        .background(colorResource(R.color.medium_light_grey)),
                    contentAlignment = Alignment.TopStart
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .align(Alignment.Center),
                    )
                }
            } else {
                // FillBounds stretches the image to the area in both directions without keeping
                // its aspect ratio, and the grey background shows wherever nothing is drawn.
                AsyncImage(
                    model = photoUrl,
                    contentDescription = "Member photo",
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f)
                        .align(Alignment.CenterVertically)
                        .clip(RoundedCornerShape(16.dp))
                        .background(colorResource(R.color.medium_light_grey)),
                    contentScale = ContentScale.FillBounds,
                )
            }
            Spacer(modifier = Modifier.width(Padding.medium))
            Column(
                modifier = Modifier.weight(1f),
            ) {
                OutlinedButton(
                    onClick = onClick,
                    modifier =
                        Modifier
                            .fillMaxWidth(),
                    enabled = enabled,
                ) { }
                OutlinedButton(
                    onClick = onSecondaryClick,
                    modifier =
                        Modifier
                            .fillMaxWidth(),
                    enabled = enabled,
                ) { }
            }
        }
    } else {
        // Without a photo there is no secondary action, so onSecondaryClick and isLoading are
        // ignored here.
        Button(
            onClick = onClick,
            modifier =
                Modifier
                    .fillMaxWidth(),
            enabled = enabled,
        ) { }
    }
}
