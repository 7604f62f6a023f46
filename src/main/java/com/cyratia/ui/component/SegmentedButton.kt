package com.cyratia.ui.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SegmentedButtonColors
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.compose.material3.SegmentedButtonDefaults as M3SegmentedButtonDefaults

/** Colors and shapes for [SegmentedButton], taken from Material 3's segmented button defaults. */
object SegmentedButtonDefaults {
    @Composable
    fun colors(
        activeContainerColor: Color = MaterialTheme.colorScheme.secondaryContainer,
        activeContentColor: Color = MaterialTheme.colorScheme.onSecondaryContainer,
        inactiveContainerColor: Color = MaterialTheme.colorScheme.surface,
        inactiveContentColor: Color = MaterialTheme.colorScheme.onSurface,
    ): SegmentedButtonColors = M3SegmentedButtonDefaults.colors(
        activeContainerColor = activeContainerColor,
        activeContentColor = activeContentColor,
        inactiveContainerColor = inactiveContainerColor,
        inactiveContentColor = inactiveContentColor,
    )

    /** Shape of the segment at [position] in a group of [count]: outer corners rounded only. */
    @Composable
    fun shape(position: Int, count: Int): Shape = M3SegmentedButtonDefaults.itemShape(position, count)
}

/**
 * One toggleable segment. Unlike Material 3's version it needs no segmented-row scope, so each
 * segment can be placed in an ordinary Row.
 */
@Composable
fun SegmentedButton(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape,
    colors: SegmentedButtonColors,
    content: @Composable () -> Unit,
) {
    Surface(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        color = if (checked) colors.activeContainerColor else colors.inactiveContainerColor,
        contentColor = if (checked) colors.activeContentColor else colors.inactiveContentColor,
        border = BorderStroke(1.dp, if (checked) colors.activeBorderColor else colors.inactiveBorderColor),
    ) {
        Box(contentAlignment = Alignment.Center, modifier = Modifier.padding(horizontal = 12.dp)) {
            content()
        }
    }
}
