package com.cyratia.cyratia.core.advertising.request

import kotlin.random.Random

/**
 * Makes the correlator that ties several ad requests on one screen together (sent as the
 * "correlator" network extra). Each call gives a new random positive number, so each screen view
 * gets its own value.
 */
object CorrelatorGenerator {
    fun generateCorrelator(): String = Random.nextLong(1, Long.MAX_VALUE).toString()
}
