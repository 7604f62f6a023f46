/*
 * Holds image URLs and a start position for opening an image viewer.
 */
package com.cyratia.cyratia.features.messaging.ui.conversation

data class ConversationImageDetail(
    val teamId: String,
    val roleId: String,
    val images: ArrayList<String>,
    val position: Int
)
