/*
 * Caches a league custom datum as a Room row keyed by id, mapping both ways with the model: the
 * secondary constructor builds a row for storage and toData rebuilds the model from a stored row.
 */
package com.cyratia.cyratia.core.data.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.cyratia.cyratia.core.models.snapi.LeagueCustomDatum

@Entity(tableName = "league_custom_datum")
data class LeagueCustomDatumEntity(
    @PrimaryKey val id: String,
    val name: String,
    val kind: String,
    val helpText: String,
    val customFieldId: String,
    val teamCanEdit: Boolean,
    val teamCanRead: Boolean,
    val value: String,
    val isPrivate: Boolean,
    val memberId: String
) : CacheEntity<LeagueCustomDatum>() {

    /**
     * memberId is read through getMemberId() rather than a property, so whatever that method
     * returns is what gets stored.
     */
    constructor(leagueCustomDatum: LeagueCustomDatum) : this(
        leagueCustomDatum.id,
        leagueCustomDatum.name,
        leagueCustomDatum.kind,
        leagueCustomDatum.helpText,
        leagueCustomDatum.customFieldId,
        leagueCustomDatum.teamCanEdit,
        leagueCustomDatum.teamCanRead,
        leagueCustomDatum.value,
        leagueCustomDatum.isPrivate,
        leagueCustomDatum.getMemberId()
    )

    /**
     * Rebuilds the model with positional arguments in the same ten-value order as the columns;
     * since several neighbours share a type, reordering either list would swap values without a
     * compile error.
     */
    override fun toData() =
        LeagueCustomDatum(
            id,
            name,
            kind,
            helpText,
            customFieldId,
            teamCanEdit,
            teamCanRead,
            value,
            isPrivate,
            memberId
        )
}
