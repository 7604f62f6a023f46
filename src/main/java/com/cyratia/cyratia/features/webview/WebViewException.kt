/*
 * Defines the failures raised when a web view destination can't be resolved, as one sealed
 * hierarchy so a `when` over it can be exhaustive, with team store and fundraising failures in
 * their own sealed subgroups.
 */
package com.cyratia.cyratia.features.webview

sealed class WebViewException(message: String) : Exception(message) {
    class NoUrl(destinationKey: String) : WebViewException("No url provided for destination: $destinationKey")
    /**
     * The key may be null, and then the message reads "Unsupported destination: null".
     */
    class UnsupportedDestination(destinationKey: String?) : WebViewException("Unsupported destination: $destinationKey")

    /**
     * Catching this type covers all three team store failures, and each default message can be
     * overridden.
     */
    sealed class TeamStoreException(message: String) : WebViewException(message) {
        class NoTeamStore(message: String = "No team store found") : TeamStoreException(message)
        class NoTeamStoreUrl(message: String = "No team store url found") : TeamStoreException(message)
        class NoTeamStorePartnerCode(message: String = "No team store partner code found") : TeamStoreException(message)
    }

    sealed class FundraisingException(message: String) : WebViewException(message) {
        class NoFundraisingCampaign(message: String = "No fundraising campaign found") : FundraisingException(message)
        class NoFundraisingCampaignUrl(message: String = "No fundraising campaign url found") : FundraisingException(message)
        class NoFundraisingCampaignPartnerCode(message: String = "No fundraising partner code found") : FundraisingException(message)
    }
}
