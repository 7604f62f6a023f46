/*
 * Draws a tappable 50dp settings row with a main label, an optional pill badge on the right and an
 * optional divider underneath. The enabled flag greys out the label and badge and makes a tap do
 * nothing. The rowId picks the negative color for two destructive rows. A preview shows one row
 * inside the app theme.
 */
package com.cyratia.cyratia.base.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.compose.theme.xxSmallTextStyle
import com.cyratia.ui.modifier.debounceClickable
import com.cyratia.ui.theme.AppTheme
import com.cyratia.ui.theme.Padding

@Composable
fun TextAndSubTextRow(
    rowId: String,
    text: CharSequence,
    subText: CharSequence = "",
    showDivider: Boolean = true,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // The click handler covers the whole column, so the padding and divider area can be tapped
    // too. When the row is disabled, the tap is still received, but onClick is skipped.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .debounceClickable(onClick = { if (enabled) onClick() })
            .padding(horizontal = Padding.medium)
    ) {
        // The row takes 90% of the 50dp height, which leaves the rest for the divider below it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(fraction = 0.9f)
                .padding(end = Padding.medium),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the label all the width the badge does not use, which pushes the
            // badge to the right edge.
            Text(
                text = text.toString(),
                modifier = Modifier.weight(1f),
                color = when {
                    // Disabled is checked first, so a disabled "delete_account" row shows grey
                    // instead of the negative color.
                    !enabled -> colorResource(id = R.color.medium_light_grey)
                    // Destructive settings rows are shown in the negative color
                    rowId == "delete_account" || rowId == "leave_team" -> colorResource(
                        id = R.color.selector_negative
                    )
                    else -> colorResource(R.color.text_primary)
                }
            )

            // An empty subText, which is the default, shows no badge at all.
            if (subText.isNotEmpty()) {
                Text(
                    text = subText.toString(),
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .background(
                            color = when {
                                // The badge background follows enabled, while its text stays white
                                // in both states.
                                enabled -> colorResource(id = R.color.notification_orange)
                                else -> colorResource(id = R.color.medium_light_grey)
                            },
                            shape = RoundedCornerShape(10.dp)
                        )
                        .padding(horizontal = Padding.small),
                    color = colorResource(id = R.color.white),
                    style = xxSmallTextStyle()
                )
            }
        }

        if (showDivider) {
            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(id = R.color.grey_e5)
            )
        }
    }
}

@Preview
@Composable
fun PreviewTextAndSubTextRow() {
    AppTheme {
        // "your_team" is not a destructive id, so the label "Hi" uses the primary text color, next
        // to a badge showing "1" and with no divider.
        TextAndSubTextRow(
            rowId = "your_team",
            text = "Hi",
            onClick = { },
            subText = "1",
            showDivider = false
        )
    }
}
