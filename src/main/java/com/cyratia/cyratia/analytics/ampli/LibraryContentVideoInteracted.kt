package com.cyratia.cyratia.analytics.ampli

import com.amplitude.android.events.BaseEvent

// Event: Library Content Video Interacted.
public class LibraryContentVideoInteracted(
    // The action that was triggered.
    action: Action,
    // The ID of the content item.
    contentId: String,
    // The name of the content item.
    contentTitle: String,
    // The type of content.
    contentType: ContentType
) : BaseEvent() {
    /**
     * Every video interaction is the same event name; only the action property tells Played from
     * Paused.
     */
    init {
        eventType = "Library Content Video Interacted"
        // Action and ContentType are sent by value string, so FULL_SCREENED goes out as "Full
        // Screened"; renaming a constant leaves the tracked value unchanged.
        eventProperties = mutableMapOf<String, Any?>(
            "action" to action.value,
            "content_id" to contentId,
            "content_title" to contentTitle,
            "content_type" to contentType.value,
        )
    }

    // The action that was triggered.
    public enum class Action(public val value: String) {
        // Played
        PLAYED("Played"),
        // Paused
        PAUSED("Paused"),
        // Unpaused
        UNPAUSED("Unpaused"),
        // Full Screened
        FULL_SCREENED("Full Screened"),
        // Muted
        MUTED("Muted"),
        // Unmuted
        UNMUTED("Unmuted"),
    }

    // The type of content.
    public enum class ContentType(public val value: String) {
        // Team Activity
        TEAM_ACTIVITY("Team Activity"),
        // At Home Activity
        AT_HOME_ACTIVITY("At Home Activity"),
        // Practice Plan
        PRACTICE_PLAN("Practice Plan"),
        // Video Post
        VIDEO_POST("Video Post"),
        // Text Post
        TEXT_POST("Text Post"),
        // Unknown
        UNKNOWN("Unknown"),
    }
}
