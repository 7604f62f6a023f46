/*
 * Packs a user id and a team id into a TemplateInterface that holds them as keyed Data entries.
 */
package com.cyratia.cyratia.core.data.templatefactory

import com.cyratia.cyratia.api.models.snapi.Data
import com.cyratia.cyratia.api.models.snapi.TemplateInterface

object StripeVerificationSessionTemplateFactory {
    /**
     * Both ids go in exactly as given; no blank or format check is made here.
     */
    fun getCreateStripeVerificationSessionTemplate(userId: String, teamId: String)
        = StripeVerificationSessionTemplate(listOf(Data("user_id", userId), Data("team_id", teamId)))

    class StripeVerificationSessionTemplate(override val data: List<Data>) : TemplateInterface
}
