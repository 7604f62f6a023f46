/*
 * Stores an Opponent as a Room row keyed by its id and turns the row back into an Opponent. The
 * secondary constructor copies the model's fields in, and toData rebuilds the model from them.
 */
package com.cyratia.cyratia.core.data.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.cyratia.cyratia.core.models.snapi.Opponent

@Entity
data class OpponentEntity constructor(
    @PrimaryKey val id: String,
    val name: String,
    val contactsPhone: String,
    val contactsName: String,
    val teamId: String,
    val contactsEmail: String,
    val notes: String,
    val isLeagueControlled: Boolean,
    val isDeletable: Boolean,
) : CacheEntity<Opponent>() {

    constructor(opponent: Opponent) : this(
        opponent.id,
        opponent.name,
        opponent.contactsPhone,
        opponent.contactsName,
        opponent.teamId,
        opponent.contactsEmail,
        opponent.notes,
        opponent.isLeagueControlled,
        opponent.isDeletable
    )

    /**
     * Arguments are positional and must follow Opponent's constructor order. Most of them are
     * Strings, so two swapped ones would still compile.
     */
    override fun toData(): Opponent {
        return Opponent(
            id,
            name,
            contactsPhone,
            contactsName,
            teamId,
            contactsEmail,
            notes,
            isLeagueControlled,
            isDeletable
        )
    }
}
