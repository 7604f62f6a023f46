/*
 * Sets up a league email in which the recipient group key picks both the screen title and the one
 * recipient entry added to the Template. The To field is disabled, and the recipient line is never
 * set. Both methods match the same five group keys, so a new group has to be added in both places.
 */
package com.cyratia.cyratia.features.messages.agent

import com.cyratia.cyratia.api.models.snapi.Data
import com.cyratia.cyratia.api.models.snapi.Template
import java.io.Serializable

class LeagueEmailCreatorAgent : IEmailCreatorAgent, Serializable {

    override fun showView(viewer: EmailCreatorAgent.Viewer) {
        viewer.mView.disableTo()
        viewer.mView.setMessageHint(viewer.mMessageHint)
        viewer.mView.initMessage(viewer.mMessageLines)
        setTitle(viewer)
        viewer.mView.initValidations(viewer.hasValidations)
        viewer.mView.showContent()
    }

    private fun setTitle(viewer: EmailCreatorAgent.Viewer) {
        // Any key outside the five listed, including a missing one, falls back to the generic "New
        // Email" title.
        when (viewer.mRecipientGroup) {
            "all_managers" -> viewer.mView.setTitle("Email Managers")
            "all_division" -> viewer.mView.setTitle("Email Everyone")
            "all_teams" -> viewer.mView.setTitle("Email All Teams")
            "all_commissioners" -> viewer.mView.setTitle("Email Commissioners")
            "all_players" -> viewer.mView.setTitle("Email Unassigned Players")
            else -> viewer.mView.setTitle("New Email")
        }
    }

    override fun buildTemplate(agent: EmailCreatorAgent.Builder): Template {
        // listOfNotNull drops the recipient entry when the group matches no case, which leaves
        // only the six fixed entries. For example, "all_teams" with team ids [3, 7] adds
        // recipient_team_ids "3,7". Newlines in the body become <br /> tags.
        return Template(listOfNotNull(
                Data("division_id", agent.mDivisionId),
                Data("member_id", agent.mRole.parentId),
                Data("is_league", agent.mIsLeague),
                Data("is_draft", agent.mAsDraft),
                Data("subject", agent.mSubject),
                Data("body", agent.mBody.replace("\n", "<br />")),
                when (agent.mRecipientGroup) {
                    "all_managers" -> Data("recipient_manager_team_ids", agent.mDivisionTeamIds.joinToString(","))
                    "all_division" -> Data("recipient_division_ids", agent.mDivisionId)
                    "all_teams" -> Data("recipient_team_ids", agent.mDivisionTeamIds.joinToString(","))
                    "all_commissioners" -> Data("recipient_all_commissioners", true)
                    "all_players" -> Data("recipient_unassigned", true)
                    else -> null
                }
        ))
    }
}
