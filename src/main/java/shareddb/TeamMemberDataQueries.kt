/*
 * Reads, writes and deletes rows of the TeamMemberData table through a SqlDriver. byMemberId
 * builds an observable query whose mapper reads thirteen columns by position and decodes the
 * person text through the adapter. save, deleteById and deleteAll run their statement and then
 * notify listeners registered on the TeamMemberData table, so an observed ByMemberIdQuery can
 * re-run. The SELECT column order, the cursor indices and the bind indices must stay aligned.
 */
package shareddb

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import com.cyratia.shared.model.teams.Person

class TeamMemberDataQueries(
  driver: SqlDriver,
  private val TeamMemberDataAdapter: TeamMemberData.Adapter
) : TransacterImpl(driver) {
  /**
   * Columns are read by index in the SELECT order of ByMemberIdQuery; the !! calls expect those
   * columns to be non-null. The person text is decoded only when present, so a NULL person column
   * gives a null Person.
   */
  fun <T : Any> byMemberId(objId: Long, mapper: (
    objId: Long,
    teamId: Long,
    state: String,
    editable: Long,
    person: Person?,
    displayName: String,
    position: String?,
    jerseyNumber: String?,
    height: String?,
    isManager: Long,
    personUuid: String?,
    primaryContactId: String?,
    syncedAt: Long?
  ) -> T): Query<T> = ByMemberIdQuery(objId) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getString(2)!!,
      cursor.getLong(3)!!,
      cursor.getString(4)?.let { TeamMemberDataAdapter.personAdapter.decode(it) },
      cursor.getString(5)!!,
      cursor.getString(6),
      cursor.getString(7),
      cursor.getString(8),
      cursor.getLong(9)!!,
      cursor.getString(10),
      cursor.getString(11),
      cursor.getLong(12)
    )
  }

  /**
   * Maps each column straight into a TeamMemberData, in the same order as the generic overload.
   */
  fun byMemberId(objId: Long): Query<TeamMemberData> = byMemberId(objId) { objId_, teamId,
      state, editable, person, displayName, position, jerseyNumber, height, isManager, personUuid,
      primaryContactId, syncedAt ->
    TeamMemberData(
      objId_,
      teamId,
      state,
      editable,
      person,
      displayName,
      position,
      jerseyNumber,
      height,
      isManager,
      personUuid,
      primaryContactId,
      syncedAt
    )
  }

  fun save(TeamMemberData: TeamMemberData) {
    // On a uniqueness conflict, INSERT OR REPLACE deletes the conflicting row and inserts this one
    // instead of failing.
    driver.execute(2143394211, """
        |INSERT OR REPLACE INTO TeamMemberData (objId, teamId, state, editable, person, displayName, position, jerseyNumber, height, isManager, personUuid, primaryContactId, syncedAt)
        |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 13) {
          bindLong(0, TeamMemberData.objId)
          bindLong(1, TeamMemberData.teamId)
          bindString(2, TeamMemberData.state)
          bindLong(3, TeamMemberData.editable)
          // The person is encoded to text only when present; a null person binds NULL.
          bindString(4, TeamMemberData.person?.let { TeamMemberDataAdapter.personAdapter.encode(it) })
          bindString(5, TeamMemberData.displayName)
          bindString(6, TeamMemberData.position)
          bindString(7, TeamMemberData.jerseyNumber)
          bindString(8, TeamMemberData.height)
          bindLong(9, TeamMemberData.isManager)
          bindString(10, TeamMemberData.personUuid)
          bindString(11, TeamMemberData.primaryContactId)
          bindLong(12, TeamMemberData.syncedAt)
        }
    // Notifying after the write lets listeners on the TeamMemberData table, such as observed
    // byMemberId queries, re-query; the identifier matches the one passed to execute.
    notifyQueries(2143394211) { emit ->
      emit("TeamMemberData")
    }
  }

  fun deleteById(objId: Long) {
    driver.execute(-258200637, """
        |DELETE FROM TeamMemberData
        |WHERE objId == ?
        """.trimMargin(), 1) {
          bindLong(0, objId)
        }
    notifyQueries(-258200637) { emit ->
      emit("TeamMemberData")
    }
  }

  fun deleteAll() {
    // The statement has no parameters, so no binder is passed and the count is zero.
    driver.execute(1100048272, """DELETE FROM TeamMemberData""", 0)
    notifyQueries(1100048272) { emit ->
      emit("TeamMemberData")
    }
  }

  private inner class ByMemberIdQuery<out T : Any>(
    val objId: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(mapper) {
    /**
     * Listeners attach by table name, so any notified write to TeamMemberData reaches this query,
     * whatever its objId.
     */
    override fun addListener(listener: Listener) {
      driver.addListener("TeamMemberData", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("TeamMemberData", listener = listener)
    }

    /**
     * LIMIT 1 returns at most one row even if several rows match objId.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(
      identifier = -49208718,
      sql = "SELECT TeamMemberData.objId, TeamMemberData.teamId, TeamMemberData.state, TeamMemberData.editable, TeamMemberData.person, TeamMemberData.displayName, TeamMemberData.position, TeamMemberData.jerseyNumber, TeamMemberData.height, TeamMemberData.isManager, TeamMemberData.personUuid, TeamMemberData.primaryContactId, TeamMemberData.syncedAt FROM TeamMemberData WHERE objId == ? LIMIT 1",
      mapper = mapper,
      parameters = 1
    ) {
      bindLong(0, objId)
    }

    override fun toString(): String = "TeamMemberData.sq:byMemberId"
  }
}
