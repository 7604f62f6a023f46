package com.cyratia.cyratia.analytics.ampli

import com.amplitude.android.events.BaseEvent

// Event: Library Content Item Clicked.
public class LibraryContentItemClicked(
    // The name of the component.
    componentTitle: String,
    // The type of component.
    componentType: ComponentType,
    // The ID of the content item.
    contentId: String,
    // The name of the content item.
    contentTitle: String,
    // The type of content.
    contentType: ContentType,
    // Whether the content item is a premium content item.
    isPremium: Boolean,
    // The title of the layout the component belongs to.
    layoutTitle: String,
    // The provider of the partner content.
    partnerProvider: String? = null
) : BaseEvent() {
    /**
     * Set once at construction from the constructor arguments.
     */
    init {
        // This string is the tracked event name; changing it starts a new event instead of
        // renaming this one.
        eventType = "Library Content Item Clicked"
        // Enums go out as their value strings, so CAROUSEL sends "Carousel"; renaming a constant
        // keeps tracked data the same, but editing its string changes it.
        eventProperties = mutableMapOf<String, Any?>(
            "component_title" to componentTitle,
            "component_type" to componentType.value,
            "content_id" to contentId,
            "content_title" to contentTitle,
            "content_type" to contentType.value,
            "is_premium" to isPremium,
            "layout_title" to layoutTitle,
        ).apply {
            // A null partnerProvider leaves the key out instead of storing null.
            partnerProvider?.let{ put("partner_provider", it) }
        }
    }

    // The type of component.
    public enum class ComponentType(public val value: String) {
        // Carousel
        CAROUSEL("Carousel"),
        // List
        LIST("List"),
        // Unknown
        UNKNOWN("Unknown"),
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
