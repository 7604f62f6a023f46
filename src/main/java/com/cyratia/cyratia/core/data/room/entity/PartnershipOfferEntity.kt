/*
 * Caches a PartnershipOffer as a Room row keyed by teamId, which the offer itself does not carry.
 * The caller supplies the team id when storing. Because teamId is the primary key, a team has at
 * most one cached offer, and toData leaves the id out again.
 */
package com.cyratia.cyratia.core.data.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.cyratia.cyratia.core.models.snapi.PartnershipOffer

@Entity
data class PartnershipOfferEntity (
    @PrimaryKey val teamId: String,
    val partnerId: String,
    val partnerName: String,
    val title: String,
    val description: String,
    val privacyPolicyUrl: String,
    val termsAndConditionsUrl: String,
    val analyticsTag: String
): CacheEntity<PartnershipOffer>() {
    constructor(
        teamId: String,
        partnershipOffer: PartnershipOffer
    ): this(
        teamId,
        partnershipOffer.partnerId,
        partnershipOffer.partnerName,
        partnershipOffer.title,
        partnershipOffer.description,
        partnershipOffer.privacyPolicyUrl,
        partnershipOffer.termsAndConditionsUrl,
        partnershipOffer.analyticsTag
    )

    /**
     * The seven positional arguments follow PartnershipOffer's constructor order, with teamId
     * omitted.
     */
    override fun toData(): PartnershipOffer {
        return PartnershipOffer(
            partnerId,
            partnerName,
            title,
            description,
            privacyPolicyUrl,
            termsAndConditionsUrl,
            analyticsTag
        )
    }
}
