/*
 * Turns a team's media groups into list rows for the photos or files screen, and builds the
 * content of the dialog for creating a new group. The public generateRows unpacks TeamMediaData
 * and hands off to the private overload. That overload keeps only the groups for the current
 * screen, drops private groups for ordinary members, orders the rest by position and maps each one
 * to a row. getCreateAlbumDialogData reads the same TeamMediaData flags but shares no state with
 * the row path. Nothing is stored between calls.
 */
package com.cyratia.cyratia.features.media.teammediagroups

import android.content.res.Resources
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.models.DisplayResIdText
import com.cyratia.cyratia.core.models.DisplayResIdWithOneArg
import com.cyratia.cyratia.core.models.DisplayText
import com.cyratia.cyratia.core.models.snapi.TeamMediaGroup
import com.cyratia.cyratia.core.utils.getMediaLinkCroppedSquareThumbnail
import com.cyratia.cyratia.core.utils.getMediaLinkProportionalToWidth
import com.cyratia.cyratia.features.media.models.CreateAlbumDialogData
import com.cyratia.cyratia.features.media.models.CreatePrivateMultiSwitchData
import com.cyratia.cyratia.features.media.models.TeamMediaData

object TeamMediaGroupsLogic {
    fun generateRows(teamMediaData: TeamMediaData): List<TeamMediaGroupsRow> {
        return generateRows(teamMediaData.teamMediaGroups, teamMediaData.isPhotos, teamMediaData.isOwnerOrManager)
    }

    /**
     * Filters run before sorting, so hidden groups never reach toRow. sortedBy is stable, so
     * groups with equal positions keep their input order.
     */
    private fun generateRows(teamMediaGroups: List<TeamMediaGroup>, isScreenPhotos: Boolean, isManagerOrOwner: Boolean): List<TeamMediaGroupsRow> {
        return teamMediaGroups
                .filter { matchesPhotosFilter(it, isScreenPhotos) }
                .filter { shouldUserSee(it, isManagerOrOwner) }
                .sortedBy { it.position }
                .map(::toRow)
    }

    private fun matchesPhotosFilter(teamMediaGroup: TeamMediaGroup, isScreenPhotos: Boolean): Boolean {
        // && binds tighter than ||, so this reads (photos and photos screen) or (files and files
        // screen). A group flagged as both appears on both screens, and a group flagged as neither
        // appears on none.
        return teamMediaGroup.isPhotos && isScreenPhotos || teamMediaGroup.isFiles && !isScreenPhotos
    }

    private fun shouldUserSee(teamMediaGroup: TeamMediaGroup, isOwnerOrManager: Boolean): Boolean {
        // Example: a private group with isOwnerOrManager false gives false and is hidden, while
        // any non-private group passes for everyone.
        return !teamMediaGroup.isPrivate || isOwnerOrManager
    }

    private fun toRow(teamMediaGroup: TeamMediaGroup): TeamMediaGroupsRow {
        // Both branches put the count into the string as text; only the resource differs, by
        // privacy.
        val itemCountString: DisplayText = if (teamMediaGroup.isPrivate) {
            DisplayResIdWithOneArg(R.string.team_media_collection_count_private, teamMediaGroup.countTeamMedia.toString())
        } else {
            DisplayResIdWithOneArg(R.string.team_media_collection_count_not_private, teamMediaGroup.countTeamMedia.toString())
        }
        // This is the screen width in pixels from the system resources, not the width of the app
        // window, and it is read again for every row.
        val deviceWidth = Resources.getSystem().displayMetrics.widthPixels

        // The square thumbnail and the proportional image both come from the same link, so a group
        // with no photo link affects both fields the same way.
        val groupPreviewImage = getMediaLinkCroppedSquareThumbnail(
                    teamMediaGroup.teamMediaGroupPhotoFileLink, deviceWidth)

        val groupImage = getMediaLinkProportionalToWidth(
                teamMediaGroup.teamMediaGroupPhotoFileLink, deviceWidth)

        // The group id serves as both the row id and the album id.
        return TeamMediaGroupsRow(
                teamMediaGroup.id,
                teamMediaGroup.name,
                itemCountString,
                groupPreviewImage,
                groupImage,
                teamMediaGroup.teamId,
                teamMediaGroup.id,
                teamMediaGroup.isPrivate,
                teamMediaGroup.isPhotos)
    }

    fun getCreateAlbumDialogData(teamMediaData: TeamMediaData): CreateAlbumDialogData {
        // The photos screen uses album wording, and the files screen uses folder wording.
        val title: DisplayText = if (teamMediaData.isPhotos) DisplayResIdText(R.string.team_media_new_album) else DisplayResIdText(R.string.team_media_new_folder)
        val hint: DisplayText = if (teamMediaData.isPhotos) DisplayResIdText(R.string.team_media_album_hint) else DisplayResIdText(R.string.team_media_folder_hint)
        // Only owners and managers get the switch for making the new group private; everyone else
        // gets the hidden variant.
        val privateText: CreatePrivateMultiSwitchData = if (teamMediaData.isOwnerOrManager) {
            val text = if (teamMediaData.isPhotos) DisplayResIdText(R.string.team_media_private_photos_warning) else DisplayResIdText(R.string.team_media_private_photos_warning)
            CreatePrivateMultiSwitchData.ShowPrivateMultiSwitch(text)
        } else {
            CreatePrivateMultiSwitchData.HidePrivateMultiSwitch
        }

        return CreateAlbumDialogData(title, hint, privateText)
    }
}
