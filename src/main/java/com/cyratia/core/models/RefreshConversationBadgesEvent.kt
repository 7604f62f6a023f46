/*
 * A UiEvent with an optional args map and a required forceRefresh flag. Because args comes first
 * and has a default, forceRefresh must be passed by name to omit args, e.g.
 * RefreshConversationBadgesEvent(forceRefresh = true).
 */
package com.cyratia.core.models

class RefreshConversationBadgesEvent(val args: Map<String, Any> = emptyMap(), val forceRefresh: Boolean) : UiEvent
