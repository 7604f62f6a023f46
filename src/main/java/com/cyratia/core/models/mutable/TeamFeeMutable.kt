/*
 * Holds an editable copy of a team fee, filled field by field from a TeamFee model. It builds
 * Templates of named Data entries for create and update requests. The create template carries
 * description, amount, notes and team_id. The update template sends the same fields without
 * team_id.
 */
package com.cyratia.core.models.mutable

import com.cyratia.api.models.snapi.Data
import com.cyratia.api.models.snapi.Template
import com.cyratia.core.models.snapi.TeamFee

data class TeamFeeMutable(
    var id: String = "",
    var type: String = "",
    var description: String = "",
    var amount: String = "",
    var notes: String = "",
    var teamId: String = "",
    var balance: String = ""
) {
    companion object {
        fun fromTeamFeeModel(teamFeeModel: TeamFee): TeamFeeMutable {
            return TeamFeeMutable(
                id = teamFeeModel.id,
                type = teamFeeModel.type,
                description = teamFeeModel.description,
                amount = teamFeeModel.amount,
                notes = teamFeeModel.notes,
                teamId = teamFeeModel.teamId,
                balance = teamFeeModel.balance
            )
        }
    }

    /**
     * id, type and balance are copied from the model but never sent in either template. amount
     * stays a String, so its number format is not checked here.
     */
    fun toCreateTemplate(): Template {
        val templates = mutableListOf<Data>()

        templates.add(Data(name = "description", value = description))
        templates.add(Data(name = "amount", value = amount))
        templates.add(Data(name = "notes", value = notes))
        templates.add(Data(name = "team_id", value = teamId))

        return Template(templates)
    }

    /**
     * Matches the create template minus team_id, so team_id is never sent on update.
     */
    fun toUpdateTemplate(): Template {
        val templates = mutableListOf<Data>()

        templates.add(Data(name = "description", value = description))
        templates.add(Data(name = "amount", value = amount))
        templates.add(Data(name = "notes", value = notes))

        return Template(templates)
    }
}
