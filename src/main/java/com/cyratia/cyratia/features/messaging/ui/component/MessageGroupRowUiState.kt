/*
 * Holds one message group row's UI state: the item, its selection and loading flags, and click
 * callbacks.
 */
package com.cyratia.cyratia.features.messaging.ui.component

import com.cyratia.cyratia.features.team.model.MessageGroupItem

data class MessageGroupRowUiState(
    val item: MessageGroupItem,
    val isSelected: Boolean,
    val isLoading: Boolean,
    val onClick: (MessageGroupItem) -> Unit,
    val onLongClick: () -> Unit = {},
)
