package com.cyratia.cyratia.analytics.ampli.wrapper

import com.amplitude.android.events.BaseEvent

/**
User clicked one of the tabs of library content (Team Activity, At Home Activity, Practice Plans, etc.)

### Details
 * The following fields are required: layout_index, layout_title

### Properties
 * **layout_index** :The layout index of the selected tab. *double* _(required)_ 
 * **layout_title** :The layout title of the selected tab. *string* _(required)_ 
 */
public class LibraryContentTabClicked(
    /**
    The layout index of the selected tab.
     */
    layoutIndex: Double,

    /**
    The layout title of the selected tab.
     */
    layoutTitle: String,
    ) : BaseEvent() {
        /**
         * layoutIndex is a Double because the property is typed double. An Int tab index must be
         * converted, so tab 2 is sent as 2.0.
         */
        init {
            this.eventType = "Library Content Tab Clicked"
            val props = mutableMapOf<String, Any?>()
            // Zero and negative indexes pass through unchecked.
            props["layout_index"] = layoutIndex
            props["layout_title"] = layoutTitle
            this.eventProperties = props
        }
    }
