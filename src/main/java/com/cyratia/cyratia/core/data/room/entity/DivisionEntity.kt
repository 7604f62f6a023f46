/*
 * Stores a Division as a row of the Room table Division with an extra userId column, and turns it
 * back. The secondary constructor flattens a userId plus a Division into the columns, and toData
 * rebuilds a Division from every column except userId.
 */
package com.cyratia.cyratia.core.data.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.cyratia.cyratia.core.models.snapi.Division

/**
 * The primary key is id alone, so userId does not make rows distinct: two rows with the same id
 * cannot exist for different users.
 */
@Entity(tableName = "Division")
data class DivisionEntity constructor(
        val userId: String,
        @PrimaryKey val id: String,
        val activeChildrenCount: Int,
        val activeTeamsCount: Int,
        val name: String,
        val parentId: String,
        val photoFileLink: String,
        val sportId: String,
        val isArchived: Boolean,
        val rootId: String,
        val country: String,
        val postalCode: String,
        val timeZone: String,
        val seasonName: String,
        val leagueName: String,
        val leagueUrl: String,
        val isAncestorArchived: Boolean
) : CacheEntity<Division>() {
    /**
     * userId comes from the caller, not from the Division; every other column is copied one to
     * one.
     */
    constructor(userId: String, division: Division) : this(
            userId,
            division.id,
            division.activeChildrenCount,
            division.activeTeamsCount,
            division.name,
            division.parentId,
            division.photoFileLink,
            division.sportId,
            division.isArchived,
            division.rootId,
            division.country,
            division.postalCode,
            division.timeZone,
            division.seasonName,
            division.leagueName,
            division.leagueUrl,
            division.isAncestorArchived
    )

    /**
     * Arguments are positional and many are Strings, so this order must match Division's
     * constructor exactly; swapping, for example, country and postalCode would still compile but
     * mix up the fields.
     */
    override fun toData() = Division(
            id,
            activeChildrenCount,
            activeTeamsCount,
            name,
            parentId,
            photoFileLink,
            sportId,
            isArchived,
            rootId,
            country,
            postalCode,
            timeZone,
            seasonName,
            leagueName,
            leagueUrl,
            isAncestorArchived
    )
}
