/*
 * Maps a FirebaseAuthResult source to an error signal, calling clearSources before attaching the
 * new source.
 */
package com.cyratia.core.data.repository.livedata

import androidx.lifecycle.LiveData
import com.cyratia.core.data.repository.FirebaseAuthResult
import com.cyratia.core.livedata.ClearableMediatorLiveData

internal class FirebaseAuthErrorMediatorLiveData : ClearableMediatorLiveData<Throwable?>() {

    fun setResultSource(firebaseAuthResultLiveData: LiveData<FirebaseAuthResult>) {
        clearSources()
        addSource(firebaseAuthResultLiveData) {
            // Any Error variant becomes one generic Throwable; every other result posts null,
            // clearing the previous error.
            postValue(if (it is FirebaseAuthResult.Error) Throwable("FirebaseAuth error") else null)
        }
    }
}
