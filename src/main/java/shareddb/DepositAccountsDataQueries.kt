/*
 * Reads and writes per-team deposit account rows in the DepositAccountsData table through a
 * SqlDriver, converting the depositAccounts column between stored text and a List<DepositAccount>
 * with the supplied adapter. Read methods return Query objects that run their SQL only when
 * executed and pass each cursor row to a caller mapper, or build DepositAccountsData by default.
 * Each write runs its statement and then notifies listeners on the DepositAccountsData table, so
 * live queries re-run.
 */
package shareddb

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

import com.cyratia.shared.model.teams.DepositAccount

public class DepositAccountsDataQueries(
  driver: SqlDriver,
  private val DepositAccountsDataAdapter: DepositAccountsData.Adapter,
) : TransacterImpl(driver) {
  /**
   * Columns are read by index in SELECT order. A NULL teamId or ableToCreateDepositAccount makes
   * the !! throw, while a NULL depositAccounts stays null and is never decoded.
   */
  public fun <T : Any> all(mapper: (
    teamId: Long,
    ableToCreateDepositAccount: Long,
    depositAccounts: List<DepositAccount>?,
    syncedAt: Long?
  ) -> T): Query<T> = Query(-1_514_860_452, arrayOf("DepositAccountsData"), driver, "DepositAccountsData.sq",
      "all", "SELECT DepositAccountsData.teamId, DepositAccountsData.ableToCreateDepositAccount, DepositAccountsData.depositAccounts, DepositAccountsData.syncedAt FROM DepositAccountsData") {
      cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getString(2)?.let { DepositAccountsDataAdapter.depositAccountsAdapter.decode(it) },
      cursor.getLong(3)
    )
  }

  public fun all(): Query<DepositAccountsData> = all { teamId, ableToCreateDepositAccount,
      depositAccounts, syncedAt ->
    DepositAccountsData(
      teamId,
      ableToCreateDepositAccount,
      depositAccounts,
      syncedAt
    )
  }

  /**
   * The mapper is the same as in all(); only the SQL differs, since ByTeamIdQuery adds the teamId
   * filter.
   */
  public fun <T : Any> byTeamId(teamId: Long, mapper: (
    teamId: Long,
    ableToCreateDepositAccount: Long,
    depositAccounts: List<DepositAccount>?,
    syncedAt: Long?
  ) -> T): Query<T> = ByTeamIdQuery(teamId) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getString(2)?.let { DepositAccountsDataAdapter.depositAccountsAdapter.decode(it) },
      cursor.getLong(3)
    )
  }

  public fun byTeamId(teamId: Long): Query<DepositAccountsData> = byTeamId(teamId) { teamId_,
      ableToCreateDepositAccount, depositAccounts, syncedAt ->
    DepositAccountsData(
      teamId_,
      ableToCreateDepositAccount,
      depositAccounts,
      syncedAt
    )
  }

  public fun save(DepositAccountsData: DepositAccountsData) {
    // With OR REPLACE, SQLite deletes any row that clashes on a uniqueness constraint before
    // inserting, so saving the same key again overwrites instead of failing.
    driver.execute(284_492_322, """
        |INSERT OR REPLACE INTO DepositAccountsData (teamId, ableToCreateDepositAccount, depositAccounts, syncedAt)
        |VALUES (?, ?, ?, ?)
        """.trimMargin(), 4) {
          bindLong(0, DepositAccountsData.teamId)
          bindLong(1, DepositAccountsData.ableToCreateDepositAccount)
          // A null list binds NULL rather than an encoded empty value, so reads give back null.
          bindString(2, DepositAccountsData.depositAccounts?.let { DepositAccountsDataAdapter.depositAccountsAdapter.encode(it) })
          bindLong(3, DepositAccountsData.syncedAt)
        }
    // The notification comes after the statement, so re-running queries see the new row.
    notifyQueries(284_492_322) { emit ->
      emit("DepositAccountsData")
    }
  }

  public fun deleteByTeamId(teamId: Long) {
    // If no row matches, nothing is deleted and no error is raised, but listeners are still
    // notified.
    driver.execute(1_909_573_823, """DELETE FROM DepositAccountsData WHERE teamId = ?""", 1) {
          bindLong(0, teamId)
        }
    notifyQueries(1_909_573_823) { emit ->
      emit("DepositAccountsData")
    }
  }

  public fun deleteAll() {
    driver.execute(-923_371_919, """DELETE FROM DepositAccountsData""", 0)
    notifyQueries(-923_371_919) { emit ->
      emit("DepositAccountsData")
    }
  }

  private inner class ByTeamIdQuery<out T : Any>(
    public val teamId: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Listeners watch the whole table, so a write for any team re-triggers this team's query.
     */
    override fun addListener(listener: Listener) {
      driver.addListener("DepositAccountsData", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("DepositAccountsData", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-2_108_839_500, """SELECT DepositAccountsData.teamId, DepositAccountsData.ableToCreateDepositAccount, DepositAccountsData.depositAccounts, DepositAccountsData.syncedAt FROM DepositAccountsData WHERE teamId = ?""",
        mapper, 1) {
      bindLong(0, teamId)
    }

    override fun toString(): String = "DepositAccountsData.sq:byTeamId"
  }
}
