/*
 * Anything shown by a display name and identified by an item ID.
 */
package com.cyratia.core.models

interface DisplayItem {
    val displayName: String
    val itemId: String
}
