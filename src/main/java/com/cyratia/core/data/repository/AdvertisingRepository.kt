/*
 * Holds the current advertising context and its loading state and shows both to observers through
 * LiveData and a StateFlow. init resets the state to LOADING, clears the context and creates an
 * AdContextProvider. destroy does the same resets but drops the provider. adContext fetches on the
 * IO dispatcher, then publishes the result on Main. compatAdContext wraps adContext for callers
 * that have no coroutine.
 */
package com.cyratia.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.cyratia.api.SnAPI
import com.cyratia.core.advertising.context.AdContext
import com.cyratia.core.advertising.context.AdContextProvider
import com.cyratia.core.data.task.PushAdvertisingIdTask
import com.cyratia.core.data.task.SimpleResult
import com.cyratia.core.models.snapi.AndroidSubscription
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class AdvertisingRepository(private val snAPI: SnAPI) {

    val adContextLiveData = MutableLiveData<AdContext?>()
    private val stateFlow = MutableStateFlow(AdContextState.LOADING)

    private var contextProvider: AdContextProvider? = null
    /**
     * Mirrors stateFlow's value; init and destroy write it on the caller's thread, and updateState
     * writes it on Main.
     */
    private var state = AdContextState.LOADING

    fun init(teamId: String?, roleId: String?) {
        state = AdContextState.LOADING
        stateFlow.value = state
        adContextLiveData.postValue(null)
        contextProvider = AdContextProvider(teamId, roleId)
    }

    fun destroy() {
        state = AdContextState.LOADING
        stateFlow.value = state
        adContextLiveData.postValue(null)
        contextProvider = null
    }

    suspend fun adContext() : AdContext? {
        return withContext(Dispatchers.IO) {
            // Before init or after destroy, this returns null and leaves state and observers
            // unchanged.
            val provider = contextProvider ?: return@withContext null
            val adContext = provider.adContext() ?: return@withContext null

            // If the coroutine was cancelled, the context is still returned but observers are not
            // updated.
            if (!isActive) return@withContext adContext
            updateLiveData(adContext)
            updateState(adContext)

            adContext
        }
    }

    fun compatAdContext(onAdContext: (AdContext?) -> Unit = {}) {
        // GlobalScope is not tied to any caller's lifecycle, and it runs the callback on a
        // background dispatcher, not Main.
        GlobalScope.launch {
            onAdContext(this@AdvertisingRepository.adContext())
        }
    }

    private suspend fun updateLiveData(adContext: AdContext?) {
        withContext(Dispatchers.Main) {
            if (adContext != null) {
                adContextLiveData.value = adContext
            }
        }
    }

    private suspend fun updateState(adContext: AdContext?) {
        withContext(Dispatchers.Main) {
            state = if (adContext == null) {
                AdContextState.ERROR
            } else {
                AdContextState.READY
            }
            // A StateFlow skips values equal to its current one, so a repeated READY reaches
            // collectors only once.
            stateFlow.tryEmit(state)
        }
    }

    suspend fun pushAdvertisingId(advertisingId: String): SimpleResult {
        return PushAdvertisingIdTask(advertisingId, snAPI.advertisementsClient).execute()
    }

    fun stateFlow(): SharedFlow<AdContextState> {
        return stateFlow.asSharedFlow()
    }

    fun subscriptionAdded(subscriptions: List<AndroidSubscription>) {
        // Notify liveData subscribers that the subscriptions have changed
        adContextLiveData.value?.let { current ->
            adContextLiveData.postValue(current.copy(subscriptions = subscriptions))
        }
    }
}
