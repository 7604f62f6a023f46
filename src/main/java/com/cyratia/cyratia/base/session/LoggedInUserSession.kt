/*
 * Holds the state for one signed-in user: a user repository built from the injected dependencies,
 * and a current team session that is either active (team, role and member ids) or inactive. At
 * construction, the team session is restored from the last ids saved in appPrefs. It is then
 * replaced by setTeam or clearTeam, and each change is published through teamSessionState. destroy
 * deauthorizes networking first, then clears local databases and unregisters push devices
 * concurrently, and finally resets the team session to inactive.
 */
package com.cyratia.cyratia.base.session

import com.cyratia.shared.network.factory.BaseUrlFactory
import android.util.Log
import com.google.firebase.functions.FirebaseFunctions
import com.cyratia.android.mojito.library.data.repository.TSOneRepository
import com.cyratia.shared.database.SharedDB
import com.cyratia.cyratia.analytics.CyraTiaAnalytics
import com.cyratia.cyratia.api.NetworkingManager
import com.cyratia.cyratia.core.data.repository.RemoteConfigRepository
import com.cyratia.cyratia.core.data.repository.UserRepository
import com.cyratia.cyratia.core.data.room.AppDatabase
import com.cyratia.cyratia.core.data.sharedprefs.AppPrefs
import com.cyratia.cyratia.core.extensions.logD
import com.cyratia.cyratia.core.session.TeamSession
import com.cyratia.cyratia.core.session.UserSession
import com.cyratia.cyratia.lumberjack.Lumberjack
import com.cyratia.cyratia.utils.JwtUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class LoggedInUserSession(
    override val userId: String,
    private val userUuid: String,
    internal val networkingManager: NetworkingManager,
    internal val appPrefs: AppPrefs,
    internal val appDatabase: AppDatabase,
    private val remoteConfigRepository: RemoteConfigRepository,
    internal val sharedDb: SharedDB,
    private val jwtUtils: JwtUtils,
    private val cyraTiaAnalytics: CyraTiaAnalytics,
    tsOneRepository: TSOneRepository,
) : UserSession {

    override val userRepository: UserRepository =
        UserRepository(
            networkingManager = networkingManager,
            appDatabase = appDatabase,
            remoteConfig = remoteConfigRepository,
            userId = userId,
            userUuid = userUuid,
            tsOneRepository = tsOneRepository,
            cyraTiaAnalytics = cyraTiaAnalytics,
        )

    /**
     * The inactive value here is a placeholder that the _teamSession initializer below overwrites
     * during construction. This property must stay declared above _teamSession, because the cast
     * in that initializer's also block reads it while the object is still being built.
     */
    override val teamSessionState: StateFlow<TeamSession> =
        MutableStateFlow(InactiveTeamSession(userId))

    private var _teamSession: TeamSession = run {
        val lastTeamId = appPrefs.lastTeamId
        val lastRoleId = appPrefs.lastRoleId
        val lastMemberId = appPrefs.lastMemberId
        // A session is restored only when all three ids were saved. If any one is null, the user
        // starts with no team selected.
        if (lastTeamId != null && lastRoleId != null && lastMemberId != null) {
            ActiveTeamSession(
                teamId = lastTeamId,
                roleId = lastRoleId,
                userId = userId,
                roleMemberId = lastMemberId,
                networkingManager = networkingManager,
                appDatabase = appDatabase,
                remoteConfigRepository = remoteConfigRepository,
                sharedDb = sharedDb,
                jwtUtils = jwtUtils,
                cyraTiaAnalytics = cyraTiaAnalytics,
            )
        } else {
            InactiveTeamSession(userId)
        }
    }.also { (teamSessionState as MutableStateFlow<TeamSession>).value = it }

    /**
     * Set the team and role for this user session.
     */
    override fun setTeam(teamId: String, roleId: String, roleMemberId: String) {
        "Setting Team Session: Team $teamId, Role $roleId, MemberRole $roleMemberId ".logD()
        // The outgoing session gets its destroy call before the reference is overwritten, while it
        // can still be reached.
        _teamSession.destroy()
        _teamSession = ActiveTeamSession(
            teamId = teamId,
            roleId = roleId,
            roleMemberId = roleMemberId,
            userId = userId,
            networkingManager = networkingManager,
            appDatabase = appDatabase,
            remoteConfigRepository = remoteConfigRepository,
            sharedDb = sharedDb,
            jwtUtils = jwtUtils,
            cyraTiaAnalytics = cyraTiaAnalytics,
        )

        // Saving the ids here lets the next construction of this class restore the same team
        // through the initializer above.
        appPrefs.apply {
            lastTeamId = teamId
            lastRoleId = roleId
            lastMemberId = roleMemberId
        }

        // Only the team and role ids are attached as log keys; the member id is not.
        Lumberjack().apply {
            setCustomKey("team_id", teamId)
            setCustomKey("role_id", roleId)
        }

        (teamSessionState as MutableStateFlow<TeamSession>).value = _teamSession
    }

    /**
     * Returns whatever session is current at call time. setTeam or clearTeam can later replace it,
     * so callers that need to follow changes should collect teamSessionState.
     */
    override fun teamSession(): TeamSession = _teamSession

    /**
     * Unlike setTeam, this leaves the ids saved in appPrefs as they are.
     */
    fun clearTeam() {
        _teamSession.destroy()
        _teamSession = InactiveTeamSession(userId)
        (teamSessionState as MutableStateFlow<TeamSession>).value = _teamSession
    }

    /**
     * True for any ActiveTeamSession, including one restored from appPrefs at construction.
     */
    override fun hasSelectedTeam(): Boolean = _teamSession is ActiveTeamSession

    override suspend fun destroy() {
        // coroutineScope does not return until every child has completed, so the team session
        // below is reset only after all cleanup work finishes.
        coroutineScope {
            // The join makes deauthorization complete before any local data is cleared.
            launch {
                networkingManager.deauthorize()
            }.join()

            // The four tasks run concurrently. awaitAll waits for all of them and fails as soon as
            // one throws.
            awaitAll(
                async(Dispatchers.IO) {
                    appDatabase.clearAllTables()
                },
                async(Dispatchers.IO) {
                    sharedDb.privacySettingsDataQueries.deleteAll()
                    sharedDb.fundraisingCampaignDataQueries.deleteAll()
                },
                async(Dispatchers.IO) {
                    // Delete the registration for GCM device on logout
                    runCatching {
                        // When no device id is stored, the chain yields null and no request is
                        // sent. Any exception from building the URL or deleting is caught and
                        // logged, so it does not fail destroy.
                        appPrefs.gcmDeviceId
                            ?.let { BaseUrlFactory.local("https://api.team-app.example/v3/gcm_devices/$it") }
                            ?.let { url ->
                                networkingManager.snapiClient.delete(url)
                            }
                    }
                        .onFailure { error ->
                            Lumberjack().log("Error deleting GCM device id on logout", error)
                        }
                },
                async {
                    // Unregister FCM device if present
                    val fcmToken = appPrefs.fcmToken
                    // The returned Task is not awaited. This async block completes once the call
                    // is issued, so the success or failure listener may run after destroy has
                    // returned.
                    if (!fcmToken.isNullOrBlank()) {
                        val data = hashMapOf("user_id" to userId, "token" to fcmToken)
                        FirebaseFunctions.getInstance()
                            .getHttpsCallable("unregisterDevice")
                            .call(data)
                            .addOnSuccessListener {
                                Log.d(
                                    LoggedInUserSession::class.simpleName,
                                    "Successfully unregistered FCM device for user $userId",
                                )
                            }.addOnFailureListener { error ->
                                Lumberjack().log(
                                    "Error unregistering FCM device with token $fcmToken " +
                                            "for user $userId",
                                    error,
                                )
                            }
                    }
                },
            )
        }
        // Done last, after cleanup, so observers of teamSessionState see the inactive session only
        // once the user's data is gone.
        _teamSession.destroy()
        _teamSession = InactiveTeamSession(userId)
        (teamSessionState as MutableStateFlow<TeamSession>).value = _teamSession
    }

    override fun toString(): String = "UserSession(userId=$userId, teamSession=$_teamSession)"
}
