/*
 * Stores and reads roster rows through a SqlDriver, encoding the member and contact lists to text
 * with the adapter on write and decoding them on read. Every write then notifies listeners on the
 * TeamRosterData table, so a byTeamId Query registered through addListener learns it should rerun.
 * Calling byTeamId runs no SQL until the returned query is executed.
 */
package shareddb

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import com.cyratia.shared.model.teams.Contact
import com.cyratia.shared.model.teams.Member

public class TeamRosterDataQueries(
  driver: SqlDriver,
  private val TeamRosterDataAdapter: TeamRosterData.Adapter,
) : TransacterImpl(driver) {
  /**
   * Reads the columns by position 0 to 3, in the SELECT order; a NULL members or contacts column
   * stays null instead of being decoded, while objId is asserted non-null.
   */
  public fun <T : Any> byTeamId(objId: Long, mapper: (
    objId: Long,
    members: List<Member>?,
    contacts: List<Contact>?,
    syncedAt: Long?,
  ) -> T): Query<T> = ByTeamIdQuery(objId) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)?.let { TeamRosterDataAdapter.membersAdapter.decode(it) },
      cursor.getString(2)?.let { TeamRosterDataAdapter.contactsAdapter.decode(it) },
      cursor.getLong(3)
    )
  }

  public fun byTeamId(objId: Long): Query<TeamRosterData> = byTeamId(objId) { objId_, members,
      contacts, syncedAt ->
    TeamRosterData(
      objId_,
      members,
      contacts,
      syncedAt
    )
  }

  public fun save(data_: TeamRosterData) {
    // Because of INSERT OR REPLACE, a row that clashes with an existing row on a unique key
    // replaces it rather than raising an error.
    driver.execute(404118548, """INSERT OR REPLACE INTO TeamRosterData (objId, members, contacts, syncedAt)
        |VALUES (?, ?, ?, ?)""".trimMargin(), 4) {
          bindLong(0, data_.objId)
          bindString(1, data_.members?.let { TeamRosterDataAdapter.membersAdapter.encode(it) })
          bindString(2, data_.contacts?.let { TeamRosterDataAdapter.contactsAdapter.encode(it) })
          bindLong(3, data_.syncedAt)
        }
    notifyQueries(404118548) { emit ->
      emit("TeamRosterData")
    }
  }

  public fun deleteByTeamId(objId: Long) {
    driver.execute(101243953, """DELETE FROM TeamRosterData
        |WHERE objId == ?""".trimMargin(), 1) {
          bindLong(0, objId)
        }
    notifyQueries(101243953) { emit ->
      emit("TeamRosterData")
    }
  }

  public fun deleteAll() {
    // Removes every row; with no parameters there is no bind block, and the argument count is 0.
    driver.execute(-1967553601, """DELETE FROM TeamRosterData""", 0)
    notifyQueries(-1967553601) { emit ->
      emit("TeamRosterData")
    }
  }

  private inner class ByTeamIdQuery<out T : Any>(
    public val objId: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("TeamRosterData", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("TeamRosterData", listener = listener)
    }

    /**
     * LIMIT 1 yields at most one row, so an objId with no stored roster gives an empty result.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(74234534, """SELECT TeamRosterData.objId, TeamRosterData.members, TeamRosterData.contacts, TeamRosterData.syncedAt FROM TeamRosterData WHERE objId == ? LIMIT 1""", mapper, 1) {
      bindLong(0, objId)
    }

    override fun toString(): String = "TeamRosterData.sq:byTeamId"
  }
}
