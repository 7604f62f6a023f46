/*
 * Two campaign type constants; ACCELERIST is declared first, so its ordinal is 0.
 */
package com.cyratia.shared.model.fundraisingcampaigns

enum class FundraisingCampaignType {
    ACCELERIST,
    NONE
}
