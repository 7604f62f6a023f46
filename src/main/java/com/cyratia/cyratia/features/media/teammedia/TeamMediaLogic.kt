/*
 * Stateless helpers that turn team-media screen data into dialog contents, adapter items and
 * upload requests. Picked uris get metadata, random upload ids and positions that continue after
 * the highest existing one. Those uris become placeholder items, which getPhotoAdapterItems swaps
 * for server items as they arrive. Upload entries become one multipart POST each, bundled into a
 * MultiUploadRequest. Bitmaps can be saved as JPEG to internal storage, and an upload's server
 * response is parsed back into a TeamMediaItem.
 */
package com.cyratia.cyratia.features.media.teammedia

import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri

import com.google.gson.Gson
import com.cyratia.cyratia.R
import com.cyratia.cyratia.api.models.snapi.CJCollection
import com.cyratia.cyratia.core.managers.getUriMetaData
import com.cyratia.cyratia.core.managers.upload.MultiUploadRequest
import com.cyratia.cyratia.core.managers.upload.SingleUploadRequest
import com.cyratia.cyratia.core.media.MediaUtils
import com.cyratia.cyratia.core.models.DisplayResIdText
import com.cyratia.cyratia.core.models.DisplayStringText
import com.cyratia.cyratia.core.models.snapi.TeamMediaItem
import com.cyratia.cyratia.core.utils.getMediaLinkCroppedSquareThumbnail

import io.sentry.instrumentation.file.SentryFileOutputStream

import java.io.FileOutputStream
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger

import net.gotev.uploadservice.network.ServerResponse
import net.gotev.uploadservice.protocols.multipart.MultipartUploadRequest

object TeamMediaLogic {

    fun getToolbarTitle(vmData: TeamMediaViewModelData) = vmData.teamMediaGroup.name

    /**
     * The menu item needs both conditions: the user can manage the team and the group holds no
     * media, so a manager looking at a group with one item sees no delete option.
     */
    fun shouldDeleteMenuItemBeVisible(vmData: TeamMediaViewModelData) =
        vmData.userRole.canManageTeam && vmData.teamMedia.isEmpty()

    fun getUploadUriMetaDatas(
        uris: List<Uri>,
        cr: ContentResolver,
        highestPosition: Int
    ): List<UploadUriMetaData> {
        // The counter starts at highestPosition and is incremented before each use. With a highest
        // position of 4, three uris get positions 5, 6 and 7 in uri order. Each entry also gets a
        // fresh random UUID, which later serves as the request's upload id.
        val integer = AtomicInteger(highestPosition)
        return uris.map { getUriMetaData(it, cr) }.map {
            UploadUriMetaData(
                uploadId = UUID.randomUUID().toString(),
                position = integer.incrementAndGet(),
                uriMetaData = it
            )
        }
    }

    fun createPlaceholderPhotoItems(uriMetaData: List<UploadUriMetaData>) =
        uriMetaData.map(::createPlaceholderPhotoItem)

    /**
     * The placeholder keeps the local uri, so the picture can be shown before its upload finishes.
     */
    private fun createPlaceholderPhotoItem(uploadUriMetaData: UploadUriMetaData) =
        PhotoAdapterItem.PlaceholderPhotoItem(
            position = uploadUriMetaData.position,
            localFileUri = uploadUriMetaData.uriMetaData.uri,
            fileName = uploadUriMetaData.uriMetaData.fileName,
            uploadId = uploadUriMetaData.uploadId
        )

    /**
     * Photo groups get album wording and other groups get folder wording, for both title and
     * message.
     */
    fun getDeleteDialogEventData(isPhotos: Boolean) = DeleteDialogData(
        title = if (isPhotos) DisplayResIdText(R.string.team_media_delete_album_dialog_title)
        else DisplayResIdText(R.string.team_media_delete_folder_dialog_title),
        message = if (isPhotos) DisplayResIdText(R.string.team_media_delete_album_dialog_message)
        else DisplayResIdText(R.string.team_media_delete_folder_dialog_message)
    )

    /**
     * The private toggle is shown only when isManagerOrOwner is true, and it starts checked
     * according to groupIsPrivate.
     */
    fun getEditDialogEvent(
        isPhotos: Boolean,
        groupName: String,
        groupIsPrivate: Boolean,
        isManagerOrOwner: Boolean
    ) =
        EditDialogData(
            hint = if (isPhotos) DisplayResIdText(R.string.team_media_edit_album_hint)
            else DisplayResIdText(R.string.team_media_edit_folder_hint),
            privateDescription = if (isPhotos) DisplayResIdText(R.string.team_media_private_description_photos)
            else DisplayResIdText(R.string.team_media_private_description_files),
            title = if (isPhotos) DisplayResIdText(R.string.team_media_edit_album_title)
            else DisplayResIdText(R.string.team_media_edit_folder_title),
            groupName = DisplayStringText(groupName),
            isPrivateChecked = groupIsPrivate,
            showPrivate = isManagerOrOwner
        )

    /**
     * Returns null when MediaUtils gives no file. Otherwise it returns a file-scheme uri for the
     * new internal picture.
     */
    fun getNewFileUri(context: Context): Uri? =
        MediaUtils.createInternalPicture(context)?.run { Uri.fromFile(this) }

