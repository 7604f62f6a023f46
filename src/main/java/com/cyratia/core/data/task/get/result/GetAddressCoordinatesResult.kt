/*
 * Holds nullable latitude and longitude with progress and error state; every field defaults to
 * null or false.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result

data class GetAddressCoordinatesResult(
    val lat: Double? = null,
    val lon: Double? = null,
    val inProgress: Boolean = false,
    val error: Throwable? = null
) : Result
