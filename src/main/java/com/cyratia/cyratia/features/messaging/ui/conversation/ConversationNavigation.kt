/*
 * Maps conversation-screen actions onto calls to the one Router it is given. Each method builds a
 * destination from its arguments and passes it on. navBack pops with a result, navToTeamList
 * replaces the current top entry, and all other methods push via navigateTo. Request codes from
 * callers are forwarded unchanged to the destination builders.
 */
package com.cyratia.cyratia.features.messaging.ui.conversation

import android.content.Context
import android.content.Intent
import com.cyratia.cyratia.base.navigation.AccessRevokedData
import com.cyratia.cyratia.base.navigation.teamList
import com.cyratia.cyratia.features.images.ImageData
import com.cyratia.cyratia.features.images.ImagePagerActivity
import com.cyratia.cyratia.navigation.IntentDestination
import com.cyratia.cyratia.navigation.NavigationResult
import com.cyratia.cyratia.navigation.Router
import com.cyratia.cyratia.navigation.archivedTeamChat
import com.cyratia.cyratia.navigation.conversationDetail
import com.cyratia.cyratia.navigation.getMuteConversationOptionsDestination

class ConversationNavigation(private val router: Router) {

    fun navBack(result: NavigationResult) {
        router.back(result)
    }

    fun navToTeamList(teamAccessRevoked: Boolean = false, teamName: String? = null) {
        // Uses replaceTop rather than navigateTo, so the team list takes the current top entry's
        // place instead of being pushed above it. With the defaults this builds
        // AccessRevokedData(false, null).
        router.replaceTop(teamList(accessRevokedData = AccessRevokedData(teamAccessRevoked, teamName)))
    }

    fun navToPhotoEdit(key: String, chooserIntent: Intent, requestCode: Int) {
        router.navigateTo(IntentDestination(key, chooserIntent, requestCode))
    }

    fun navToImageDetail(context: Context, conversationImageDetail: ConversationImageDetail) {
        // Each image URL becomes an ImageData in the same order, and position is passed unchanged.
        // For example, three URLs with position 1 give three ImageData entries and 1. Unlike
        // navToPhotoEdit, no request code is given here.
        router.navigateTo(
            IntentDestination(
                "image_view",
                ImagePagerActivity.newIntent(
                    context,
                    conversationImageDetail.images.map { url -> ImageData(url) },
                    conversationImageDetail.position
                )
            )
        )
    }

    fun navToArchivedTeamChat(teamId: String, roleId: String, requestCode: Int) {
        router.navigateTo(archivedTeamChat(teamId, roleId, requestCode))
    }

    fun navToConversationDetail(
        teamId: String,
        conversationId: String,
        requestCodeConversationDetail: Int
    ) {
        router.navigateTo(
            conversationDetail(
                teamId,
                conversationId,
                requestCodeConversationDetail
            )
        )
    }

    fun navToMuteConversationOptions(
        isTeamChat: Boolean,
        requestCodeMute: Int,
        conversationId: String? = null
    ) {
        // Arguments are passed by name; a missing conversationId reaches the builder as null.
        router.navigateTo(
            getMuteConversationOptionsDestination(
                requestCode = requestCodeMute,
                isTeamChat = isTeamChat,
                conversationId = conversationId
            )
        )
    }
}
