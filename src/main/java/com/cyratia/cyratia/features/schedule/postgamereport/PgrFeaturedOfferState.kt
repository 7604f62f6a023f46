/*
 * Either no featured offer, or one offer with its single ad unit id.
 */
package com.cyratia.cyratia.features.schedule.postgamereport

sealed class PgrFeaturedOfferState {
    object NoOffer : PgrFeaturedOfferState()
    data class FeaturedOffer(val adUnitId: String): PgrFeaturedOfferState()
}
