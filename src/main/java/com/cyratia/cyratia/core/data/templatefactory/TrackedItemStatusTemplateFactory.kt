/*
 * Maps a TrackedItemStatus to an update template of seven keyed Data entries. These cover its id,
 * type, status and status code, plus the member, team and tracked item it links.
 */
package com.cyratia.cyratia.core.data.templatefactory

import com.cyratia.cyratia.api.models.snapi.Data
import com.cyratia.cyratia.api.models.snapi.TemplateInterface
import com.cyratia.cyratia.core.models.snapi.TrackedItemStatus

object TrackedItemStatusTemplateFactory {
    /**
     * Every field is passed through unchanged; none is checked or transformed here.
     */
    fun getUpdateTrackedItemStatusTemplate(trackedItemStatus: TrackedItemStatus) = TrackedItemStatusTemplate(listOf(Data("id", trackedItemStatus.id), Data("type", trackedItemStatus.type), Data("status", trackedItemStatus.status), Data("status_code", trackedItemStatus.statusCode), Data("member_id", trackedItemStatus.memberId), Data("team_id", trackedItemStatus.teamId), Data("tracked_item_id", trackedItemStatus.trackedItemId)))

    class TrackedItemStatusTemplate(override val data: List<Data>) : TemplateInterface
}
