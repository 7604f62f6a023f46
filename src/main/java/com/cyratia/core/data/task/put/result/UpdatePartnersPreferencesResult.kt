/*
 * Models a partners-preferences update as either a success carrying the saved preferences or an
 * error.
 */
package com.cyratia.core.data.task.put.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.PartnersPreferences

sealed class UpdatePartnersPreferencesResult : Result {

    data class Success(val partnersPreferences: PartnersPreferences) : UpdatePartnersPreferencesResult()

    /**
     * Unlike the other error results, the cause may be null, so callers must handle a missing
     * cause.
     */
    data class Error(val error: Throwable?) : UpdatePartnersPreferencesResult()
}
