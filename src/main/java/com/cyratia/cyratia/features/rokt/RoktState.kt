/*
 * Loading until data resolves; Success carries the optional first name and Rokt attributes.
 */
package com.cyratia.cyratia.features.rokt

sealed class RoktState {
    data object Loading : RoktState()
    data class Success(
        val firstName: String?,
        val attributes: Map<String, String>
    ) : RoktState()
}
