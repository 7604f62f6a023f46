/*
 * Keeps members in one table, each row tagged with a query_context string that records which list
 * stored it: member, persona, commissioner, division or importable. Each add method wraps members
 * in MemberEntity with its literal and replaces conflicting rows, and each read filters on the
 * same literal, so writers and readers must use matching strings. Team lists join through
 * member_team_relation_table, which this class reads but never writes. Personas need no relation
 * row and survive clear().
 */
package com.cyratia.cyratia.core.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.cyratia.cyratia.core.data.room.entity.MemberEntity
import com.cyratia.cyratia.core.models.snapi.Member
import kotlinx.coroutines.flow.Flow

@Dao
abstract class MemberDao {

    @Transaction
    @Query("SELECT * FROM member_table WHERE id = :id")
    abstract fun memberById(id: String): Flow<MemberEntity?>

    /**
     * Same query as memberById, but every matching row is delivered as a list.
     */
    @Transaction
    @Query("SELECT * FROM member_table WHERE id = :id")
    protected abstract fun membersById(id: String): Flow<List<MemberEntity?>>

    /**
     * Only rows stored with context 'member' come back; members added through addDivisionMembers
     * or addCommissioners are not in this list even for the same team.
     */
    @Transaction
    @Query("SELECT * FROM member_table INNER JOIN member_team_relation_table ON member_team_relation_table.member_id = member_table.id WHERE member_team_relation_table.team_id = :teamId AND query_context = 'member'")
    abstract fun membersByTeamId(teamId: String): Flow<List<MemberEntity?>>

    @Transaction
    @Query("SELECT * FROM member_table INNER JOIN member_team_relation_table ON member_team_relation_table.member_id = member_table.id WHERE member_team_relation_table.team_id = :teamId AND query_context = 'division'")
    abstract fun divisionMembersByTeamId(teamId: String): Flow<List<MemberEntity?>>

    /**
     * No join, so personas are found without any team relation row.
     */
    @Query("SELECT * FROM member_table WHERE query_context = 'persona'")
    abstract fun allPersonas(): Flow<List<MemberEntity?>>

    @Transaction
    @Query("SELECT * FROM member_table INNER JOIN member_team_relation_table ON member_team_relation_table.member_id = member_table.id WHERE member_team_relation_table.team_id = :teamId AND query_context = 'commissioner'")
    abstract fun commissionersByTeamId(teamId: String): Flow<List<MemberEntity?>>

    /**
     * No team filter, but the inner join still needs a relation row: an importable member without
     * one is left out, and one with several relation rows appears once per row.
     */
    @Transaction
    @Query("SELECT * FROM member_table INNER JOIN member_team_relation_table ON member_team_relation_table.member_id = member_table.id WHERE query_context = 'importable'")
    abstract fun allImportableMembers(): Flow<List<MemberEntity?>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun _addMember(member: MemberEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun _addMembers(members: List<MemberEntity>)

    /**
     * Removes only the row stored with context 'member'; deleteMembers below removes matching ids
     * in any context, personas included.
     */
    @Query("DELETE FROM member_table WHERE id = :id AND query_context = 'member'")
    abstract fun deleteMember(id: String)

    @Query("DELETE FROM member_table WHERE id IN (:ids)")
    abstract fun deleteMembers(ids: List<String>)

    fun addMember(member: Member) =
        _addMember(MemberEntity("member", member))

    fun addMembers(members: List<Member>) =
        _addMembers(members.map {
            MemberEntity("member", it)
        })

    fun addPersonas(members: List<Member>) =
        _addMembers(members.map {
            MemberEntity("persona", it)
        })

    fun addCommissioners(members: List<Member>) =
        _addMembers(members.map {
            MemberEntity("commissioner", it)
        })

    fun addDivisionMembers(members: List<Member>) =
        _addMembers(members.map {
            MemberEntity("division", it)
        })

    fun addImportableMembers(members: List<Member>) =
        _addMembers(members.map {
            MemberEntity("importable", it)
        })

    /**
     * Keeps personas, so they remain after everything else is cleared.
     */
    @Query("DELETE FROM member_table WHERE query_context != 'persona'")
    abstract fun clear()

    /**
     * Deletes rows of any context, personas too, whose id has a relation row for this team; the
     * relation rows themselves stay.
     */
    @Query("DELETE FROM member_table WHERE EXISTS (SELECT * FROM member_team_relation_table WHERE member_team_relation_table.team_id = :teamId AND member_team_relation_table.member_id = member_table.id)")
    abstract fun clearTeam(teamId: String)
}
