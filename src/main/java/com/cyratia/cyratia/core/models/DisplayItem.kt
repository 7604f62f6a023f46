/*
 * Declares an item that exposes a string id and a display name.
 */
package com.cyratia.cyratia.core.models

interface DisplayItem {
    val itemId: String
    val displayName: String
}
