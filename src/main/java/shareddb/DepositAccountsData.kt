/*
 * Holds one team's deposit-account row, where the DepositAccount list is kept in a String column.
 */
package shareddb

import app.cash.sqldelight.ColumnAdapter
import com.cyratia.shared.model.teams.DepositAccount

public data class DepositAccountsData(
  public val teamId: Long,
  public val ableToCreateDepositAccount: Long,
  public val depositAccounts: List<DepositAccount>?,
  public val syncedAt: Long?
) {
  /**
   * Carries the ColumnAdapter that converts the list to and from its String form.
   */
  public class Adapter(
    public val depositAccountsAdapter: ColumnAdapter<List<DepositAccount>, String>
  )
}
