/*
 * Reads, upserts and clears rows of the PrivacySettingsData table through a SqlDriver. byUserId
 * builds a lazy Query whose mapper turns cursor columns into values, while save and deleteAll
 * write and then call notifyQueries with the table name. That call reaches the listeners
 * ByUserIdQuery registers under the same name, so observers of a user's row re-run after each
 * write.
 */
package shareddb

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

public class PrivacySettingsDataQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Column indexes follow the SELECT order in ByUserIdQuery; getString(9)!! throws if a stored
   * userId is null, while the other columns pass null through.
   */
  public fun <T : Any> byUserId(userId: kotlin.String, mapper: (
    objId: kotlin.String?,
    createdAt: kotlin.Long?,
    optedIn: kotlin.Long?,
    optedInAt: kotlin.Long?,
    optedInByUserId: kotlin.String?,
    optedOutAt: kotlin.Long?,
    optedOutByUserId: kotlin.String?,
    updatedAt: kotlin.Long?,
    syncedAt: kotlin.Long?,
    userId: kotlin.String,
  ) -> T): Query<T> = ByUserIdQuery(userId) { cursor ->
    mapper(
      cursor.getString(0),
      cursor.getLong(1),
      cursor.getLong(2),
      cursor.getLong(3),
      cursor.getString(4),
      cursor.getLong(5),
      cursor.getString(6),
      cursor.getLong(7),
      cursor.getLong(8),
      cursor.getString(9)!!
    )
  }

  /**
   * The lambda parameter is named userId_ so it does not shadow the method's userId argument.
   */
  public fun byUserId(userId: kotlin.String): Query<PrivacySettingsData> = byUserId(userId) { objId, createdAt, optedIn, optedInAt, optedInByUserId, optedOutAt, optedOutByUserId, updatedAt, syncedAt, userId_ ->
    PrivacySettingsData(
      objId,
      createdAt,
      optedIn,
      optedInAt,
      optedInByUserId,
      optedOutAt,
      optedOutByUserId,
      updatedAt,
      syncedAt,
      userId_
    )
  }

  /**
   * INSERT OR REPLACE deletes any row that conflicts on a unique key before inserting, so saving
   * the same key twice leaves a single row.
   */
  public fun save(PrivacySettingsData: PrivacySettingsData) {
    driver.execute(2_055_144_137, """
        |INSERT OR REPLACE INTO PrivacySettingsData (objId, createdAt, optedIn, optedInAt, optedInByUserId, optedOutAt, optedOutByUserId, updatedAt, syncedAt, userId)
        |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 10) {
          // Bind indexes 0 to 9 must match the column list order in the statement above.
          bindString(0, PrivacySettingsData.objId)
          bindLong(1, PrivacySettingsData.createdAt)
          bindLong(2, PrivacySettingsData.optedIn)
          bindLong(3, PrivacySettingsData.optedInAt)
          bindString(4, PrivacySettingsData.optedInByUserId)
          bindLong(5, PrivacySettingsData.optedOutAt)
          bindString(6, PrivacySettingsData.optedOutByUserId)
          bindLong(7, PrivacySettingsData.updatedAt)
          bindLong(8, PrivacySettingsData.syncedAt)
          bindString(9, PrivacySettingsData.userId)
        }
    // Uses the same identifier as the execute call above and emits the table name, which wakes
    // listeners added by ByUserIdQuery.addListener.
    notifyQueries(2_055_144_137) { emit ->
      emit("PrivacySettingsData")
    }
  }

  public fun deleteAll() {
    // Passes 0 as the parameter count because the statement has no placeholders.
    driver.execute(-492_452_310, """DELETE FROM PrivacySettingsData""", 0)
    notifyQueries(-492_452_310) { emit ->
      emit("PrivacySettingsData")
    }
  }

  /**
   * Declared inner so it can reach the enclosing class's driver for listeners and execution.
   */
  private inner class ByUserIdQuery<out T : Any>(
    public val userId: kotlin.String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("PrivacySettingsData", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("PrivacySettingsData", listener = listener)
    }

    /**
     * LIMIT 1 yields at most one row; with no ORDER BY, which row comes back when several share a
     * userId is left to SQLite.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(
        identifier = 579_142_857,
        sql = "SELECT PrivacySettingsData.objId, PrivacySettingsData.createdAt, PrivacySettingsData.optedIn, PrivacySettingsData.optedInAt, PrivacySettingsData.optedInByUserId, PrivacySettingsData.optedOutAt, PrivacySettingsData.optedOutByUserId, PrivacySettingsData.updatedAt, PrivacySettingsData.syncedAt, PrivacySettingsData.userId FROM PrivacySettingsData WHERE userId == ? LIMIT 1",
        mapper = mapper,
        parameters = 1
    ) {
          // Index 0 fills the single placeholder, matching parameters = 1.
          bindString(0, userId)
        }

    override fun toString(): String = "PrivacySettingsData.sq:byUserId"
  }
}
