/*
 * Each variant both fills the compose view and builds the outgoing Template.
 */
package com.cyratia.cyratia.features.messages.agent

import com.cyratia.cyratia.api.models.snapi.Template

interface IEmailCreatorAgent {

    fun showView(viewer: EmailCreatorAgent.Viewer)

    fun buildTemplate(agent: EmailCreatorAgent.Builder): Template
}
