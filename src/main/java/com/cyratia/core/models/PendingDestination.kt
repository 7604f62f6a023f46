package com.cyratia.core.models

/**
 * A wrapper for a navigation request, identified by its [destinationKey].
 */
data class PendingDestination(
    val destinationKey: String
)
