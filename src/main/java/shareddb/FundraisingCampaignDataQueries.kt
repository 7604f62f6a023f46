/*
 * Reads and writes rows of the FundraisingCampaignData table through a SqlDriver. Reads are
 * returned as Query objects: all() selects every row, and byTeamIdAndType uses an inner query
 * class that binds the team id and campaign type each time it runs. Both reads map cursor columns
 * 0 to 12 by position, either into a caller's mapper or into a FundraisingCampaignData. The writes
 * (save, deleteByTeamId and deleteAll) each run one statement and then notify listeners under the
 * table name, so live queries on that table re-run.
 */
package shareddb

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

public class FundraisingCampaignDataQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * The mapper gets the columns in select order. type, teamId and fundraisingCampaignType are
   * forced non-null with !!, so a NULL stored there throws NullPointerException while mapping. The
   * other columns pass through as nullable values. The table-name array decides which write
   * notifications make this query re-run.
   */
  public fun <T : Any> all(mapper: (
    objId: Long?,
    type: String,
    teamId: Long,
    userId: Long?,
    fundraisingCampaignType: String,
    partnerCampaignId: String?,
    partnerCampaignUrl: String?,
    isActive: Long?,
    expiresAt: Long?,
    badgeCopy: String?,
    createdAt: Long?,
    updatedAt: Long?,
    syncedAt: Long?,
  ) -> T): Query<T> = Query(403489548, arrayOf("FundraisingCampaignData"), driver,
      "FundraisingCampaignData.sq", "all",
      """
  |SELECT FundraisingCampaignData.objId, FundraisingCampaignData.type, FundraisingCampaignData.teamId, FundraisingCampaignData.userId, FundraisingCampaignData.fundraisingCampaignType, FundraisingCampaignData.partnerCampaignId, FundraisingCampaignData.partnerCampaignUrl, FundraisingCampaignData.isActive, FundraisingCampaignData.expiresAt, FundraisingCampaignData.badgeCopy, FundraisingCampaignData.createdAt, FundraisingCampaignData.updatedAt, FundraisingCampaignData.syncedAt FROM FundraisingCampaignData
  """.trimMargin(), { cursor ->
    mapper(
      cursor.getLong(0),
      cursor.getString(1)!!,
      cursor.getLong(2)!!,
      cursor.getLong(3),
      cursor.getString(4)!!,
      cursor.getString(5),
      cursor.getString(6),
      cursor.getLong(7),
      cursor.getLong(8),
      cursor.getString(9),
      cursor.getLong(10),
      cursor.getLong(11),
      cursor.getLong(12)
    )
  }
  )

  /**
   * Builds one FundraisingCampaignData per row, passing the mapper arguments straight into the
   * constructor in the same positional order.
   */
  public fun all(): Query<FundraisingCampaignData> = all { objId, type, teamId, userId,
      fundraisingCampaignType, partnerCampaignId, partnerCampaignUrl, isActive, expiresAt,
      badgeCopy, createdAt, updatedAt, syncedAt ->
    FundraisingCampaignData(
      objId,
      type,
      teamId,
      userId,
      fundraisingCampaignType,
      partnerCampaignId,
      partnerCampaignUrl,
      isActive,
      expiresAt,
      badgeCopy,
      createdAt,
      updatedAt,
      syncedAt
    )
  }

  /**
   * Maps rows exactly as all() does. The filter values are captured in the query object, and no
   * SQL runs until the returned Query is executed.
   */
  public fun <T : Any> byTeamIdAndType(
    teamId: Long,
    fundraisingCampaignType: String,
    mapper: (
      objId: Long?,
      type: String,
      teamId: Long,
      userId: Long?,
      fundraisingCampaignType: String,
      partnerCampaignId: String?,
      partnerCampaignUrl: String?,
      isActive: Long?,
      expiresAt: Long?,
      badgeCopy: String?,
      createdAt: Long?,
      updatedAt: Long?,
      syncedAt: Long?,
    ) -> T,
  ): Query<T> = ByTeamIdAndTypeQuery(teamId, fundraisingCampaignType) { cursor ->
    mapper(
      cursor.getLong(0),
      cursor.getString(1)!!,
      cursor.getLong(2)!!,
      cursor.getLong(3),
      cursor.getString(4)!!,
      cursor.getString(5),
      cursor.getString(6),
      cursor.getLong(7),
      cursor.getLong(8),
      cursor.getString(9),
      cursor.getLong(10),
      cursor.getLong(11),
      cursor.getLong(12)
    )
  }

  /**
   * The lambda names teamId_ and fundraisingCampaignType_ keep the row values distinct from this
   * function's parameters of the same name.
   */
  public fun byTeamIdAndType(teamId: Long, fundraisingCampaignType: String):
      Query<FundraisingCampaignData> = byTeamIdAndType(teamId, fundraisingCampaignType) { objId,
      type, teamId_, userId, fundraisingCampaignType_, partnerCampaignId, partnerCampaignUrl,
      isActive, expiresAt, badgeCopy, createdAt, updatedAt, syncedAt ->
    FundraisingCampaignData(
      objId,
      type,
      teamId_,
      userId,
      fundraisingCampaignType_,
      partnerCampaignId,
      partnerCampaignUrl,
      isActive,
      expiresAt,
      badgeCopy,
      createdAt,
      updatedAt,
      syncedAt
    )
  }

  /**
   * With INSERT OR REPLACE, a row that clashes with an existing one on a unique or primary key
   * replaces it instead of failing. Bind indexes 0 to 12 must follow the column list order, and
   * null fields are bound as SQL NULL.
   */
  public fun save(data: FundraisingCampaignData) {
    driver.execute(-376199822, """
    |INSERT OR REPLACE INTO FundraisingCampaignData (objId, type, teamId, userId, fundraisingCampaignType, partnerCampaignId, partnerCampaignUrl, isActive, expiresAt, badgeCopy, createdAt, updatedAt, syncedAt)
    |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
    """.trimMargin(), 13) {
      bindLong(0, data.objId)
      bindString(1, data.type)
      bindLong(2, data.teamId)
      bindLong(3, data.userId)
      bindString(4, data.fundraisingCampaignType)
      bindString(5, data.partnerCampaignId)
      bindString(6, data.partnerCampaignUrl)
      bindLong(7, data.isActive)
      bindLong(8, data.expiresAt)
      bindString(9, data.badgeCopy)
      bindLong(10, data.createdAt)
      bindLong(11, data.updatedAt)
      bindLong(12, data.syncedAt)
    }
    // Without this notification, Query objects observing the table would keep showing stale
    // results after the write.
    notifyQueries(-376199822) { emit ->
      emit("FundraisingCampaignData")
    }
  }

  /**
   * Removes every row for the team whatever its campaign type. When no row matches, nothing is
   * deleted and nothing fails, but listeners are still notified.
   */
  public fun deleteByTeamId(teamId: Long) {
    driver.execute(-1036482545, """
    |DELETE FROM FundraisingCampaignData
    |WHERE teamId == ?
    """.trimMargin(), 1) {
      bindLong(0, teamId)
    }
    notifyQueries(-1036482545) { emit ->
      emit("FundraisingCampaignData")
    }
  }

  public fun deleteAll() {
    // Takes no parameters, so there is no binder block. Every row goes, including those of every
    // team.
    driver.execute(1367958817, """DELETE FROM FundraisingCampaignData""", 0)
    notifyQueries(1367958817) { emit ->
      emit("FundraisingCampaignData")
    }
  }

  /**
   * Inner class so it can reach the outer driver. Listeners are registered by table name, so a
   * write for any team still notifies this query.
   */
  private inner class ByTeamIdAndTypeQuery<out T : Any>(
    public val teamId: Long,
    public val fundraisingCampaignType: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("FundraisingCampaignData", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("FundraisingCampaignData", listener = listener)
    }

    /**
     * Parameters are bound from the stored fields on every execution, so a re-run after a
     * notification uses the same filter. For example, teamId 7 with a given type returns only rows
     * matching both values.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1514815501, """
    |SELECT FundraisingCampaignData.objId, FundraisingCampaignData.type, FundraisingCampaignData.teamId, FundraisingCampaignData.userId, FundraisingCampaignData.fundraisingCampaignType, FundraisingCampaignData.partnerCampaignId, FundraisingCampaignData.partnerCampaignUrl, FundraisingCampaignData.isActive, FundraisingCampaignData.expiresAt, FundraisingCampaignData.badgeCopy, FundraisingCampaignData.createdAt, FundraisingCampaignData.updatedAt, FundraisingCampaignData.syncedAt FROM FundraisingCampaignData
    |WHERE teamId == ? AND fundraisingCampaignType == ?
    """.trimMargin(), mapper, 2) {
      bindLong(0, teamId)
      bindString(1, fundraisingCampaignType)
    }

    /**
     * Labels the query by file and query name for logging and debugging.
     */
    override fun toString(): String = "FundraisingCampaignData.sq:byTeamIdAndType"
  }
}
