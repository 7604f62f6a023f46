/*
 * Wraps Material 3's SegmentedButton with theme colors, a shape chosen by the segment's place in
 * its row and fixed sizing, and puts a check icon before the caller's label while checked. No
 * selection state is held here: checked comes in from the caller and each tap is only reported
 * through onCheckedChange, so the caller must pass the new value back for the checkmark to appear.
 */
package com.cyratia.ui.component

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.cyratia.ui.theme.Padding
import com.cyratia.ui.theme.ViewSize

@Composable
fun CustomSegmentedButton(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    enabled: Boolean,
    position: Int,
    count: Int,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit
) {

    // Checked segments use the primary container with primary content, unchecked ones the surface
    // variant with onSurface; disabled colors keep the library defaults.
    val colors = SegmentedButtonDefaults.colors(
        activeContainerColor = MaterialTheme.colorScheme.primaryContainer,
        activeContentColor = MaterialTheme.colorScheme.primary,
        inactiveContainerColor = MaterialTheme.colorScheme.surfaceVariant,
        inactiveContentColor = MaterialTheme.colorScheme.onSurface
    )

    // position is the zero-based index among count segments, e.g. 0 of 3 gets rounded start
    // corners, 2 of 3 rounded end corners, 1 of 3 square corners.
    val shape = SegmentedButtonDefaults.shape(
        position,
        count
    )

    // The height comes before the vertical padding, so the padding is taken out of that height
    // rather than added to it.
    return SegmentedButton(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier
            .height(ViewSize.CustomSegmentedButton.height)
            .padding(vertical = ViewSize.CustomSegmentedButton.touchPadding),
        enabled = enabled,
        shape = shape,
        colors = colors,
        content = {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon and its spacer are emitted only while checked, so the label shifts
                // right when selected.
                if (checked) {
                    Icon(
                        imageVector = Icons.Rounded.Check,
                        contentDescription = "Menu",
                        modifier = Modifier.size(ViewSize.CustomSegmentedButton.checkmarkSize)
                    )

                    Spacer(Modifier.width(Padding.small))
                }

                // Caller content runs inside this Row, so it is vertically centred after the icon.
                content()
            }
        }
    )
}
