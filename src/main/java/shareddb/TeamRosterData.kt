/*
 * Holds one stored roster row keyed by objId, whose member and contact lists an Adapter converts
 * to and from text columns.
 */
package shareddb

import app.cash.sqldelight.ColumnAdapter
import com.cyratia.shared.model.teams.Contact
import com.cyratia.shared.model.teams.Member

public data class TeamRosterData(
  public val objId: Long,
  public val members: List<Member>?,
  public val contacts: List<Contact>?,
  public val syncedAt: Long?,
) {
  public class Adapter(
    public val membersAdapter: ColumnAdapter<List<Member>, String>,
    public val contactsAdapter: ColumnAdapter<List<Contact>, String>,
  )
}
