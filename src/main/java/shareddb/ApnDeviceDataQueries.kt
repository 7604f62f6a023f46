/*
 * Reads and writes the ApnDeviceData table through a SqlDriver with SQLDelight's Query and
 * TransacterImpl. all returns a Query that maps each row's nine columns, in SELECT order, into a
 * caller's mapper or into ApnDeviceData. saveToken upserts one row and deleteAll empties the
 * table. Both writes call notifyQueries for "ApnDeviceData" after their statement, so listeners on
 * that table, such as those of a live all() query, re-run.
 */
package shareddb

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

public class ApnDeviceDataQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Cursor indexes 0 to 8 follow the SELECT column order. The first four columns are read with !!,
   * so a NULL in objId, type, userId or token throws while mapping. The last five pass null on.
   */
  public fun <T : Any> all(mapper: (
    objId: Long,
    type: String,
    userId: String,
    token: String,
    appVersion: String?,
    lastRegisteredAt: Long?,
    createdAt: Long?,
    updatedAt: Long?,
    syncedAt: Long?,
  ) -> T): Query<T> = Query(-1_023_648_327, arrayOf("ApnDeviceData"), driver, "ApnDeviceData.sq",
      "all", """
  |SELECT ApnDeviceData.objId, ApnDeviceData.type, ApnDeviceData.userId, ApnDeviceData.token, ApnDeviceData.appVersion, ApnDeviceData.lastRegisteredAt, ApnDeviceData.createdAt, ApnDeviceData.updatedAt, ApnDeviceData.syncedAt FROM ApnDeviceData
  """.trimMargin()) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4),
      cursor.getLong(5),
      cursor.getLong(6),
      cursor.getLong(7),
      cursor.getLong(8)
    )
  }

  public fun all(): Query<ApnDeviceData> = all { objId, type, userId, token, appVersion,
      lastRegisteredAt, createdAt, updatedAt, syncedAt ->
    ApnDeviceData(
      objId,
      type,
      userId,
      token,
      appVersion,
      lastRegisteredAt,
      createdAt,
      updatedAt,
      syncedAt
    )
  }

  public fun saveToken(data_: ApnDeviceData) {
    // INSERT OR REPLACE makes SQLite delete any existing row that conflicts on a unique or primary
    // key before inserting this one. A repeated save therefore overwrites that row instead of
    // failing.
    driver.execute(1_195_327_240, """
    |INSERT OR REPLACE INTO ApnDeviceData (objId, type, userId, token, appVersion, lastRegisteredAt, createdAt, updatedAt, syncedAt)
    |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)
    """.trimMargin(), 9) {
      // Binding indexes are 0-based and follow the nine placeholders in column order; the count of
      // 9 passed above must match them.
      bindLong(0, data_.objId)
      bindString(1, data_.type)
      bindString(2, data_.userId)
      bindString(3, data_.token)
      bindString(4, data_.appVersion)
      bindLong(5, data_.lastRegisteredAt)
      bindLong(6, data_.createdAt)
      bindLong(7, data_.updatedAt)
      bindLong(8, data_.syncedAt)
    }
    notifyQueries(1_195_327_240) { emit ->
      emit("ApnDeviceData")
    }
  }

  public fun deleteAll() {
    driver.execute(-1_688_902_131, """DELETE FROM ApnDeviceData""", 0)
    notifyQueries(-1_688_902_131) { emit ->
      emit("ApnDeviceData")
    }
  }
}
