/*
 * Turns a TeamFeeMutable into a TemplateInterface whose Data list carries the fee's description,
 * amount and notes under fixed keys.
 */
package com.cyratia.cyratia.core.data.templatefactory

import com.cyratia.cyratia.api.models.snapi.Data
import com.cyratia.cyratia.api.models.snapi.TemplateInterface
import com.cyratia.cyratia.core.models.mutable.TeamFeeMutable

object TeamFeeTemplateFactory {
    /**
     * The create form adds team_id after the three fee fields.
     */
    fun getCreateTeamFeeTemplate(teamFeeMutable: TeamFeeMutable) = TeamFeeTemplate(listOf(Data("description", teamFeeMutable.description), Data("amount", teamFeeMutable.amount), Data("notes", teamFeeMutable.notes), Data("team_id", teamFeeMutable.teamId) ))
    /**
     * The update form leaves team_id out, so it sends only description, amount and notes.
     */
    fun getUpdateTeamTemplate(teamFeeMutable: TeamFeeMutable) = TeamFeeTemplate(listOf(Data("description", teamFeeMutable.description), Data("amount", teamFeeMutable.amount), Data("notes", teamFeeMutable.notes) ))

    class TeamFeeTemplate(override val data: List<Data>) : TemplateInterface
}
