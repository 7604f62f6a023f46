/*
 * Offers two opponent payloads, both wrapped in OpponentTemplate: a minimal one from just a team
 * id and name, and a full one from an Opponent that adds contact details and notes.
 */
package com.cyratia.cyratia.core.data.templatefactory

import com.cyratia.cyratia.api.models.snapi.Data
import com.cyratia.cyratia.api.models.snapi.TemplateInterface
import com.cyratia.cyratia.core.models.snapi.Opponent

object OpponentTemplateFactory {

   fun getCreateOpponentTemplate(teamId: String, name: String): OpponentTemplate {
       return OpponentTemplate(listOf(
           Data("team_id", teamId),
           Data("name", name)
       ))
   }

    /**
     * Uses the same team_id and name keys as the minimal builder, so the two payloads differ only
     * by the three contact entries and notes.
     */
    fun getCreateUpdateOpponentTemplate(opponent: Opponent): OpponentTemplate {
       return OpponentTemplate(listOf(
           Data("team_id", opponent.teamId),
           Data("name", opponent.name),
           Data("contacts_name", opponent.contactsName),
           Data("contacts_phone", opponent.contactsPhone),
           Data("contacts_email", opponent.contactsEmail),
           Data("notes", opponent.notes)
       ))
    }

    class OpponentTemplate(override val data: List<Data>) : TemplateInterface
}
