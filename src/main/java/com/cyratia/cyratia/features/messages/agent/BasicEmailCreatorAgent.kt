/*
 * Fills a compose-email view from a Viewer's prepared fields, and turns a Builder's fields into a
 * Template of named Data entries for a plain email.
 */
package com.cyratia.cyratia.features.messages.agent

import com.cyratia.cyratia.api.models.snapi.Data
import com.cyratia.cyratia.api.models.snapi.Template
import java.io.Serializable

class BasicEmailCreatorAgent : IEmailCreatorAgent, Serializable {

    override fun showView(viewer: EmailCreatorAgent.Viewer) {
        viewer.mView.setMessageHint(viewer.mMessageHint)
        viewer.mView.initMessage(viewer.mMessageLines)
        viewer.mView.setTitle(viewer.mTitle)
        viewer.mView.initValidations(viewer.hasValidations)
        viewer.mView.setRecipients(viewer.mRecipientLine)
        // showContent runs last, after the hint, message, title, validations and recipients have
        // been set.
        viewer.mView.showContent()
    }

    /**
     * The Template always holds all eight entries. Newlines in the body become <br /> tags, so
     * "Hi\nBye" is sent as "Hi<br />Bye".
     */
    override fun buildTemplate(agent: EmailCreatorAgent.Builder): Template {
        return Template(listOf(
                Data("contact_id", agent.mRole.id),
                Data("member_id", agent.mRole.parentId),
                Data("subject", agent.mSubject),
                Data("recipient_ids", agent.mIds),
                Data("team_id", agent.mTeamId),
                Data("body", agent.mBody.replace("\n", "<br />")),
                Data("is_draft", agent.mAsDraft),
                Data("from_email_address", agent.mEmail)
        ))
    }
}
