/*
 * Builds an analytics event that records the cards shown on a sampled home screen load, as a
 * BaseEvent from the Amplitude Android SDK. The constructor takes an id, a title and a type for
 * each of eleven card positions, plus a count. The init block copies all of them into
 * eventProperties under fixed snake_case keys and sets a fixed event type. Nothing else is
 * computed, so the object is ready to hand to whatever code tracks BaseEvent instances.
 */
package com.cyratia.cyratia.analytics.ampli.wrapper

import com.amplitude.android.events.BaseEvent

/**
 * These are plain constructor arguments, not properties, so after construction their values exist
 * only in eventProperties. They are ordered 0, 1, 10, 2 … 9 rather than numerically, so a
 * positional call must put position 10 in the third group. Named arguments avoid mixing up
 * positions. Every parameter is a non-null String, so each call must supply all eleven positions.
 */
class SampledHomeScreenLoaded(
    hoyleCardPosition0Id: String, 
    hoyleCardPosition0Title: String, 
    hoyleCardPosition0Type: String, 
    hoyleCardPosition1Id: String, 
    hoyleCardPosition1Title: String, 
    hoyleCardPosition1Type: String, 
    hoyleCardPosition10Id: String, 
    hoyleCardPosition10Title: String, 
    hoyleCardPosition10Type: String, 
    hoyleCardPosition2Id: String, 
    hoyleCardPosition2Title: String, 
    hoyleCardPosition2Type: String, 
    hoyleCardPosition3Id: String, 
    hoyleCardPosition3Title: String, 
    hoyleCardPosition3Type: String, 
    hoyleCardPosition4Id: String, 
    hoyleCardPosition4Title: String, 
    hoyleCardPosition4Type: String, 
    hoyleCardPosition5Id: String, 
    hoyleCardPosition5Title: String, 
    hoyleCardPosition5Type: String, 
    hoyleCardPosition6Id: String, 
    hoyleCardPosition6Title: String, 
    hoyleCardPosition6Type: String, 
    hoyleCardPosition7Id: String, 
    hoyleCardPosition7Title: String, 
    hoyleCardPosition7Type: String, 
    hoyleCardPosition8Id: String, 
    hoyleCardPosition8Title: String, 
    hoyleCardPosition8Type: String, 
    hoyleCardPosition9Id: String, 
    hoyleCardPosition9Title: String, 
    hoyleCardPosition9Type: String, 
    numberHoyleCardsShown: String, 
): BaseEvent() {
    init {
        // Amplitude identifies the event by this exact string, so editing the text reports it as a
        // different event.
        eventType = "Sampled Home Screen Loaded"
        // The keys follow the same 0, 1, 10, 2 … 9 order as the parameters. mutableMapOf keeps
        // insertion order, but that only affects iteration, not lookup. number_hoyle_cards_shown
        // is sent as a String, so a count of 3 arrives as the text "3" rather than as a number.
        eventProperties = mutableMapOf(
            "hoyle_card_position_0_id" to hoyleCardPosition0Id,
            "hoyle_card_position_0_title" to hoyleCardPosition0Title,
            "hoyle_card_position_0_type" to hoyleCardPosition0Type,
            "hoyle_card_position_1_id" to hoyleCardPosition1Id,
            "hoyle_card_position_1_title" to hoyleCardPosition1Title,
            "hoyle_card_position_1_type" to hoyleCardPosition1Type,
            "hoyle_card_position_10_id" to hoyleCardPosition10Id,
            "hoyle_card_position_10_title" to hoyleCardPosition10Title,
            "hoyle_card_position_10_type" to hoyleCardPosition10Type,
            "hoyle_card_position_2_id" to hoyleCardPosition2Id,
            "hoyle_card_position_2_title" to hoyleCardPosition2Title,
            "hoyle_card_position_2_type" to hoyleCardPosition2Type,
            "hoyle_card_position_3_id" to hoyleCardPosition3Id,
            "hoyle_card_position_3_title" to hoyleCardPosition3Title,
            "hoyle_card_position_3_type" to hoyleCardPosition3Type,
            "hoyle_card_position_4_id" to hoyleCardPosition4Id,
            "hoyle_card_position_4_title" to hoyleCardPosition4Title,
            "hoyle_card_position_4_type" to hoyleCardPosition4Type,
            "hoyle_card_position_5_id" to hoyleCardPosition5Id,
            "hoyle_card_position_5_title" to hoyleCardPosition5Title,
            "hoyle_card_position_5_type" to hoyleCardPosition5Type,
            "hoyle_card_position_6_id" to hoyleCardPosition6Id,
            "hoyle_card_position_6_title" to hoyleCardPosition6Title,
            "hoyle_card_position_6_type" to hoyleCardPosition6Type,
            "hoyle_card_position_7_id" to hoyleCardPosition7Id,
            "hoyle_card_position_7_title" to hoyleCardPosition7Title,
            "hoyle_card_position_7_type" to hoyleCardPosition7Type,
            "hoyle_card_position_8_id" to hoyleCardPosition8Id,
            "hoyle_card_position_8_title" to hoyleCardPosition8Title,
            "hoyle_card_position_8_type" to hoyleCardPosition8Type,
            "hoyle_card_position_9_id" to hoyleCardPosition9Id,
            "hoyle_card_position_9_title" to hoyleCardPosition9Title,
            "hoyle_card_position_9_type" to hoyleCardPosition9Type,
            "number_hoyle_cards_shown" to numberHoyleCardsShown,
        )

    }
}
