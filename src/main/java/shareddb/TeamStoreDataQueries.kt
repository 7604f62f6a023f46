/*
 * Queries and edits the TeamStoreData rows of one team id through a SqlDriver. storesByTeamId
 * wraps StoresByTeamIdQuery, which registers its listeners on the TeamStoreData table and runs the
 * SELECT each time it executes. saveStores upserts a row and deleteStoresByTeamId removes a team's
 * rows; both then notify that table, so open storesByTeamId queries re-run. A null team id is a
 * usable key, because the SQL switches to IS for it.
 */
package shareddb

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

public class TeamStoreDataQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Every column may be NULL, so none is read with !!. Indexes 0 to 6 follow the SELECT order.
   */
  public fun <T : Any> storesByTeamId(teamId: Long?, mapper: (
    teamId: Long?,
    storeURL: String?,
    requiresAuth: Long?,
    hasBeenClaimed: Long?,
    hasConsented: Long?,
    storeType: String?,
    syncedAt: Long?,
  ) -> T): Query<T> = StoresByTeamIdQuery(teamId) { cursor ->
    mapper(
      cursor.getLong(0),
      cursor.getString(1),
      cursor.getLong(2),
      cursor.getLong(3),
      cursor.getLong(4),
      cursor.getString(5),
      cursor.getLong(6)
    )
  }

  public fun storesByTeamId(teamId: Long?): Query<TeamStoreData> = storesByTeamId(teamId) {
      teamId_, storeURL, requiresAuth, hasBeenClaimed, hasConsented, storeType, syncedAt ->
    TeamStoreData(
      teamId_,
      storeURL,
      requiresAuth,
      hasBeenClaimed,
      hasConsented,
      storeType,
      syncedAt
    )
  }

  public fun saveStores(data_: TeamStoreData) {
    driver.execute(-1_245_908_114, """
    |INSERT OR REPLACE INTO TeamStoreData (teamId, storeURL, requiresAuth, hasBeenClaimed, hasConsented, storeType, syncedAt)
    |VALUES (?, ?, ?, ?, ?, ?, ?)
    """.trimMargin(), 7) {
      bindLong(0, data_.teamId)
      bindString(1, data_.storeURL)
      bindLong(2, data_.requiresAuth)
      bindLong(3, data_.hasBeenClaimed)
      bindLong(4, data_.hasConsented)
      bindString(5, data_.storeType)
      bindLong(6, data_.syncedAt)
    }
    notifyQueries(-1_245_908_114) { emit ->
      emit("TeamStoreData")
    }
  }

  public fun deleteStoresByTeamId(teamId: Long?) {
    // The WHERE text depends on teamId, so the statement gets no fixed identifier. IS is used for
    // null because NULL == NULL is not true in SQL. For example, teamId = null deletes the rows
    // whose teamId is NULL, and teamId = 5 deletes those with 5.
    driver.execute(null, """
    |DELETE FROM TeamStoreData
    |WHERE teamId ${ if (teamId == null) "IS" else "==" } ?
    """.trimMargin(), 1) {
      bindLong(0, teamId)
    }
    notifyQueries(1_427_115_826) { emit ->
      emit("TeamStoreData")
    }
  }

  /**
   * Keeps teamId so that every execute binds it again. Listeners attach to the table name, so any
   * write that notifies TeamStoreData reaches them, whatever team it touched.
   */
  private inner class StoresByTeamIdQuery<out T : Any>(
    public val teamId: Long?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("TeamStoreData", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("TeamStoreData", listener = listener)
    }

    /**
     * Uses the same IS or == switch as the delete, so a null team id reads the rows whose teamId
     * is NULL.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null, """
    |SELECT TeamStoreData.teamId, TeamStoreData.storeURL, TeamStoreData.requiresAuth, TeamStoreData.hasBeenClaimed, TeamStoreData.hasConsented, TeamStoreData.storeType, TeamStoreData.syncedAt FROM TeamStoreData
    |WHERE teamId ${ if (teamId == null) "IS" else "==" } ?
    """.trimMargin(), mapper, 1) {
      bindLong(0, teamId)
    }

    override fun toString(): String = "TeamStoreData.sq:storesByTeamId"
  }
}
