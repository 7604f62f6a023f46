package com.cyratia.cyratia.analytics.ampli

import com.amplitude.android.events.BaseEvent

/**
 * A single piece of content has been consumed by the user
 */
public class LibraryContentConsumed(
    /**
     * Unique content identifier
     */
    contentId: String,
    /**
     * Human readable title
     */
    contentTitle: String,
    /**
     * Content type
     */
    contentType: ContentType,
    /**
     * Estimated time to consume content
     */
    estimatedReadTime: Int,
    /**
     * Whether the content is premium
     */
    isPremium: Boolean,
    /**
     * Percent content representing content scrolled
     */
    percentScrolled: Int,
    /**
     * Partner content provider
     */
    partnerProvider: String? = null,
) : BaseEvent() {
    init {
        eventType = "Library Content Consumed"
        // Only partner_provider can be missing, and it is dropped when null. estimatedReadTime and
        // percentScrolled are passed through as given, with no range check on either.
        eventProperties = mutableMapOf(
            *listOfNotNull(
                "content_id" to contentId,
                "content_title" to contentTitle,
                "content_type" to contentType.value,
                "estimated_read_time" to estimatedReadTime,
                "is_premium" to isPremium,
                partnerProvider?.let { "partner_provider" to it },
                "percent_scrolled" to percentScrolled,
            ).toTypedArray()
        )
    }

    /**
     * The value strings, such as "At Home Activity", are what gets sent as content_type. UNKNOWN
     * sends the literal "Unknown".
     */
    public enum class ContentType(val value: String) {
        TEAM_ACTIVITY("Team Activity"),

        AT_HOME_ACTIVITY("At Home Activity"),

        PRACTICE_PLAN("Practice Plan"),

        VIDEO_POST("Video Post"),

        TEXT_POST("Text Post"),

        UNKNOWN("Unknown"),
    }
}
