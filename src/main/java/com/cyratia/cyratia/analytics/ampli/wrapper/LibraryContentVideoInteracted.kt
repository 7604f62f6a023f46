package com.cyratia.cyratia.analytics.ampli.wrapper

import com.amplitude.android.events.BaseEvent

/**
User interacted with video from library content (play, pause, un-pause, full-screen, mute, unmute)

### Details
 * The following fields are required: action, content_id, content_title, content_type

### Properties
 * **action** :Video interaction action that occurred *string* _(required)_ _(Allowed values: Played, Paused, Unpaused, Full Screened, Muted, Unmuted)_
 * **content_id** :ID for the piece of content *string* _(required)_ 
 * **content_title** :title for the piece of content *string* _(required)_ 
 * **content_type** :The type of content *string* _(required)_ _(Allowed values: Team Activity, At Home Activity, Practice Plan, Video Post, Text Post, Unknown)_
 */
public class LibraryContentVideoInteracted(
    /**
    Video interaction action that occurred

    Allowed values: Played, Paused, Unpaused, Full Screened, Muted, Unmuted
     */
    action: Action,

    /**
    ID for the piece of content
     */
    contentId: String,

    /**
    title for the piece of content
     */
    contentTitle: String,

    /**
    The type of content

    Allowed values: Team Activity, At Home Activity, Practice Plan, Video Post, Text Post, Unknown
     */
    contentType: ContentType,
    ) : BaseEvent() {
        /**
         * Action values are the strings sent under "action", one per user interaction. For
         * example, FULL_SCREENED sends "Full Screened", with the space kept. Editing a string
         * changes what is recorded, while renaming the constant does not.
         */
        public enum class Action(public val `value`: String) {
            /**
            Played
             */
            PLAYED("Played"),

            /**
            Paused
             */
            PAUSED("Paused"),

            /**
            Unpaused
             */
            UNPAUSED("Unpaused"),

            /**
            Full Screened
             */
            FULL_SCREENED("Full Screened"),

            /**
            Muted
             */
            MUTED("Muted"),

            /**
            Unmuted
             */
            UNMUTED("Unmuted")
        }

        /**
         * This ContentType repeats the same six strings as the other library events but is its own
         * type. Values from LibraryContentItemViewed.ContentType or
         * LibraryContentLinkClicked.ContentType must be converted by `value` or name before use
         * here.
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
            // Both enum-backed properties are sent as their display strings. contentId and
            // contentTitle are sent as given, and empty strings are accepted. All four keys are
            // always present.
            this.eventType = "Library Content Video Interacted"
            val props = mutableMapOf<String, Any?>()
            props["action"] = action.value
            props["content_id"] = contentId
            props["content_title"] = contentTitle
            props["content_type"] = contentType.value
            this.eventProperties = props
        }
    }
