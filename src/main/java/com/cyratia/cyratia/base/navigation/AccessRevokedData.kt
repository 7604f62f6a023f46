/*
 * Pairs a flag saying access was revoked with an optional team name.
 */
package com.cyratia.cyratia.base.navigation

data class AccessRevokedData(
    val accessRevoked: Boolean,
    val teamName: String?
)
