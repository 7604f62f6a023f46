/*
 * Builds a "Library Content Item Clicked" event for a tap on a content item inside a library
 * component. It records the component (its title, type and layout title) and the content (its id,
 * title, type and premium flag). It adds the partner provider only when one is given.
 */
package com.cyratia.cyratia.analytics.ampli.wrapper

import com.amplitude.android.events.BaseEvent

public class LibraryContentItemClicked(
    componentTitle: String,
    componentType: LibraryContentItemClicked.ComponentType,
    contentId: String,
    contentTitle: String,
    contentType: LibraryContentItemClicked.ContentType,
    isPremium: Boolean,
    layoutTitle: String,
    partnerProvider: String? = null,
) : BaseEvent() {
  
    init {
        
        this.eventType = "Library Content Item Clicked"
        this.eventProperties = mutableMapOf<String, Any?>().apply {
            put("component_title", componentTitle)
            // Enum arguments are stored as their value strings, so ComponentType.LIST writes
            // "List".
            put("component_type", componentType.value)
            put("content_id", contentId)
            put("content_title", contentTitle)
            put("content_type", contentType.value)
            put("is_premium", isPremium)
            put("layout_title", layoutTitle)

            if (partnerProvider != null) {
              put("partner_provider", partnerProvider)
            }
            
        }
    }

    /**
     * These nested enums repeat the constants used by the other library events but are distinct
     * types, so this event accepts only its own constants.
     */
    public enum class ComponentType(val value: String) {
        CAROUSEL("Carousel"),
        LIST("List"),
        UNKNOWN("Unknown"),
    }

    public enum class ContentType(val value: String) {
        TEAM_ACTIVITY("Team Activity"),
        AT_HOME_ACTIVITY("At Home Activity"),
        PRACTICE_PLAN("Practice Plan"),
        VIDEO_POST("Video Post"),
        TEXT_POST("Text Post"),
        UNKNOWN("Unknown"),
    }
}
