/*
 * Builds the analytics event sent when the home screen loads. It carries the ids of all hoyle
 * cards, plus an id, title and type for up to eleven display positions, numbered 0 through 10. All
 * the work happens in the init block: it sets the event name, builds a property map from the
 * constructor arguments and assigns that map to eventProperties. Once construction finishes, the
 * event's type and properties are both set.
 */
package com.cyratia.cyratia.analytics.ampli

import com.amplitude.android.events.BaseEvent

/**
 * Home screen load, with the hoyle cards that were shown
 */
class SampledHomeScreenLoaded(
    allHoyleCardIds: Array<String>,
    numberHoyleCardsShown: Int,
    hoyleCardPosition0Id: String? = null,
    hoyleCardPosition0Title: String? = null,
    hoyleCardPosition0Type: String? = null,
    hoyleCardPosition1Id: String? = null,
    hoyleCardPosition1Title: String? = null,
    hoyleCardPosition1Type: String? = null,
    hoyleCardPosition10Id: String? = null,
    hoyleCardPosition10Title: String? = null,
    hoyleCardPosition10Type: String? = null,
    hoyleCardPosition2Id: String? = null,
    hoyleCardPosition2Title: String? = null,
    hoyleCardPosition2Type: String? = null,
    hoyleCardPosition3Id: String? = null,
    hoyleCardPosition3Title: String? = null,
    hoyleCardPosition3Type: String? = null,
    hoyleCardPosition4Id: String? = null,
    hoyleCardPosition4Title: String? = null,
    hoyleCardPosition4Type: String? = null,
    hoyleCardPosition5Id: String? = null,
    hoyleCardPosition5Title: String? = null,
    hoyleCardPosition5Type: String? = null,
    hoyleCardPosition6Id: String? = null,
    hoyleCardPosition6Title: String? = null,
    hoyleCardPosition6Type: String? = null,
    hoyleCardPosition7Id: String? = null,
    hoyleCardPosition7Title: String? = null,
    hoyleCardPosition7Type: String? = null,
    hoyleCardPosition8Id: String? = null,
    hoyleCardPosition8Title: String? = null,
    hoyleCardPosition8Type: String? = null,
    hoyleCardPosition9Id: String? = null,
    hoyleCardPosition9Title: String? = null,
    hoyleCardPosition9Type: String? = null,
) : BaseEvent() {
    // The constructor parameters are not properties, so they exist only inside this block.
    // Afterwards their values can be read back only through eventProperties.
    init {
        // The event name is a fixed string. Changing it would make these events report under a
        // different name from those already sent.
        eventType = "Sampled Home Screen Loaded"

        // Optional card properties are only added when present
        val properties = mutableMapOf<String, Any?>(
            "all_hoyle_card_ids" to allHoyleCardIds
        )

        // Each optional argument becomes a key only when it is non-null; a null argument leaves
        // its key out entirely rather than storing a null value. For example, passing only
        // hoyleCardPosition0Id and hoyleCardPosition0Title gives the keys hoyle_card_position_0_id
        // and hoyle_card_position_0_title, with no hoyle_card_position_0_type.
        hoyleCardPosition0Id?.let {
            properties["hoyle_card_position_0_id"] = it
        }
        hoyleCardPosition0Title?.let {
            properties["hoyle_card_position_0_title"] = it
        }
        hoyleCardPosition0Type?.let {
            properties["hoyle_card_position_0_type"] = it
        }
        hoyleCardPosition1Id?.let {
            properties["hoyle_card_position_1_id"] = it
        }
        hoyleCardPosition1Title?.let {
            properties["hoyle_card_position_1_title"] = it
        }
        hoyleCardPosition1Type?.let {
            properties["hoyle_card_position_1_type"] = it
        }
        // Position 10 is inserted between positions 1 and 2. Because mutableMapOf keeps insertion
        // order, the map iterates in this order, although lookups by key are unaffected.
        hoyleCardPosition10Id?.let {
            properties["hoyle_card_position_10_id"] = it
        }
        hoyleCardPosition10Title?.let {
            properties["hoyle_card_position_10_title"] = it
        }
        hoyleCardPosition10Type?.let {
            properties["hoyle_card_position_10_type"] = it
        }
        hoyleCardPosition2Id?.let {
            properties["hoyle_card_position_2_id"] = it
        }
        hoyleCardPosition2Title?.let {
            properties["hoyle_card_position_2_title"] = it
        }
        hoyleCardPosition2Type?.let {
            properties["hoyle_card_position_2_type"] = it
        }
        hoyleCardPosition3Id?.let {
            properties["hoyle_card_position_3_id"] = it
        }
        hoyleCardPosition3Title?.let {
            properties["hoyle_card_position_3_title"] = it
        }
        hoyleCardPosition3Type?.let {
            properties["hoyle_card_position_3_type"] = it
        }
        hoyleCardPosition4Id?.let {
            properties["hoyle_card_position_4_id"] = it
        }
        hoyleCardPosition4Title?.let {
            properties["hoyle_card_position_4_title"] = it
        }
        hoyleCardPosition4Type?.let {
            properties["hoyle_card_position_4_type"] = it
        }
        hoyleCardPosition5Id?.let {
            properties["hoyle_card_position_5_id"] = it
        }
        hoyleCardPosition5Title?.let {
            properties["hoyle_card_position_5_title"] = it
        }
        hoyleCardPosition5Type?.let {
            properties["hoyle_card_position_5_type"] = it
        }
        hoyleCardPosition6Id?.let {
            properties["hoyle_card_position_6_id"] = it
        }
        hoyleCardPosition6Title?.let {
            properties["hoyle_card_position_6_title"] = it
        }
        hoyleCardPosition6Type?.let {
            properties["hoyle_card_position_6_type"] = it
        }
        hoyleCardPosition7Id?.let {
            properties["hoyle_card_position_7_id"] = it
        }
        hoyleCardPosition7Title?.let {
            properties["hoyle_card_position_7_title"] = it
        }
        hoyleCardPosition7Type?.let {
            properties["hoyle_card_position_7_type"] = it
        }
        hoyleCardPosition8Id?.let {
            properties["hoyle_card_position_8_id"] = it
        }
        hoyleCardPosition8Title?.let {
            properties["hoyle_card_position_8_title"] = it
        }
        hoyleCardPosition8Type?.let {
            properties["hoyle_card_position_8_type"] = it
        }
        hoyleCardPosition9Id?.let {
            properties["hoyle_card_position_9_id"] = it
        }
        hoyleCardPosition9Title?.let {
            properties["hoyle_card_position_9_title"] = it
        }
        hoyleCardPosition9Type?.let {
            properties["hoyle_card_position_9_type"] = it
        }
        // The count is always added, after every position key. Nothing here compares it with the
        // array length or with the number of non-null positions; for example, three card ids with
        // numberHoyleCardsShown = 2 are recorded exactly as given.
        properties["number_hoyle_cards_shown"] = numberHoyleCardsShown

        // The map holds the caller's array itself, not a copy, so editing that array after
        // construction changes what all_hoyle_card_ids holds in this event.
        eventProperties = properties
    }
}
