/*
 * Stores a User as a cache row of fourteen fields, copied in from the model by the secondary
 * constructor and rebuilt by toData. Of the three entities shown, it alone overrides ttl.
 */
package com.cyratia.cyratia.core.data.room.entity

import com.cyratia.cyratia.core.models.snapi.User

data class UserEntity(
    val id: String,
    val email: String,
    val password: String,
    val birthday: String,
    val faceBookId: String,
    val facebookAccessToken: String,
    val firstName: String,
    val lastName: String,
    val isEligibleForFreeTrial: Boolean,
    val receivesNewsletter: Boolean,
    val displayAdsOnTeamList: Boolean,
    val highestRole: String,
    val teamCount: Int,
    val ppid: String?
) : CacheEntity<User>() {

    /**
     * Copies fields in declaration order; ppid is the only nullable one, so a null from the model
     * stays null here.
     */
    constructor(user: User) : this(
        user.id,
        user.email,
        user.password,
        user.birthday,
        user.faceBookId,
        user.facebookAccessToken,
        user.firstName,
        user.lastName,
        user.isEligibleForFreeTrial,
        user.receivesNewsletter,
        user.displayAdsOnTeamList,
        user.highestRole,
        user.teamCount,
        user.ppid
    )

    /**
     * Arguments are positional, so the Strings and the three Booleans must line up with User's
     * parameter order, because a swap between same-typed values would still compile.
     */
    override fun toData(): User {
        return User(
            id,
            email,
            password,
            birthday,
            faceBookId,
            facebookAccessToken,
            firstName,
            lastName,
            isEligibleForFreeTrial,
            receivesNewsletter,
            displayAdsOnTeamList,
            highestRole,
            teamCount,
            ppid
        )
    }

    // The user record never expires from the cache.
    override fun ttl() = -1L
}
