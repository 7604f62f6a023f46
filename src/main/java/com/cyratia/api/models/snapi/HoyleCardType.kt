/*
 * Groups the snake_case strings naming Hoyle card kinds; as const vals they inline at compile time
 * and can serve as when branch labels.
 */
package com.cyratia.api.models.snapi

/**
 * String constants naming the Hoyle card types
 *
 */
object HoyleCardType {
    const val EVENT_UPCOMING = "event_upcoming"
    const val LAST_GAME = "last_game"
    const val BASIC = "basic"
    const val NEXT_INVOICE = "next_invoice"
    const val VIDEO_AD = "video_ad"
    const val NATIVE_AD_BASIC = "native_ad_basic"
    const val NATIVE_AD_CUSTOM = "native_ad_custom"
}
