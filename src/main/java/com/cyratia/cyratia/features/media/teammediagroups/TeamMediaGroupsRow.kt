/*
 * Holds one media group's display data for the list adapter. The type key is fixed for this row
 * kind, and no extras are set.
 */
package com.cyratia.cyratia.features.media.teammediagroups

import com.cyratia.cyratia.core.models.DisplayText
import com.cyratia.cyratia.core.models.row.Row

data class TeamMediaGroupsRow(
    override val rowId: String,
    val mediaGroupTitle: String,
    val itemCountString: DisplayText,
    val photoThumbnailLink: String? = null,
    val photoLink: String? = null,
    val teamId: String,
    val albumId: String,
    val isPrivate: Boolean,
    val isPhotos: Boolean
) : Row {
    /**
     * Every instance has the same type string, whatever its data.
     */
    override val type: String = "team_media_groups_row"
    override val extras: Map<String, String> = emptyMap()
}
