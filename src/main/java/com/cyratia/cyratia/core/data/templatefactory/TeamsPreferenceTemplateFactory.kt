/*
 * Copies five fields of a TeamsPreference into a TeamsPreferenceTemplate for an update. No create
 * form is offered.
 */
package com.cyratia.cyratia.core.data.templatefactory

import com.cyratia.cyratia.api.models.snapi.Data
import com.cyratia.cyratia.api.models.snapi.TemplateInterface
import com.cyratia.cyratia.core.models.snapi.TeamsPreference

object TeamsPreferenceTemplateFactory {
    /**
     * Each value is copied as it stands on teamsPreference, with no checks or defaults. Key order
     * follows this list.
     */
    fun getUpdateTeamsPreferenceTemplate(teamsPreference: TeamsPreference) = TeamsPreferenceTemplate(listOf(Data("age_group", teamsPreference.ageGroup), Data("alternate_sport_name", teamsPreference.alternateSportName), Data("gender", teamsPreference.gender), Data("member_sort_order", teamsPreference.memberSortOrder), Data("skill_level", teamsPreference.skillLevel) ))

    class TeamsPreferenceTemplate(override val data: List<Data>) : TemplateInterface
}
