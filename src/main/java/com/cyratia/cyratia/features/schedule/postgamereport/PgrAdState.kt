/*
 * Either no ads, or ads with separate hero and featured-offer ad unit ids.
 */
package com.cyratia.cyratia.features.schedule.postgamereport

sealed class PgrAdState {
    object NonAdExperience : PgrAdState()
    data class AdExperience(
        val heroAdUnitId: String,
        val featuredOfferAdUnitId: String
    ): PgrAdState()
}
