package com.cyratia.cyratia.analytics.ampli

import com.amplitude.android.events.BaseEvent

/**
 * User has interacted with a component rendered by the content
 */
public class LibraryComponentInteracted(
    /**
     * Interaction type
     */
    action: Action,
    /**
     * Human readable component title
     */
    componentTitle: String,
    /**
     * Human readable component type
     */
    componentType: ComponentType,
    /**
     * Human readable layout title
     */
    layoutTitle: String,
) : BaseEvent() {
    init {
        eventType = "Library Component Interacted"
        // Every parameter is non-null, so the map is built directly and always holds all four
        // keys. Enums contribute their value strings.
        eventProperties = mutableMapOf(
            "action" to action.value,
            "component_title" to componentTitle,
            "component_type" to componentType.value,
            "layout_title" to layoutTitle,
        )
    }

    /**
     * The values are title-case phrases with spaces, and they are what gets sent, not the constant
     * names.
     */
    public enum class Action(val value: String) {
        CAROUSEL_SCROLLED("Carousel Scrolled"),

        SEE_ALL_TAPPED("See All Tapped"),
    }

    public enum class ComponentType(val value: String) {
        CAROUSEL("Carousel"),

        LIST("List"),

        UNKNOWN("Unknown"),
    }
}
