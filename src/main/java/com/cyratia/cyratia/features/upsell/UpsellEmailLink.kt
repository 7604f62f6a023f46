/*
 * Builds a link that appends team_id, feature and contact_id query parameters to a base URL, with
 * contact_id filled from the role id.
 */
package com.cyratia.cyratia.features.upsell

import com.cyratia.core.CoreApplication

class UpsellEmailLink(
    private val teamId: String,
    private val roleId: String,
    private val feature: String,
    private val url: String = CoreApplication.rootLink + "teams/send_upsell_message_from_contact"
) {
    override fun toString(): String {
        return "$url?team_id=$teamId&feature=$feature&contact_id=$roleId"
    }
}
