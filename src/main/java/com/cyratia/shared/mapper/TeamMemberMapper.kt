/*
 * Maps team members between the Member model and the TeamMemberData row, storing the invitation
 * state by enum name and the editable and manager flags through long().
 */
package com.cyratia.shared.mapper

import com.cyratia.shared.core.mapper.DataMapper
import com.cyratia.shared.model.teams.InvitationState
import com.cyratia.shared.model.teams.Member
import com.cyratia.shared.util.bool
import com.cyratia.shared.util.instant
import com.cyratia.shared.util.long
import kotlinx.datetime.Instant
import shareddb.TeamMemberData

object TeamMemberMapper : DataMapper<TeamMemberData, Member> {
    /**
     * state, editable and isManager are converted without null checks, while the remaining fields
     * pass through as given. syncedAt keeps the model's value and uses syncedAtParam only when
     * that is null.
     */
    override fun Member.toDBData(syncedAtParam: Instant) =
        TeamMemberData(
            objId = objId,
            teamId = teamId,
            state = state.name,
            editable = editable.long(),
            person = person,
            displayName = displayName,
            position = position,
            jerseyNumber = jerseyNumber,
            height = height,
            isManager = isManager.long(),
            personUuid = personUuid,
            primaryContactId = primaryContactId,
            syncedAt = (syncedAt ?: syncedAtParam).toEpochMilliseconds()
        )

    /**
     * valueOf throws when the stored state matches no InvitationState constant, so constant names
     * must stay stable.
     */
    override fun TeamMemberData.toModelData() =
        Member(
            objId = objId,
            teamId = teamId,
            state = InvitationState.valueOf(state),
            editable = editable.bool(),
            person = person,
            displayName = displayName,
            position = position,
            jerseyNumber = jerseyNumber,
            height = height,
            isManager = isManager.bool(),
            personUuid = personUuid,
            primaryContactId = primaryContactId,
            syncedAt = syncedAt?.instant()
        )
}
