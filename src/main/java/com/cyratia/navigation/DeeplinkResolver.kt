/*
 * Contract for mapping a DeeplinkDestination to some other Destination.
 */
package com.cyratia.navigation

interface DeeplinkResolver {
    fun resolve(deeplinkDestination: DeeplinkDestination): Destination
}
