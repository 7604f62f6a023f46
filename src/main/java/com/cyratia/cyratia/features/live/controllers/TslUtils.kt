/*
 * Builds LiveMessage objects for chat posts. Both public builders delegate to getLiveMessage,
 * which fills in the sender's name, user, team and member ids. The image builder then adds the
 * URL, bucket URL and pixel size.
 */
package com.cyratia.cyratia.features.live.controllers

import com.cyratia.cyratia.core.models.live.LiveMessage
import com.cyratia.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.core.models.snapi.User

object TslUtils {

	fun getLiveMessageFromImageHref(url: String,
									gcsBucketUrl: String,
									user: User,
									teamRole: TeamRole,
									teamId: String,
									imageWidth: Int,
									imageHeight: Int): LiveMessage {
		// Image messages always carry the fixed text "Photo Posted". The picture itself is
		// described by the fields set below.
		val liveMessage = getLiveMessage(user, teamRole, teamId, "Photo Posted", LiveMessage.Type.IMAGE)
		liveMessage.URL = url
		liveMessage.bucketURL = gcsBucketUrl
		liveMessage.imageWidth = imageWidth
		liveMessage.imageHeight = imageHeight
		return liveMessage
	}

	fun getLiveMessageFromInputString(inputString: String, currentUser: User, teamRole: TeamRole, teamId: String): LiveMessage {
		return getLiveMessage(currentUser, teamRole, teamId, inputString, LiveMessage.Type.TEXT)
	}

	private fun getLiveMessage(user: User, teamRole: TeamRole, teamId: String, text: String, type: LiveMessage.Type): LiveMessage {
		val userName = user.firstName + " " + user.lastName
		return LiveMessage().apply {
			this.userName = userName
			this.text = text
			this.type = type
			// Ids arrive as strings. Any id that fails to parse as a Long, such as "" or "abc",
			// becomes -1 instead of throwing.
			userId = user.id.toLongOrNull() ?: -1L
			this.teamId = teamId.toLongOrNull() ?: -1L
			// A non-blank parentId wins: parentId "42" with id "7" gives 42. Otherwise the role's
			// own id is used.
			memberId = (if (teamRole.parentId.isNotBlank()) teamRole.parentId else teamRole.id).toLongOrNull() ?: -1L
		}
	}

}
