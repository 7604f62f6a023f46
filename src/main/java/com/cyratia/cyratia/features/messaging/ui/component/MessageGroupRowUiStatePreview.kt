package com.cyratia.cyratia.features.messaging.ui.component

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.cyratia.cyratia.core.models.DisplayStringText
import com.cyratia.cyratia.features.team.model.MessageGroupItem

import kotlin.sequences.Sequence

/**
 * Sample row states for Compose previews covering plain, long-text, selected and loading rows.
 */
class MessageGroupRowUiStatePreview : PreviewParameterProvider<MessageGroupRowUiState> {
    /**
     * Every sample uses id "1" and an empty onClick; the samples differ only in text and in the
     * unread, selected and loading flags.
     */
    override val values: Sequence<MessageGroupRowUiState> = sequenceOf(
        MessageGroupRowUiState(
            item = MessageGroupItem.Chat(
                id = "1",
                title = DisplayStringText("This is a title!"),
                subTitle = DisplayStringText("This is a subtitle!"),
                timeReceived = DisplayStringText("10 min"),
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
                subTitle = DisplayStringText("This is a subtitle that is also very long to see what happens"),
                timeReceived = DisplayStringText("10 min"),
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
                subTitle = DisplayStringText("This row is selected!"),
                timeReceived = DisplayStringText("10 min"),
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
                subTitle = DisplayStringText("This row is loading!"),
                timeReceived = DisplayStringText("10 min"),
                isUnread = false
            ),
            isSelected = false,
            isLoading = true,
            onClick = {}
        )
    )
}
