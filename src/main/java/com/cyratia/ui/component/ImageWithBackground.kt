/*
 * Draws an image on top of a filled shape with the same bounds. An outer Box takes the caller's
 * modifier, which sets its size. Two children fill that Box, and the background is declared first
 * so the image paints over it.
 */
package com.cyratia.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun ImageWithBackground(
    painter: Painter,
    backgroundColor: Color,
    backgroundShape: Shape,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null,
    imagePadding: Dp = 0.dp
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // matchParentSize makes this box follow the outer Box's size without adding to it, so only
        // the caller's modifier decides the bounds.
        Box(
            modifier = Modifier
                .background(backgroundColor, backgroundShape)
                .matchParentSize()
        )
        // Padding wraps matchParentSize, so imagePadding insets the image inside the background;
        // with the default 0.dp the image covers the whole shape.
        Image(
            painter = painter,
            contentDescription = contentDescription,
            modifier = Modifier
                .padding(imagePadding)
                .matchParentSize(),
            alignment = alignment,
            contentScale = contentScale,
            alpha = alpha,
            colorFilter = colorFilter
        )
    }
}
