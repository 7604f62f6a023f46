/*
 * Loading, error and saved status, defaulting to idle with no error.
 */
package com.cyratia.cyratia.features.invoicing.state

data class ActionatorState(
    val loading: Boolean = false,
    val error: Throwable? = null,
    val saved: Boolean = false,
)
