/*
 * A UiEvent that carries one forum post's text string, unchanged.
 */
package com.cyratia.cyratia.features.forum

import com.cyratia.cyratia.core.models.UiEvent

class ForumPostSavedEvent(val forumPostText: String) : UiEvent {
}
