package com.cyratia.cyratia.analytics.ampli

import com.amplitude.android.events.BaseEvent

// Event: Library Content Item Viewed.
public class LibraryContentItemViewed(
    // The ID of the content item.
    contentId: String,
    // The name of the content item.
    contentTitle: String,
    // The type of content.
    contentType: ContentType,
    // Whether the content item is a premium content item.
    isPremium: Boolean,
    // The source of the event.
    libraryContentItemViewSource: LibraryContentItemViewSource,
    // The provider of the partner content.
    partnerProvider: String? = null
) : BaseEvent() {
    /**
     * The view source is sent as its value string, so DEEP_LINK goes out as "Deep Link".
     */
    init {
        eventType = "Library Content Item Viewed"
        // ContentType here is its own nested enum, separate from the one in
        // LibraryContentItemClicked, though both send the same strings.
        eventProperties = mutableMapOf<String, Any?>(
            "content_id" to contentId,
            "content_title" to contentTitle,
            "content_type" to contentType.value,
            "is_premium" to isPremium,
            "library_content_item_view_source" to libraryContentItemViewSource.value,
        ).apply {
            // partner_provider is present only for a non-null partnerProvider, so a null provider
            // gives five properties.
            partnerProvider?.let{ put("partner_provider", it) }
        }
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

    // The source of the event.
    public enum class LibraryContentItemViewSource(public val value: String) {
        // Deep Link
        DEEP_LINK("Deep Link"),
        // Library
        LIBRARY("Library"),
        // Practice Plan
        PRACTICE_PLAN("Practice Plan"),
    }
}
