/*
 * Builds an AdContext from user, team, plan, role, advertisement and targeting data plus remote
 * config values and the device advertising ID, and publishes it through a LiveData.
 * refreshAdContext starts every lookup at once, waits for all of them, and posts a context only
 * when the required pieces are present. clearAdContext posts null instead. The repositories are
 * resolved through AppSession when each lookup runs, so the login and team selection at that
 * moment decide what is fetched.
 */
package com.cyratia.cyratia.core.advertising.context

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.cyratia.cyratia.core.extensions.firstSuccessOrNullData
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.lumberjack.Lumberjack
import com.cyratia.cyratia.subscription.SubscriptionManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

@Singleton
class AdContextProvider @Inject constructor(@ApplicationContext private val context: Context,
                                            private val appSession: AppSession,
                                            private val subscriptionManager: SubscriptionManager) {

    /**
     * Holds the last context posted, or null after clearAdContext. An incomplete refresh leaves
     * the previous value in place.
     */
    val adContextLiveData: MutableLiveData<AdContext?> = MutableLiveData()

    /**
     * Each helper returns null when there is no login or selected team, so the jobs that use it
     * yield null or the default instead of reaching into a session that is not there.
     */
    private fun userRepo() =
            if (appSession.isLoggedIn()) {
                appSession.userSession().userRepository
            } else null

    private fun teamRepo() =
            if (appSession.hasSelectedTeam()) {
                appSession.userSession().teamSession().teamRepository
            } else null

    private fun memberRepo() =
        if (appSession.hasSelectedTeam())
            appSession.userSession().teamSession().memberRepository
        else null

    /**
     * Runs on the IO dispatcher, and the advertising ID lookup inside it is a blocking call.
     * Returns normally even when loading fails, because errors are only logged.
     */
    suspend fun refreshAdContext(): Unit = withContext(Dispatchers.IO) {
        try {
            // Inside coroutineScope, a failure in any async job cancels its sibling jobs, and the
            // error then lands in the catch below.
            coroutineScope {
                val userJob = async {
                    appSession.snapiRepository.currentUserResource.firstSuccessOrNullData(forceRefresh = false)
                }
                val teamJob = async {
                    teamRepo()?.teamResource?.firstSuccessOrNullData(forceRefresh = false)
                }
                val planJob = async {
                    teamRepo()?.teamPlanResource?.firstSuccessOrNullData(forceRefresh = false)
                }
                val rolesJob = async {
                    userRepo()?.userRoles(forceRefresh = false)?.roles ?: emptyList()
                }
                val advertisementsJob = async {
                    // Fall back to the user's advertisement when the team has none.
                    teamRepo()?.teamAdvertisementsResource?.firstSuccessOrNullData(forceRefresh = false)
                        ?: userRepo()?.userAdvertisementsResource?.firstSuccessOrNullData(forceRefresh = false)
                }
                val adTargetingDataJob = async {
                    memberRepo()?.adTargetingDataResource?.firstSuccessOrNullData(forceRefresh = false)
                }

                val user = userJob.await()
                val team = teamJob.await()
                val plan = planJob.await()
                val roles = rolesJob.await()
                val upcomingEvents = advertisementsJob.await()
                val adTargetingData = adTargetingDataJob.await()

                // These remote config values are read at the moment of building, not fetched with
                // the jobs above.
                val adSdks = appSession.remoteConfigRepository.adBidders
                val refreshInterval = appSession.remoteConfigRepository.adRefreshIntervalSeconds

                // We should not post a value until we have all of the data needed to build the
                // context.
                if (user != null &&
                    upcomingEvents != null &&
                    (!appSession.hasSelectedTeam() || (team != null && plan != null))) {

                    // The team ID is null when no team is selected. In that case team and plan are
                    // also null, because teamRepo returned null.
                    val adContext = AdContext(appSession.takeIf { it.hasSelectedTeam() }?.userSession()
                                                      ?.teamSession()?.teamId,
                                              user,
                                              team,
                                              roles,
                                              plan,
                                              upcomingEvents,
                                              advertisingId,
                                              adSdks,
                                              adTargetingData,
                                              refreshInterval,
                                              areScheduleListBackfillAdsEnabled = appSession.remoteConfigRepository.scheduleListIndirectBackfillAdsEnabled,
                                              subscriptionManager = subscriptionManager)
                    // postValue is used because this code runs on a background thread and not the
                    // main thread.
                    adContextLiveData.postValue(adContext)
                }
            }
        } catch (error: Throwable) {
            // Catching Throwable also catches cancellation. This check rethrows when the coroutine
            // was cancelled, so cancellation is not logged as an error.
            currentCoroutineContext().ensureActive()
            Lumberjack().log("Error loading AdContext", error, AdContextProvider::class.simpleName)
        }
    }

    /**
     * The ID is fetched again on every read. It becomes an empty string when tracking is limited,
     * when the lookup throws, or when the returned ID is null.
     */
    private val advertisingId: String get() = try {
        with(AdvertisingIdClient.getAdvertisingIdInfo(context)) {
            if (!isLimitAdTrackingEnabled) id else ""
        }
    } catch (error: Throwable) {
        null
    } ?: ""

    /**
     * Posts null so that observers can drop the current ad context.
     */
    fun clearAdContext() {
        adContextLiveData.postValue(null)
    }
}
