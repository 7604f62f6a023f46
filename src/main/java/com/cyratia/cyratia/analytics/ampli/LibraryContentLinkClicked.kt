package com.cyratia.cyratia.analytics.ampli

import com.amplitude.android.events.BaseEvent

// Event: Library Content Link Clicked.
public class LibraryContentLinkClicked(
    // The ID of the content item.
    contentId: String,
    // The name of the content item.
    contentTitle: String,
    // The type of content.
    contentType: ContentType,
    // The URL of the link that was clicked.
    url: String
) : BaseEvent() {
    /**
     * ContentType is sent as its value string, so TEXT_POST arrives as "Text Post".
     */
    init {
        eventType = "Library Content Link Clicked"
        // Always exactly four properties, none optional; url is sent as passed, with no checks
        // here.
        eventProperties = mutableMapOf<String, Any?>(
            "content_id" to contentId,
            "content_title" to contentTitle,
            "content_type" to contentType.value,
            "url" to url,
        )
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
