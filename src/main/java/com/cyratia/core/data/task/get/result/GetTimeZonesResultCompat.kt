/*
 * Holds time zones in two model forms and an optional error; omitted fields default to empty lists
 * or null.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.Timezone
import com.cyratia.api.models.items.Timezone as TimezoneCompat

data class GetTimeZonesResultCompat(
    val timeZones: List<Timezone> = emptyList(),
    val compatTimeZones: List<TimezoneCompat> = emptyList(),
    val error: Throwable? = null,
) : Result
