/*
 * Builds TrackedItem templates for two cases: creating an item by name within a team, and renaming
 * an existing one.
 */
package com.cyratia.cyratia.core.data.templatefactory

import com.cyratia.cyratia.api.models.snapi.Data
import com.cyratia.cyratia.api.models.snapi.TemplateInterface

object TrackedItemTemplateFactory {
    /**
     * Creation sends only name and team_id, with no id or type.
     */
    fun getCreateTrackedItemTemplate(trackedItemName: String, teamId: String) = TrackedItemTemplate(listOf(Data("name", trackedItemName), Data("team_id", teamId)))

    /**
     * The rename form also carries id and type alongside name and team_id. All four are non-null
     * strings.
     */
    fun getUpdateTrackedItemNameTemplate(trackedItemId: String, trackedItemType: String, trackedItemName: String, teamId: String) =
        TrackedItemTemplate(listOf(
            Data("id", trackedItemId),
            Data("type", trackedItemType),
            Data("name", trackedItemName),
            Data("team_id", teamId)))

    class TrackedItemTemplate(override val data: List<Data>) : TemplateInterface
}
