/*
 * Holds the display text, avatar URL and navigation target for one division row.
 */
package com.cyratia.cyratia.features.teamlist.model

import com.cyratia.cyratia.navigation.Destination

data class DivisionListItem(
    val title: String?,
    val description: String?,
    val avatarUrl: String?,
    val destination: Destination,
)
