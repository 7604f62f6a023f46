package com.cyratia.cyratia.core.data.repository

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.cyratia.cyratia.analytics.ampli.RosterAddModeSelected
import com.cyratia.cyratia.api.NetworkingManager
import com.cyratia.cyratia.core.data.NetworkBoundEntities
import com.cyratia.cyratia.core.data.room.AppDatabase
import com.cyratia.cyratia.core.data.room.entity.MemberEntity
import com.cyratia.cyratia.core.data.room.entity.MemberStatisticEntity
import com.cyratia.cyratia.core.data.task.ImportDeviceContactsTask
import com.cyratia.cyratia.core.extensions.throwOnError
import com.cyratia.cyratia.core.models.DeviceContact
import com.cyratia.cyratia.core.models.Result
import com.cyratia.cyratia.core.models.results.ImportRosterResult
import com.cyratia.cyratia.core.models.snapi.Member
import com.cyratia.cyratia.core.models.snapi.MemberStatistic
import com.cyratia.cyratia.core.utils.rxObservableSend
import io.reactivex.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import timber.log.Timber

class MemberRepository(
    private val networkingManager: NetworkingManager,
    private val teamId: String,
    private val roleMemberId: String,
    private val appDatabase: AppDatabase,
    val membersResource: NetworkBoundEntities<Member, MemberEntity>,
    val divisionMembersResource: NetworkBoundEntities<Member, MemberEntity>,
    val memberStatisticsResource: NetworkBoundEntities<MemberStatistic, MemberStatisticEntity>
) {
    // Deletes cached members of this team whose ids are not in the active list.
    private suspend fun removeInactiveMembersFromCache(activeMemberIds: List<String>) {
        // Only the first emission of the team's member flow is read; if the flow ends without
        // emitting, nothing is deleted.
        val cachedMemberIds = appDatabase.memberDao().membersByTeamId(teamId).firstOrNull()?.map { it.id } ?: emptyList()
        // Comparing against the active list means an empty activeMemberIds deletes every cached
        // member of this team. ifEmpty turns "nothing to delete" into null, so no log line or
        // delete call happens then.
        val membersToDelete = cachedMemberIds.filter { it !in activeMemberIds }.toList().ifEmpty { null }

        membersToDelete?.let {
            val msg = "Inactive members to delete for team $teamId (count=${it.size}): ${it.joinToString(",")}"
            Timber.i(msg)
            FirebaseCrashlytics.getInstance().log(msg)
            appDatabase.memberDao().deleteMembers(it)
        }
    }

    fun rxGetDeviceContacts(): Observable<out Result> =
        rxObservableSend { ImportDeviceContactsTask.getDeviceContacts() }

    fun importDeviceContacts(deviceContacts: List<DeviceContact>, inviteToJoin: Boolean, isManager: Boolean): Observable<List<ImportRosterResult>> =
        ImportDeviceContactsTask(networkingManager.membersClient, teamId, roleMemberId, deviceContacts, inviteToJoin, isManager).get()

    // Blocks until no import result is still in progress.
    suspend fun importDeviceContacts(deviceContacts: List<DeviceContact>, notifyAsMemberId: String, inviteToJoin: Boolean, isManager: Boolean): List<ImportRosterResult> =
        withContext(Dispatchers.IO) {
            // Unlike the Observable overload, this one notifies as notifyAsMemberId rather than
            // roleMemberId. blockingFirst holds the IO thread until some emission has no result in
            // progress. It throws if the stream ends without one.
            ImportDeviceContactsTask(networkingManager.membersClient, teamId, notifyAsMemberId, deviceContacts, inviteToJoin, isManager).get()
                .filter { result -> result.none { it.inProgress } }
                .blockingFirst()
        }

    suspend fun importMembers(memberIds: List<String>, inviteToJoin: Boolean): Unit =
        withContext(Dispatchers.IO) {
            // Ids go out as one comma-separated string and inviteToJoin as "true" or "false".
            networkingManager.membersClient.importMemberFromOtherTeam(
                RosterAddModeSelected.RosterAddMode.IMPORT_FROM_ANOTHER_TEAM.value, memberIds.joinToString(","), teamId, inviteToJoin.toString())
                .throwOnError()
        }

    /**
     * This teamId parameter shadows the repository's own, so the invite targets the team passed
     * in.
     */
    suspend fun invite(teamId: String, memberId: String, notifyAsMemberId: String): Unit =
        withContext(Dispatchers.IO) {
            networkingManager.membersClient.invite(teamId, memberId, notifyAsMemberId)
                .throwOnError()
        }
}
