/*
 * Supplies sample row states to Compose previews: a short unread chat, an unread chat with a long
 * title and subtitle to test overflow, a selected read row, and a loading read row. All samples
 * share the id "1" and a no-op onClick, and each leaves onLongClick at its default.
 */
package com.cyratia.cyratia.features.messaging.ui.component

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.cyratia.cyratia.core.models.DisplayStringText
import com.cyratia.cyratia.features.team.model.MessageGroupItem

import kotlin.sequences.Sequence

/**
 * Compose tooling reads values and renders one preview for each element, in sequence order.
 */
class MessageGroupRowUiStatePreview : PreviewParameterProvider<MessageGroupRowUiState> {
    /**
     * Each sample sets at most one of isSelected and isLoading, so every visual state can be
     * checked on its own against the plain unread rows.
     */
    override val values: Sequence<MessageGroupRowUiState> = sequenceOf(
        MessageGroupRowUiState(
            item = MessageGroupItem.Chat(
                id = "1",
                title = DisplayStringText("This is a title!"),
                subtitle = DisplayStringText("This is a subtitle!"),
                date = DisplayStringText("10 min"),
                isUnread = true
            ),
            isSelected = false,
            isLoading = false,
            onClick = {}
        ),
        MessageGroupRowUiState(
            item = MessageGroupItem.Chat(
                id = "1",
                title = DisplayStringText("This is a title that is really long to see what happens"),
                subtitle = DisplayStringText("This is a subtitle that is also very long to see what happens"),
                date = DisplayStringText("10 min"),
                isUnread = true
            ),
            isSelected = false,
            isLoading = false,
            onClick = {}
        ),
        MessageGroupRowUiState(
            item = MessageGroupItem.Chat(
                id = "1",
                title = DisplayStringText("Team chat"),
                subtitle = DisplayStringText("This row is selected!"),
                date = DisplayStringText("10 min"),
                isUnread = false
            ),
            isSelected = true,
            isLoading = false,
            onClick = {}
        ),
        MessageGroupRowUiState(
            item = MessageGroupItem.Chat(
                id = "1",
                title = DisplayStringText("Team chat"),
                subtitle = DisplayStringText("This row is loading!"),
                date = DisplayStringText("10 min"),
                isUnread = false
            ),
            isSelected = false,
            isLoading = true,
            onClick = {}
        )
    )
}
