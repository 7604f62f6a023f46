/*
 * Carries an opponent list and a nullable error, defaulting to an empty list and null.
 */
package com.cyratia.cyratia.core.models.results

import com.cyratia.cyratia.core.models.Result
import com.cyratia.cyratia.core.models.snapi.Opponent

data class GetOpponentResult(
    val opponents: List<Opponent> = emptyList(),
    val error: Throwable? = null
) : Result
