/*
 * Player details as nullable strings; null fields get no roster row.
 */
package com.cyratia.cyratia.features.about

data class PlayerInfo(
    val firstName : String? = null,
    val lastName: String? = null,
    val age: String? = null,
    val position: String? = null,
)
