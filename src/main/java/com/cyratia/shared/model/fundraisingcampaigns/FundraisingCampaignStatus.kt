/*
 * Three campaign status constants; declaration order sets ordinals, so NONE is 0.
 */
package com.cyratia.shared.model.fundraisingcampaigns

enum class FundraisingCampaignStatus {
    NONE,
    SETUP,
    DONATE
}
