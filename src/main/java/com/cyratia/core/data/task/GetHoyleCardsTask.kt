/*
 * Fetches the overview card list for one contact and team through HoyleClient on the IO dispatcher
 * and keeps the last result in a LiveData that also serves as the cache. execute returns that
 * cached value unless the call is forced or shouldRefresh reports the cache empty, failed or
 * stale. Staleness is judged from a per-team timestamp in shared preferences. A network response
 * is mapped by the nested adapter into Success or Error, only Success stamps the timestamp, and
 * both the cached and the fresh path post their result to resultLiveData.
 */
package com.cyratia.core.data.task

import androidx.lifecycle.MutableLiveData
import com.cyratia.api.client.HoyleClient
import com.cyratia.api.models.snapi.HoyleResponse
import com.cyratia.api.models.snapi.NetworkResponse
import com.cyratia.core.data.task.get.result.GetHoyleCardsResult
import com.cyratia.core.modeladapter.genericresponse.GenericResponseModelAdapter
import com.cyratia.core.utils.shouldRefreshIfPrefTimeIsAfterModifiedNow
import com.cyratia.core.utils.updatePrefRefreshedTimeToNow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetHoyleCardsTask(
    private val hoyleClient: HoyleClient,
    private val contactId: String,
    private val teamId: String,
    private val appVersionName: String,
    private val refreshInterval: Long
) : RepositoryTask<GetHoyleCardsResult> {

    /**
     * Read back as the cache in execute and shouldRefresh; postValue sets the value later on the
     * main thread, so a read straight after a post can still see the previous result.
     */
    val resultLiveData = MutableLiveData<GetHoyleCardsResult>()

    override suspend fun execute(forceRefresh: Boolean): GetHoyleCardsResult = withContext(Dispatchers.IO) {
        val cachedItem = resultLiveData.value
        // The network is skipped only when shouldRefresh is false, which needs a non-null,
        // non-Error cached value, so the !! below holds under this check.
        if (!forceRefresh && !shouldRefresh()) {
            resultLiveData.postValue(cachedItem)
            return@withContext cachedItem!!
        }

        val networkResult = hoyleClient.getHoyleCards(contactId, "android", appVersionName, "overview", "basic_permanent,event_upcoming,last_game,next_invoice,native_ad_basic,native_ad_custom,video_ad", "setupTeam,teamStore,editScore,event,createPayment,chat,rosterAddContact,createEvent,createRoster,setupAdditionalTeam,conversation_select_recipients,postgameReport", teamId)
        val result = HoyleResponseToHoyleFeedResultModelAdapter.convert(networkResult)
        if (result is GetHoyleCardsResult.Success) {
            // The key is per team, e.g. team "42" gives "key_last_load42"; an Error leaves the
            // stamp alone and is refetched on the next call anyway.
            updatePrefRefreshedTimeToNow(HOYLE_REFRESH_SHARED_PREFERENCES, KEY_LAST_LOAD_HOYLE + teamId)
        }
        resultLiveData.postValue(result)
        return@withContext result!!
    }

    private fun shouldRefresh(): Boolean {
        val value = resultLiveData.value
        return value == null
                || value is GetHoyleCardsResult.Error
                || shouldRefreshIfPrefTimeIsAfterModifiedNow(HOYLE_REFRESH_SHARED_PREFERENCES, KEY_LAST_LOAD_HOYLE + teamId, { dateTime -> dateTime.minusSeconds(refreshInterval.toInt()) })
    }

    object HoyleResponseToHoyleFeedResultModelAdapter : GenericResponseModelAdapter<HoyleResponse, GetHoyleCardsResult>() {

        override suspend fun getConvertedApiResultFromApiSuccess(response: NetworkResponse.Success<HoyleResponse>): GetHoyleCardsResult {
            // Reading the body as nullable turns a success with no body or no cards into Success
            // with an empty list.
            val cards = (response as NetworkResponse.Success<HoyleResponse?>).body?.cards ?: listOf()
            return GetHoyleCardsResult.Success(cards)
        }

        /**
         * Keeps both the message and the throwable so callers can show or log the failure.
         */
        override fun getConvertedApiResultFromGenericCollectionError(genericResponseError: GenericResponseError): GetHoyleCardsResult {
            return GetHoyleCardsResult.Error(genericResponseError.message, genericResponseError.t)
        }
    }

    companion object {

        private const val HOYLE_REFRESH_SHARED_PREFERENCES = "hoyle_refresh_shared_preferences"
        private const val KEY_LAST_LOAD_HOYLE = "key_last_load"
    }
}
