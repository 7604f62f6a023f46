/*
 * Holds an editable copy of an assignment: fromAssignmentModel copies every field of an Assignment
 * into this class, callers change the vars, and toCreateTemplate packs a subset into a Template of
 * named Data entries for a create request.
 */
package com.cyratia.core.models.mutable

import com.cyratia.api.models.snapi.Data
import com.cyratia.api.models.snapi.Template
import com.cyratia.core.models.snapi.Assignment
import org.joda.time.DateTime

/**
 * The createdAt default is evaluated anew at each construction that omits it, as the current time
 * in Joda's ISO string form; it is only a default, so a null passed in stays null.
 */
data class AssignmentMutable(
    var id: String = "",
    var eventId: String = "",
    var teamId: String = "",
    var memberId: String? = null,
    var description: String? = null,
    var position: Int? = null,
    var isEditable: Boolean = false,
    var managerCreated: Boolean = false,
    var createAsMemberId: String? = null,
    var createdAt: String? = DateTime.now().toString(),
    var type: String? = null,
    var updatedAt: String? = null,
    var adUnitId: String? = null,
    var isSponsored: Boolean = false,
    var logoUrl: String? = null,
    var analyticLabel: String? = null
) {

    companion object {
        fun fromAssignmentModel(assignmentModel: Assignment): AssignmentMutable {
            return with(assignmentModel) {
                // Arguments are positional, so this list must follow the constructor's parameter
                // order; the model's createdAt replaces the current-time default.
                AssignmentMutable(
                    id,
                    eventId,
                    teamId,
                    memberId,
                    description,
                    position,
                    isEditable,
                    managerCreated,
                    createAsMemberId,
                    createdAt,
                    type,
                    updatedAt,
                    adUnitId,
                    isSponsored,
                    logoUrl,
                    analyticLabel
                )
            }
        }
    }

    /**
     * Only these four fields go into the create template; nulls are passed into Data unchanged,
     * and other fields such as teamId or position are left out.
     */
    fun toCreateTemplate() = Template(
        listOf(
            Data("create_as_member_id", createAsMemberId),
            Data("created_at", createdAt),
            Data("event_id", eventId),
            Data("description", description)
        )
    )
}
