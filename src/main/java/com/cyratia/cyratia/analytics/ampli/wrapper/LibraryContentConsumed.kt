/*
 * Builds a "Library Content Consumed" event that describes a content item and how far it was read.
 * The id, title, type, estimated read time, premium flag and percent scrolled are always set. The
 * partner provider is set only when it is non-null.
 */
package com.cyratia.cyratia.analytics.ampli.wrapper

import com.amplitude.android.events.BaseEvent

public class LibraryContentConsumed(
    contentId: String,
    contentTitle: String,
    contentType: LibraryContentConsumed.ContentType,
    estimatedReadTime: Int,
    isPremium: Boolean,
    percentScrolled: Int,
    partnerProvider: String? = null,
) : BaseEvent() {
  
    init {
        
        this.eventType = "Library Content Consumed"
        this.eventProperties = mutableMapOf<String, Any?>().apply {
            put("content_id", contentId)
            put("content_title", contentTitle)
            put("content_type", contentType.value)
            // Read time and scroll percent go in as Ints with no range check, so any value passed
            // is recorded as is.
            put("estimated_read_time", estimatedReadTime)
            put("is_premium", isPremium)

            // A null provider leaves the key out instead of storing null.
            if (partnerProvider != null) {
              put("partner_provider", partnerProvider)
            }
            put("percent_scrolled", percentScrolled)
            
        }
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
