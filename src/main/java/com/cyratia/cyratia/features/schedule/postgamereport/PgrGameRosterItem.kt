/*
 * Holds one roster member's display data; subtitle and image are optional.
 */
package com.cyratia.cyratia.features.schedule.postgamereport

data class PgrGameRosterItem(
    val memberId: String,
    val name: String,
    val subTitle: String? = null,
    val imageUrl: String? = null
)
