/*
 * Each navigation request is its own subtype, so an exhaustive when over this sealed class must
 * handle every one; the exits carry a result code or a new root Destination, while the others
 * carry team and role ids plus an event or member id.
 */
package com.cyratia.cyratia.features.schedule.postgamereport

import com.cyratia.cyratia.navigation.Destination

sealed class PgrNavigationState {
    data class Exit(val resultCode: Int) : PgrNavigationState()
    data class ExitWithNewRoot(val newRoot: Destination) : PgrNavigationState()
    data class NavToEditResultDialog(
        val teamId: String,
        val roleId: String,
        val eventId: String
    ) : PgrNavigationState()

    data class NavToMemberDetail(
        val teamId: String,
        val roleId: String,
        val memberId: String
    ) : PgrNavigationState()

    data class NavToTsl(
        val teamId: String,
        val roleId: String,
        val eventId: String
    ) : PgrNavigationState()

    data class NavToTslPhotos(
        val teamId: String,
        val roleId: String,
        val eventId: String
    ) : PgrNavigationState()

    /**
     * Holds the same ids as NavToTsl and NavToTslPhotos, so only the subtype tells these three
     * requests apart.
     */
    data class NavToTslWithAddPhotoAction(
        val teamId: String,
        val roleId: String,
        val eventId: String
    ) : PgrNavigationState()
}
