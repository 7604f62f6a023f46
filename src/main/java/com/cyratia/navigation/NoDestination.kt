/*
 * Singleton Destination with the constant key "no_destination", shared as one instance.
 */
package com.cyratia.navigation

object NoDestination : Destination() {
    override val key: String = "no_destination"
}
