/*
 * Carries the outcome of fetching Hoyle cards as a sealed type with exactly two cases, Success and
 * Error.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.api.models.snapi.HoyleObject
import com.cyratia.core.models.Result

sealed class GetHoyleCardsResult : Result {

    data class Success(
        val cards: List<HoyleObject> = emptyList(),
    ) : GetHoyleCardsResult()

    /**
     * Both fields are optional, so an Error may carry neither a message nor a cause.
     */
    data class Error(
        val errorMessage: String? = null,
        val t: Throwable? = null
    ) : GetHoyleCardsResult()
}
