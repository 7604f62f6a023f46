/*
 * Describes the cloud function call that looks up a conversation among the given users in a team,
 * with a given creator. Each getRequestData call builds a new map and adds group_type only when
 * one was given. getPath uses a remote-config path name for this task when there is one and
 * otherwise falls back to the function name.
 */
package com.cyratia.cyratia.features.messaging.repository.gcf.gcftask

import com.cyratia.cyratia.core.session.AppSession

class FindConversationGcf(private val userIds: List<String>,
                          private val creatorId: String,
                          private val teamId: String,
                          private val groupType: String?,
                          private val appSession: AppSession) : GoogleCloudFunction() {

    companion object {
        private const val USER_IDS = "userIds"
        private const val CREATOR_ID = "creatorId"
        private const val TEAM_ID = "teamId"
        private const val GROUP_TYPE = "group_type"


        const val FUNCTION_FIND_CONVERSATION = "findConversation"
    }

    override val functionName: String = FUNCTION_FIND_CONVERSATION

    override fun getRequestData(): Any {
        val basicData = mapOf(
            USER_IDS to userIds,
            CREATOR_ID to creatorId,
            TEAM_ID to teamId
        )

        // Map plus returns a new map and leaves basicData with three entries. A null groupType
        // leaves the key out instead of sending null.
        groupType?.let {
            return basicData + mapOf(GROUP_TYPE to groupType)
        } ?: return basicData
    }

    override fun getPath(): String {
        // A null from remote config means no override, so the hard-coded function name is used.
        appSession.remoteConfigRepository.getGoogleCloudFuncPathName(this)?.let {
            return it
        }
        return FUNCTION_FIND_CONVERSATION
    }
}