    /**
     * The block lambda is invoked at once so the expression body can use locals. Placeholders
     * still unmatched are appended and everything is sorted by position. For example, with
     * placeholders at 5 and 6 and a server item matching 5, the result is the real item 5 carrying
     * the local uri, followed by placeholder 6.
     */
    fun getPhotoAdapterItems(
        teamMedia: List<TeamMediaItem>,
        photoPlaceholderSet: Set<PhotoAdapterItem.PlaceholderPhotoItem>
    ): List<PhotoAdapterItem> = {

        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        val placeholderItems = photoPlaceholderSet.toMutableSet()

        val realItems = teamMedia
            .mapNotNull { teamMediaItem ->

                if (teamMediaItem.teamMediumPhotoFileLink.isNotBlank()) {
                    // A placeholder matched by its uploaded item is dropped; its local uri is kept on the real item
                    val placeholderItem = placeholderItems
                        .firstOrNull { it.isPlaceholderForRealItem(teamMediaItem) }

                    // Removing the placeholder from the mutable copy stops it from being appended
                    // again below. The caller's set is left unchanged.
                    placeholderItem?.let { placeholderItems.remove(it) }

                    PhotoAdapterItem.PhotoTeamMediaItem(
                        teamMediaItem = teamMediaItem,
                        thumbnailLink = getMediaLinkCroppedSquareThumbnail(
                            teamMediaItem.teamMediumPhotoFileLink,
                            screenWidth
                        ),
                        fileUri = placeholderItem?.localFileUri
                    )
                } else {
                    // Items with a blank photo link are left out of the photo grid entirely.
                    null
                }
            }

        (realItems + placeholderItems)
            .sortedBy { it.position }

    }.invoke()

    /**
     * Builds per-file upload data from the current screen state, then wraps it in requests that
     * need the context.
     */
    fun getMultiUploadRequest(
        context: Context,
        optimizedUploadData: List<OptimizedUploadUriMetaData>,
        currentScreenData: TeamMediaViewModelData
    ): MultiUploadRequest =
        getUploadDataForPhotos(
            optimizedUploadData,
            currentScreenData
        ).run {
            getMultiUploadRequestFromUploadData(
                context,
                this
            )
        }

    /**
     * Every entry shares the screen's href, team id, role parent id and group id. The file name
     * doubles as the description. The media format comes from whether the group holds photos.
     */
    private fun getUploadDataForPhotos(
        optimizedUploadData: List<OptimizedUploadUriMetaData>,
        currentScreenData: TeamMediaViewModelData
    ) = optimizedUploadData.map {
        TeamMediaPhotoUploadData(
            uploadId = it.uploadId,
            position = it.position,
            href = currentScreenData.uploadCommandHref,
            teamId = currentScreenData.teamId,
            roleId = currentScreenData.userRole.parentId,
            groupId = currentScreenData.groupId,
            lowerQualityFileUri = it.resizedFileUri,
            fileName = it.fileName,
            isImage = currentScreenData.teamMediaGroup.isPhotos,
            description = it.fileName
        )
    }

    /**
     * Produces one MultipartUploadRequest per entry, in input order.
     */
    private fun getMultiUploadRequestFromUploadData(
        context: Context,
        uploadData: List<TeamMediaPhotoUploadData>
    ): MultiUploadRequest {

        return uploadData.map {

            // Each request is a POST carrying form fields and the file as the "file" part. The
            // media format is sent as "image" or "file". A max-retries value of 0 means the upload
            // service does not retry a failed upload.
            val uploadRequest =
                MultipartUploadRequest(context, it.href)
                    .setMethod("POST")
                    .setUploadID(it.uploadId)
                    .addParameter("team_id", it.teamId)
                    .addParameter("member_id", it.roleId)
                    .addParameter("team_media_group_id", it.groupId)
                    .addParameter(
                        "media_format",
                        it.isImage.let { if (it) "image" else "file" }
                    )
                    .addParameter(
                        "description",
                        it.description
                    )
                    .addParameter("position", it.position.toString())
                    .addFileToUpload(
                        filePath = it.lowerQualityFileUri.toString(),
                        parameterName = "file",
                        fileName = it.fileName
                    )
                    .setMaxRetries(0)

            // The upload id travels beside the request so that SingleUploadRequest can carry both.
            Pair(uploadRequest, it.uploadId)

        }.run {
            MultiUploadRequest(
                uploadRequests = this.map {
                    SingleUploadRequest(
                        request = it.first,
                        uploadId = it.second
                    )
                }
            )
        }
    }

    /**
     * Compresses the bitmap as JPEG at quality 85 into an internal picture named fileName, through
     * a Sentry-instrumented stream. It returns a Uri parsed from the absolute path, which has no
     * file scheme, unlike getNewFileUri. A null file makes the !! throw, and that exception, like
     * any other, yields null.
     */
    fun getLowerQualityBitmapUri(context: Context, bitmap: Bitmap, fileName: String): Uri? {
        return try {
            val file = MediaUtils.createInternalPicture(context, fileName)!!
            val fileOutputStream = SentryFileOutputStream.Factory.create(FileOutputStream(file), file)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, fileOutputStream)
            // Closing flushes the JPEG bytes before the uri is handed out.
            fileOutputStream.close()
            Uri.parse("${file.absolutePath}")
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun removeAllTempPhotos(context: Context) {
        MediaUtils.clearPicturesDirectory(context)
    }

    /**
     * The body is parsed as a CJCollection. A Gson failure yields null without logging, while
     * parseResponse prints its failures.
     */
    fun getTeamMediaItem(serverResponse: ServerResponse, gson: Gson): TeamMediaItem? {
        return try {
            gson.fromJson(serverResponse.bodyString, CJCollection::class.java)?.let { parseResponse(it) }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Only the first item of the collection is used. A null or empty item list gives null, as does
     * an exception from TeamMediaItem.fromItem.
     */
    private fun parseResponse(cjCollection: CJCollection): TeamMediaItem? {
        return try {
            cjCollection.collection.items
                ?.firstOrNull()
                ?.let { TeamMediaItem.fromItem(it) }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }


}
