/*
 * Sealed set of popup states, so an exhaustive when over PopupState covers every case without an
 * else branch.
 */
package com.cyratia.cyratia.features.team.state

sealed class PopupState {

    data object Init : PopupState()

    /**
     * Only state that carries data; divisionRootId and orgId may be null, while the other three
     * fields are always set.
     */
    data class TeamSelectedPaywall(
        val sportId: String,
        val shouldShowAds: Boolean,
        val canViewPremiumContent: Boolean,
        val divisionRootId: String?,
        val orgId: String?
    ) : PopupState()

    data object Done : PopupState()

    data object NotificationPermissionCheck : PopupState()
    data object NotificationPermissionDialog : PopupState()

    data object NotificationPermissionSnackbar : PopupState()

    data object NotificationPermissionRationale : PopupState()
}
