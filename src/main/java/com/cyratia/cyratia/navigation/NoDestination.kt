/*
 * A Destination singleton with the fixed key "no_destination" and no parameters.
 */
package com.cyratia.cyratia.navigation

object NoDestination : Destination() {
    override val key: String
        get() = "no_destination"
}
