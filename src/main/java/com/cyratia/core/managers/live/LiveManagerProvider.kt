/*
 * Caches one LiveManager for the team most recently requested, creating a FirebaseLiveManager when
 * nothing is cached or the cached one reports a different team. Both public lookups reduce a team
 * to its id and a shard URL before reaching the shared private lookup. Every read and write of the
 * cache is serialized on lock.
 */
package com.cyratia.core.managers.live

import android.content.Context

import com.google.firebase.auth.FirebaseAuth
import com.cyratia.api.models.items.Team
import com.cyratia.core.CoreApplication

object LiveManagerProvider {

  private val lock = Object()
  private var _currentManager: LiveManager? = null

  @JvmStatic fun getLiveManager(team: Team): LiveManager {
    // The team's "team_chat" link serves as the shard URL for this team type.
    return this.getLiveManager(team.id, team.getLink("team_chat"))
  }

  @JvmStatic fun getLiveManager(team: com.cyratia.core.models.snapi.Team): LiveManager {
    return getLiveManager(team.id, team.firebaseShardUrl)
  }

  /**
   * Signs out of Firebase before dropping the cache, so the next lookup always builds a new
   * manager.
   */
  @JvmStatic fun clear() {
    val firebaseAuth = FirebaseAuth.getInstance()
    firebaseAuth.signOut()
    synchronized(lock) {
      _currentManager = null
    }
  }

  private fun getLiveManager(teamId: String, shardUrl: String): LiveManager {
    return synchronized(lock) {
      val currentLiveManager = _currentManager
      // Example: cached manager for team "A", request for "B": sameTeam fails, so a new manager
      // replaces the cache; a second request for "B" returns that same instance.
      val newLiveManager = if (currentLiveManager == null || !currentLiveManager.sameTeam(teamId)) {
        val app = CoreApplication.getInstance()
        FirebaseLiveManager(
            teamId,
            shardUrl,
            app.appSession.userSession().teamSession().firebaseAuthRepository,
            FirebaseModelParser(),
            LivePushNotificationSender(DeviceTokenProvider(app as Context)))
      } else {
        currentLiveManager
      }
      _currentManager = newLiveManager
      newLiveManager
    }
  }
}
