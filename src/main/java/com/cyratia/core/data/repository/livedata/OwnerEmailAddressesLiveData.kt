/*
 * Republishes the email address list from each email-address result, skipping results with a
 * non-null error so an earlier list stays current for observers.
 */
package com.cyratia.core.data.repository.livedata

import androidx.lifecycle.LiveData
import com.cyratia.core.data.task.get.result.GetEmailAddressResult
import com.cyratia.core.livedata.ClearableMediatorLiveData
import com.cyratia.core.models.snapi.EmailAddress

class OwnerEmailAddressesLiveData : ClearableMediatorLiveData<List<EmailAddress>>() {
    fun setResultSource(resultLiveData: LiveData<GetEmailAddressResult>) {
        clearSources()
        addSource(resultLiveData) {
            if (it.error != null) {
                return@addSource
            }
            // The list is delivered later on the main thread.
            postValue(it.emailAddresses)
        }
    }
}
