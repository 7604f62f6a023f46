/*
 * Holds the app version and platform name as fixed strings.
 */
package com.cyratia.shared

object Configuration {
    val VERSION = "0.24.0"

    val PLATFORM = "Android"
}
