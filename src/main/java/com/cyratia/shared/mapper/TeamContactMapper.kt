/*
 * Maps team contacts between the Contact model and the TeamContactData row, storing the invitation
 * state by its enum name.
 */
package com.cyratia.shared.mapper

import com.cyratia.shared.core.mapper.DataMapper
import com.cyratia.shared.model.teams.Contact
import com.cyratia.shared.model.teams.InvitationState
import com.cyratia.shared.util.bool
import com.cyratia.shared.util.instant
import com.cyratia.shared.util.long
import kotlinx.datetime.Instant
import shareddb.TeamContactData

object TeamContactMapper : DataMapper<TeamContactData, Contact> {
    /**
     * state.name and editable.long() are called without null checks, so both must be set on the
     * model. syncedAtParam is used only when the model's syncedAt is null.
     */
    override fun Contact.toDBData(syncedAtParam: Instant) =
        TeamContactData(
            objId = objId,
            teamId = teamId,
            state = state.name,
            editable = editable.long(),
            person = person,
            contactForIds = contactForIds,
            displayName = displayName,
            invitationEmail = invitationEmail,
            personUuid = personUuid,
            syncedAt = (syncedAt ?: syncedAtParam).toEpochMilliseconds()
        )

    /**
     * InvitationState.valueOf throws IllegalArgumentException for a stored name with no matching
     * constant, so renaming a constant breaks reading rows written earlier.
     */
    override fun TeamContactData.toModelData() =
        Contact(
            objId = objId,
            teamId = teamId,
            state = InvitationState.valueOf(state),
            editable = editable.bool(),
            person = person,
            contactForIds = contactForIds,
            displayName = displayName,
            invitationEmail = invitationEmail,
            personUuid = personUuid,
            syncedAt = syncedAt?.instant()
        )
}
