package com.cyratia.cyratia.analytics.ampli.wrapper

import com.amplitude.android.events.BaseEvent

/**
User clicked a link from a library content piece.

### Details
 * The following fields are required: content_id, content_title, content_type, url

### Properties
 * **content_id** :The ID of the new piece of content *string* _(required)_ 
 * **content_title** :The name of the new piece of content *string* _(required)_ 
 * **content_type** :The type of content *string* _(required)_ _(Allowed values: Team Activity, At Home Activity, Practice Plan, Video Post, Text Post, Unknown)_
 * **url** :The URL of the link *string* _(required)_ 
 */
public class LibraryContentLinkClicked(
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
    The URL of the link
     */
    url: String,
    ) : BaseEvent() {
        /**
         * This is a separate type from the ContentType of the other library events, even though
         * the strings match. Callers holding another event's constant must convert it by `value`
         * or by name.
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

        init {
            // All four properties are required and always set.
            this.eventType = "Library Content Link Clicked"
            val props = mutableMapOf<String, Any?>()
            props["content_id"] = contentId
            props["content_title"] = contentTitle
            props["content_type"] = contentType.value
            // The url is stored exactly as given, with no parsing or format check, so an empty
            // string is sent as empty.
            props["url"] = url
            this.eventProperties = props
        }
    }
