/*
 * Republishes the Hoyle card list from each Success result of a card-result stream; other result
 * subtypes post nothing, so observers keep whatever list was last delivered.
 */
package com.cyratia.core.data.repository.livedata

import androidx.lifecycle.LiveData
import com.cyratia.api.models.snapi.HoyleObject
import com.cyratia.core.data.task.get.result.GetHoyleCardsResult
import com.cyratia.core.livedata.ClearableMediatorLiveData

class HoyleCardsMediatorLiveData : ClearableMediatorLiveData<List<HoyleObject>>() {
    fun setResultSource(resultLiveData: LiveData<GetHoyleCardsResult>) {
        clearSources()
        addSource(resultLiveData) { when (it) {
            is GetHoyleCardsResult.Success -> postValue(it.cards)
            else -> {}
        } }
    }
}
