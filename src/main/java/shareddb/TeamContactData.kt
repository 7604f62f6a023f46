/*
 * Represents one stored team-contact row as an immutable value with ten columns; person and
 * contactForIds are nullable structured values.
 */
package shareddb

import app.cash.sqldelight.ColumnAdapter
import com.cyratia.shared.model.teams.Person

public data class TeamContactData(
  public val objId: String,
  public val teamId: Long,
  public val state: String,
  public val editable: Long,
  public val person: Person?,
  public val contactForIds: List<Int>?,
  public val displayName: String,
  public val invitationEmail: String,
  public val personUuid: String?,
  public val syncedAt: Long?,
) {
  /**
   * Holds the column adapters that turn person and contactForIds to and from their stored string
   * form.
   */
  public class Adapter(
    public val personAdapter: ColumnAdapter<Person, String>,
    public val contactForIdsAdapter: ColumnAdapter<List<Int>, String>,
  )
}
