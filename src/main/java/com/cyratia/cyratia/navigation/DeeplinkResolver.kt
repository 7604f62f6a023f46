/*
 * Maps a deep-link destination to another Destination, or to null.
 */
package com.cyratia.cyratia.navigation

interface DeeplinkResolver {
    fun resolve(deeplinkDestination: DeeplinkDestination): Destination?
}
