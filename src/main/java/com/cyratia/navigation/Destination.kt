/*
 * Base type of every navigation target; each subclass supplies an identifying string key.
 */
package com.cyratia.navigation

abstract class Destination {
    abstract val key: String
}
