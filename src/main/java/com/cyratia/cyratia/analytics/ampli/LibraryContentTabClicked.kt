package com.cyratia.cyratia.analytics.ampli

import com.amplitude.android.events.BaseEvent

// Event: Library Content Tab Clicked.
public class LibraryContentTabClicked(
    // The index of the layout in the tab bar.
    layoutIndex: Double,
    // The title of the layout.
    layoutTitle: String
) : BaseEvent() {
    init {
        eventType = "Library Content Tab Clicked"
        // layoutIndex is a Double, so tab 2 is sent as 2.0, not as an integer.
        eventProperties = mutableMapOf<String, Any?>(
            "layout_index" to layoutIndex,
            "layout_title" to layoutTitle,
        )
    }
}
