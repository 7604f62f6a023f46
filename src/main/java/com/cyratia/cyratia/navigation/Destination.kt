package com.cyratia.cyratia.navigation

/**
 * The key identifies the destination; DestinationKeys expects keys unique across cyratia.
 */
abstract class Destination {
    abstract val key: String
}
