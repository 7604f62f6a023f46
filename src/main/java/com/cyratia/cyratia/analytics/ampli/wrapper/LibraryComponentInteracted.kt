/*
 * Builds a "Library Component Interacted" event that records which action was taken on which
 * library component and layout. All four arguments are required, and both enums are stored as
 * their display strings.
 */
package com.cyratia.cyratia.analytics.ampli.wrapper

import com.amplitude.android.events.BaseEvent

public class LibraryComponentInteracted(
    action: LibraryComponentInteracted.Action,
    componentTitle: String,
    componentType: LibraryComponentInteracted.ComponentType,
    layoutTitle: String,
) : BaseEvent() {
  
    init {
        
        this.eventType = "Library Component Interacted"
        this.eventProperties = mutableMapOf<String, Any?>().apply {
            put("action", action.value)
            put("component_title", componentTitle)
            put("component_type", componentType.value)
            put("layout_title", layoutTitle)
            
        }
    }

    /**
     * These are the interactions that can be reported, each written as its title-case value.
     */
    public enum class Action(val value: String) {
        CAROUSEL_SCROLLED("Carousel Scrolled"),
        SEE_ALL_TAPPED("See All Tapped"),
    }

    /**
     * UNKNOWN writes "Unknown" like any other constant, and nothing here picks it automatically.
     */
    public enum class ComponentType(val value: String) {
        CAROUSEL("Carousel"),
        LIST("List"),
        UNKNOWN("Unknown"),
    }
}
