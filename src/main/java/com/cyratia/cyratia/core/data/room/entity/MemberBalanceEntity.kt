/*
 * Stores a MemberBalance as a cache row, copying its four fields in through the secondary
 * constructor and back out through toData.
 */
package com.cyratia.cyratia.core.data.room.entity

import com.cyratia.cyratia.core.models.snapi.MemberBalance

data class MemberBalanceEntity(
    val type: String,
    val balance: String,
    val memberId: String,
    val teamId: String
) : CacheEntity<MemberBalance>() {
    constructor(memberBalance: MemberBalance) : this(
        memberBalance.type,
        memberBalance.balance,
        memberBalance.memberId,
        memberBalance.teamId
    )

    /**
     * All four values are strings passed by position, so a change in order gives no compile error.
     */
    override fun toData() = MemberBalance(type, balance, memberId, teamId)
}
