/*
 * Reads, writes and deletes TeamContactData rows through a SqlDriver, using the adapters in
 * TeamContactData.Adapter for the person and contactForIds columns. byContactId returns a Query
 * whose cursor mapper reads the columns by position. Each write runs its statement and then
 * notifies listeners registered under "TeamContactData", so live ByContactIdQuery instances re-run
 * after save, deleteById or deleteAll.
 */
package shareddb

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import com.cyratia.shared.model.teams.Person

public class TeamContactDataQueries(
  driver: SqlDriver,
  private val TeamContactDataAdapter: TeamContactData.Adapter,
) : TransacterImpl(driver) {
  /**
   * Positions 0 to 9 follow the SELECT order in ByContactIdQuery.execute. The !! calls expect the
   * required columns never to be null. person and contactForIds are decoded only when their stored
   * string is present.
   */
  public fun <T : Any> byContactId(objId: String, mapper: (
    objId: String,
    teamId: Long,
    state: String,
    editable: Long,
    person: Person?,
    contactForIds: List<Int>?,
    displayName: String,
    invitationEmail: String,
    personUuid: String?,
    syncedAt: Long?,
  ) -> T): Query<T> = ByContactIdQuery(objId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!,
      cursor.getString(2)!!,
      cursor.getLong(3)!!,
      cursor.getString(4)?.let { TeamContactDataAdapter.personAdapter.decode(it) },
      cursor.getString(5)?.let { TeamContactDataAdapter.contactForIdsAdapter.decode(it) },
      cursor.getString(6)!!,
      cursor.getString(7)!!,
      cursor.getString(8),
      cursor.getLong(9)
    )
  }

  /**
   * Builds a TeamContactData from the ten mapped columns.
   */
  public fun byContactId(objId: String): Query<TeamContactData> = byContactId(objId) { objId_,
      teamId, state, editable, person, contactForIds, displayName, invitationEmail, personUuid,
      syncedAt ->
    TeamContactData(
      objId_,
      teamId,
      state,
      editable,
      person,
      contactForIds,
      displayName,
      invitationEmail,
      personUuid,
      syncedAt
    )
  }

  /**
   * With INSERT OR REPLACE, a row that conflicts on a unique constraint is replaced instead of
   * raising an error.
   */
  public fun save(TeamContactData: TeamContactData) {
    driver.execute(-479992191, """
        |INSERT OR REPLACE INTO TeamContactData (objId, teamId, state, editable, person, contactForIds, displayName, invitationEmail, personUuid, syncedAt)
        |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 10) {
          bindString(0, TeamContactData.objId)
          bindLong(1, TeamContactData.teamId)
          bindString(2, TeamContactData.state)
          bindLong(3, TeamContactData.editable)
          // A null person binds SQL NULL; otherwise encode produces the string that decode
          // reverses on read.
          bindString(4, TeamContactData.person?.let { TeamContactDataAdapter.personAdapter.encode(it) })
          bindString(5, TeamContactData.contactForIds?.let {
              TeamContactDataAdapter.contactForIdsAdapter.encode(it) })
          bindString(6, TeamContactData.displayName)
          bindString(7, TeamContactData.invitationEmail)
          bindString(8, TeamContactData.personUuid)
          bindLong(9, TeamContactData.syncedAt)
        }
    // Notifies listeners after the write, so queries on this table see the new row.
    notifyQueries(-479992191) { emit ->
      emit("TeamContactData")
    }
  }

  /**
   * An objId that matches no row deletes nothing, yet listeners are still notified.
   */
  public fun deleteById(objId: String) {
    driver.execute(-872621535, """
        |DELETE FROM TeamContactData
        |WHERE objId == ?
        """.trimMargin(), 1) {
          bindString(0, objId)
        }
    notifyQueries(-872621535) { emit ->
      emit("TeamContactData")
    }
  }

  public fun deleteAll() {
    // There is no WHERE clause, so every row in the table is removed.
    driver.execute(-28150414, """DELETE FROM TeamContactData""", 0)
    notifyQueries(-28150414) { emit ->
      emit("TeamContactData")
    }
  }

  /**
   * Backs byContactId by keeping the objId to bind and tying its listeners to the table name.
   */
  private inner class ByContactIdQuery<out T : Any>(
    public val objId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("TeamContactData", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("TeamContactData", listener = listener)
    }

    /**
     * LIMIT 1 passes at most one row to the mapper, even if several rows match objId.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-851011264, """
    |SELECT TeamContactData.objId, TeamContactData.teamId, TeamContactData.state, TeamContactData.editable, TeamContactData.person, TeamContactData.contactForIds, TeamContactData.displayName, TeamContactData.invitationEmail, TeamContactData.personUuid, TeamContactData.syncedAt FROM TeamContactData WHERE objId == ? LIMIT 1
    """.trimMargin(), mapper, 1) {
      bindString(0, objId)
    }

    override fun toString(): String = "TeamContactData.sq:byContactId"
  }
}
