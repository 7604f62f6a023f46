/*
 * As a data class, two destinations with the same key compare equal.
 */
package com.cyratia.cyratia.core.models

data class PendingDestination(val destinationKey: String)
