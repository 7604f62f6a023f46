/*
 * Keeps one shared LiveManager for the process and builds a FirebaseLiveManager only when none is
 * cached or the cached one reports a different team. The public overload passes the Team's id and
 * shard URL to the private builder. clear signs out of Firebase Auth and drops the cache, so the
 * next request builds a fresh manager.
 */
package com.cyratia.cyratia.core.managers.live

import com.google.firebase.auth.FirebaseAuth
import com.cyratia.cyratia.api.NetworkingManager
import com.cyratia.cyratia.core.data.repository.FirebaseAuthRepository
import com.cyratia.cyratia.core.data.sharedprefs.AppPrefs
import com.cyratia.cyratia.core.models.snapi.Team

object LiveManagerProvider {

    /**
     * Lets only one thread at a time check, create and store the cached manager.
     */
    private val lock = Any()

    /**
     * Null until the first request and again after clear.
     */
    private var _currentManager: LiveManager? = null

    @JvmStatic
    fun getLiveManager(appPrefs: AppPrefs,
                       networkingManager: NetworkingManager,
                       firebaseAuthRepo: FirebaseAuthRepository,
                       team: Team): LiveManager {
        return getLiveManager(appPrefs, networkingManager, firebaseAuthRepo, team.id, team.firebaseShardUrl)
    }

    // Reuses the cached manager while it serves the same team, otherwise replaces it.
    private fun getLiveManager(appPrefs: AppPrefs,
                               networkingManager: NetworkingManager,
                               firebaseAuthRepo: FirebaseAuthRepository,
                               teamId: String,
                               shardUrl: String): LiveManager {
        synchronized(lock) {
            var manager = _currentManager
            // Reuse depends only on the team id passed to sameTeam.
            if (manager == null || !manager.sameTeam(teamId)) {
                manager = FirebaseLiveManager(
                    teamId,
                    shardUrl,
                    networkingManager,
                    firebaseAuthRepo,
                    FirebaseModelParser(),
                    LivePushNotificationSender(appPrefs)
                )
                _currentManager = manager
            }
            // Read inside the same lock that set it, so it cannot be null here.
            return _currentManager!!
        }
    }

    @JvmStatic
    fun clear() {
        // Sign-out runs before, and outside, the locked reset.
        FirebaseAuth.getInstance().signOut()
        synchronized(lock) {
            _currentManager = null
        }
    }
}
