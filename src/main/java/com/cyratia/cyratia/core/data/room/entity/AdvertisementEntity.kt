/*
 * Mirrors an Advertisement as a flat cache entity: the secondary constructor copies each field in,
 * and toData rebuilds the model from those fields.
 */
package com.cyratia.cyratia.core.data.room.entity

import com.cyratia.cyratia.core.models.snapi.Advertisement

data class AdvertisementEntity(
    val userId: String,
    val teamId: String,
    val canDisplayAds: Boolean,
    val clickUrl: String,
    val imageUrl: String,
    val creativeUrl: String,
    val mobileInterstitialSnoozeMinutes: Int
) : CacheEntity<Advertisement>() {

    constructor(
        advertisement: Advertisement
    ) : this(
        userId = advertisement.userId,
        teamId = advertisement.teamId,
        canDisplayAds = advertisement.canDisplayAds,
        clickUrl = advertisement.clickUrl,
        imageUrl = advertisement.imageUrl,
        creativeUrl = advertisement.creativeUrl,
        mobileInterstitialSnoozeMinutes = advertisement.mobileInterstitialSnoozeMinutes
    )

    /**
     * Arguments are passed by position, so they must follow Advertisement's constructor order;
     * clickUrl, imageUrl and creativeUrl are all strings, so a swap would still compile.
     */
    override fun toData(): Advertisement {
        return Advertisement(
            userId,
            teamId,
            canDisplayAds,
            clickUrl,
            imageUrl,
            creativeUrl,
            mobileInterstitialSnoozeMinutes
        )
    }
}
