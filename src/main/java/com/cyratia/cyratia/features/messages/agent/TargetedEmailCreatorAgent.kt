/*
 * Sets up an email to chosen recipients. The Template it builds has the same entries as the basic
 * variant, and the view setup differs only in that the recipient line is applied when it is
 * non-empty.
 */
package com.cyratia.cyratia.features.messages.agent

import android.text.TextUtils
import com.cyratia.cyratia.api.models.snapi.Data
import com.cyratia.cyratia.api.models.snapi.Template
import java.io.Serializable

class TargetedEmailCreatorAgent : IEmailCreatorAgent, Serializable {

    override fun showView(viewer: EmailCreatorAgent.Viewer) {
        viewer.mView.setMessageHint(viewer.mMessageHint)
        viewer.mView.initMessage(viewer.mMessageLines)
        viewer.mView.setTitle(viewer.mTitle)
        viewer.mView.initValidations(viewer.hasValidations)

        // TextUtils.isEmpty is true for both null and "". An absent recipient line therefore
        // leaves the view's recipient field as it was, instead of clearing it.
        if (!TextUtils.isEmpty(viewer.mRecipientLine)) {
            viewer.mView.setRecipients(viewer.mRecipientLine)
        }

        viewer.mView.showContent()
    }

    /**
     * Builds the same eight entries as the basic variant, with newlines in the body turned into
     * <br /> tags.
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
