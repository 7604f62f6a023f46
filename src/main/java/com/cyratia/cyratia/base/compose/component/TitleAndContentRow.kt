/*
 * Draws a tappable list row with a title in the primary text colour, then a one-line content text
 * in the secondary colour, then a grey divider, all stacked in one full-width column.
 */
package com.cyratia.cyratia.base.compose.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.cyratia.cyratia.R
import com.cyratia.ui.theme.Padding

@Composable
fun TitleAndContentRow(
    title: String,
    content: String,
    onClick: () -> Unit,
) {
    // clickable comes before padding, so the whole row, including its padded space, responds to
    // taps. There is no bottom padding because the 14.dp spacer and the divider close off the row
    // instead.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clickable(onClick = onClick)
                .padding(
                    start = Padding.medium,
                    top = Padding.medium,
                    end = Padding.medium,
                ),
    ) {
        Text(
            text = title,
            color = colorResource(R.color.messaging_text_primary),
        )
        Spacer(
            Modifier.height(Padding.tiny),
        )
        // Content is cut to one line with an ellipsis, so long text never makes the row taller.
        Text(
            text = content,
            color = colorResource(R.color.messaging_text_secondary),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        Spacer(
            Modifier.height(14.dp),
        )
        // The divider fills only the width left inside the start and end padding, so it is inset
        // by Padding.medium on both sides and sits at the bottom edge of the row.
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(R.color.grey_e5),
        )
    }
}
