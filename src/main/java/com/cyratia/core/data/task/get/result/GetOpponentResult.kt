/*
 * Holds opponent data as a Result: two lists of distinct model types, plus an optional error.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.Opponent
import com.cyratia.api.models.items.Opponent as V2Opponent

data class GetOpponentResult(
    val opponents: List<Opponent> = emptyList(),
    val opponentsCompat: List<V2Opponent> = emptyList(),
    val error: Throwable? = null
) : Result
