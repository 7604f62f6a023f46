/*
 * Gathers the string values of a card's type field as compile-time constants, so callers can
 * compare types without repeating string literals.
 */
package com.cyratia.cyratia.api.models.hoyle

object HoyleCardType {
    const val AD_CARD_300X250 = "ad_card_300x250"
    const val BASIC = "basic"
    const val EVENT_UPCOMING = "event_upcoming"
    const val LAST_GAME = "last_game"
    const val NATIVE_AD_BASIC = "native_ad_basic"
    const val NATIVE_AD_CUSTOM = "native_ad_custom"
    const val NEXT_INVOICE = "next_invoice"
    const val VIDEO_AD = "video_ad"
}
