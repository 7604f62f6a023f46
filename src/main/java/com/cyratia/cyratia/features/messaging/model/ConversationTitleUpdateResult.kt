/*
 * Holds either the new title after an update, or an error whose cause may be null.
 */
package com.cyratia.cyratia.features.messaging.model

sealed class ConversationTitleUpdateResult{
    data class TitleUpdated(val title: String): ConversationTitleUpdateResult()
    data class Error(val t: Throwable? = null): ConversationTitleUpdateResult()
}
