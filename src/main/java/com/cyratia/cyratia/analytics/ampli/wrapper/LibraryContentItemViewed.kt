package com.cyratia.cyratia.analytics.ampli.wrapper

import com.amplitude.android.events.BaseEvent

/**
User viewed a library content item.

### Details
 * The following fields are required: content_id, content_title, content_type, is_premium, library_content_item_view_source

### Properties
 * **content_id** :The ID of the new piece of content *string* _(required)_
 * **content_title** :The name of the new piece of content *string* _(required)_ 
 * **content_type** :The type of content *string* _(required)_ _(Allowed values: Team Activity, At Home Activity, Practice Plan, Video Post, Text Post, Unknown)_
 * **is_premium** :Is this a premium content? *boolean* _(required)_ 
 * **library_content_item_view_source** :The source of the content viewed *string* _(required)_ _(Allowed values: Deep Link, Library, Practice Plan)_
 * **partner_provider** :Data from an external source *string*  _(optional)_ 
 */
public class LibraryContentItemViewed(

    /**
    The ID of the new piece of content
     */
    contentId: String,

    /**
    The name of the new piece of content
     */
    contentTitle: String,

    /**
    The type of content

    Allowed values: Team Activity, At Home Activity, Practice Plan, Video Post, Text Post, Unknown
     */
    contentType: ContentType,

    /**
    Is this a premium content?
     */
    isPremium: Boolean,

    /**
    The source of the content viewed

    Allowed values: Deep Link, Library, Practice Plan
     */
    libraryContentItemViewSource: LibraryContentItemViewSource,

    /**
    Data from an external source
     */
    partnerProvider: String? = null
    ) : BaseEvent() {
        /**
         * Only `value` is sent as content_type, so renaming a constant leaves the recorded data
         * unchanged, but editing its string changes what gets recorded. This ContentType is its
         * own type. The other events' ContentType enums hold the same strings but are not
         * interchangeable with it, so converting between them means matching by value.
         */
        public enum class ContentType(public val `value`: String) {
            /**
            Team Activity
             */
            TEAM_ACTIVITY("Team Activity"),

            /**
            At Home Activity
             */
            AT_HOME_ACTIVITY("At Home Activity"),

            /**
            Practice Plan
             */
            PRACTICE_PLAN("Practice Plan"),

            /**
            Video Post
             */
            VIDEO_POST("Video Post"),

            /**
            Text Post
             */
            TEXT_POST("Text Post"),

            /**
            Unknown
             */
            UNKNOWN("Unknown")
        }

        /**
         * LibraryContentItemViewSource shares the string "Practice Plan" with
         * ContentType.PRACTICE_PLAN, but the two are separate types sent under different keys.
         */
        public enum class LibraryContentItemViewSource(public val `value`: String) {
            /**
            Deep Link
             */
            DEEP_LINK("Deep Link"),

            /**
            Library
             */
            LIBRARY("Library"),

            /**
            Practice Plan
             */
            PRACTICE_PLAN("Practice Plan")
        }

        init {
            // Changing this string makes the data arrive under a different event name.
            this.eventType = "Library Content Item Viewed"
            val props = mutableMapOf<String, Any?>()
            props["content_id"] = contentId
            props["content_title"] = contentTitle
            props["content_type"] = contentType.value
            props["is_premium"] = isPremium
            props["library_content_item_view_source"] = libraryContentItemViewSource.value
            // partner_provider is added only when non-null, so a null leaves the key absent
            // instead of sending a null value. The five other keys are always present.
            partnerProvider?.let { props["partner_provider"] = it }
            // A fresh map is assigned, so any eventProperties set earlier are replaced, not
            // merged.
            this.eventProperties = props
        }
    }
