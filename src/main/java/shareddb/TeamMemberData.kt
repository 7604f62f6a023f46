/*
 * Holds one team member row with the person column kept as text; the nested Adapter carries the
 * codec that turns that text into a Person and back.
 */
package shareddb

import app.cash.sqldelight.ColumnAdapter
import com.cyratia.shared.model.teams.Person

data class TeamMemberData (
    val objId: Long,
    val teamId: Long,
    val state: String,
    val editable: Long,
    val person: Person?,
    val displayName: String,
    val position: String?,
    val jerseyNumber: String?,
    val height: String?,
    val isManager: Long,
    val personUuid: String?,
    val primaryContactId: String?,
    val syncedAt: Long?
) {
    class Adapter(
        val personAdapter: ColumnAdapter<Person, String>
    )
}
