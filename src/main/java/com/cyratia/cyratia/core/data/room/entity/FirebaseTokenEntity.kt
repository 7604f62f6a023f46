/*
 * Caches a FirebaseToken alongside a team id; toData rebuilds the model from token alone, so
 * teamId never reaches FirebaseToken.
 */
package com.cyratia.cyratia.core.data.room.entity

import com.cyratia.cyratia.core.models.snapi.FirebaseToken

data class FirebaseTokenEntity(
        val teamId: String,
        val token: String
) : CacheEntity<FirebaseToken>() {
    constructor(teamId: String, firebaseToken: FirebaseToken) :
            this(teamId, firebaseToken.token)

    override fun toData(): FirebaseToken {
        return FirebaseToken(token)
    }
}
