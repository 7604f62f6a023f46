/*
 * Drives a screen that shows one team media group as either a photo grid or a file list, loading
 * it from the user and team repositories and pushing results to the view through LiveData fields
 * and single-shot events. initialize reads ids from an argument map and starts loadData, and
 * onDataLoaded is the one place that stores loaded data and republishes the list, title and
 * delete-menu visibility. Photo uploads run in stages: picked URIs become placeholder items,
 * images are scaled down and re-encoded on IO, and a multi-upload request is emitted; the upload
 * callbacks then drop placeholders and append items. Group edit and delete call the team
 * repository inside viewModelScope, and groupWasUpdated is carried into the exit navigation. Most
 * user actions check connectivity first and otherwise post the no-internet snackbar key.
 */
package com.cyratia.cyratia.features.media.teammedia

import com.cyratia.shared.network.factory.BaseUrlFactory
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import com.cyratia.cyratia.core.connectivity.ConnectivityStatusObserver
import com.cyratia.cyratia.core.data.templatefactory.TeamMediaGroupTemplateFactory
import com.cyratia.cyratia.core.extensions.firstSuccessOrNullData
import com.cyratia.cyratia.core.livedata.SingleLiveEvent
import com.cyratia.cyratia.core.managers.upload.MultiUploadRequest
import com.cyratia.cyratia.core.media.MediaUtils
import com.cyratia.cyratia.core.models.snapi.TeamMediaGroup
import com.cyratia.cyratia.core.models.snapi.TeamMediaItem
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.core.surfingpandas.ArgumentInitializer
import com.cyratia.cyratia.core.surfingpandas.LoadingObserver
import com.cyratia.cyratia.core.surfingpandas.SurfingPandaLoadingObserver
import com.cyratia.cyratia.lumberjack.Lumberjack
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.gotev.uploadservice.data.UploadInfo
import net.gotev.uploadservice.network.ServerResponse
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class TeamMediaViewModel @Inject constructor(
    private val appSession: AppSession,
    private val gson: Gson,
) : ViewModel(),
    ArgumentInitializer,
    LoadingObserver by SurfingPandaLoadingObserver() {
    val logic = TeamMediaLogic
    /**
     * A getter rather than a stored value, so each access reads the repository from the current
     * user session instead of one captured at construction.
     */
    private val userRepo
        get() = appSession.userSession().userRepository

    private val teamRepo
        get() = appSession.userSession().teamSession().teamRepository

    /**
     * Set when photos are viewed, uploads start or a group update succeeds, and never reset in
     * this class; navToExit passes it on so the previous screen can tell whether anything changed.
     */
    private var groupWasUpdated: Boolean = false
    /**
     * Used by getListOfUri as the fallback when a camera result intent carries no URI of its own.
     */
    private var savedCameraUri: Uri? = null
    val toolbarTitleLiveData = MutableLiveData<String>()
    val deleteMenuItemVisibleLiveData = MutableLiveData<Boolean>()
    val photoItemsLiveData = MutableLiveData<List<PhotoAdapterItem>>()
    val filesItemsLiveData = MutableLiveData<List<TeamMediaItem>>()
    /**
     * A plain MutableLiveData, so it keeps the last navigation and hands it to every new observer.
     */
    val navLiveData = MutableLiveData<TeamMediaNavigation>()
    val showEditEventDialogEvent = SingleLiveEvent<EditDialogData>()
    val showDeleteEventDialogEvent = SingleLiveEvent<DeleteDialogData>()
    val uploadMultiPartUploadRequestsEvent = SingleLiveEvent<MultiUploadRequest>()
    val snackBarNotifyEvent = SingleLiveEvent<String>()
    /**
     * Starts false and is set true only when initialize lacks an id, or when loading yields no
     * data while offline.
     */
    val showError = MutableLiveData(false)
    /**
     * Null until the first successful load; edit, delete, camera upload and image navigation do
     * nothing while it is null.
     */
    private var vmData: TeamMediaViewModelData? = null
    /**
     * Upload placeholders live here, apart from the loaded items, and are merged in on every
     * onDataLoaded. This lets them survive reloads until an upload result, an init failure or a
     * photo viewer result clears them.
     */
    private var photoPlaceholders = mutableSetOf<PhotoAdapterItem.PlaceholderPhotoItem>()
    /**
     * A key posted into snackBarNotifyEvent rather than display text, unlike the literal failure
     * messages posted elsewhere.
     */
    val niClickEvent = "no_internet_click_event"

    override fun initialize(args: Map<String, Any?>) {
        // Each value is looked up by key and cast with as?, so a value of the wrong type counts as
        // missing; for example an Int under "team_id" gives null and leads to showError.
        val teamId = args.toList().filter { it.first == "team_id" }.map { it.second }.firstOrNull() as? String
        val roleId = args.toList().filter { it.first == "role_id" }.map { it.second }.firstOrNull() as? String
        val groupId = args.toList().filter { it.first == "album_id" }.map { it.second }.firstOrNull() as? String
        // A missing or non-Boolean "album_creation" gives false, so only a newly created album
        // forces the repositories to refresh.
        val isNewGroup = args.toList().filter { it.first == "album_creation" }.map { it.second }.firstOrNull() as? Boolean
        if (teamId != null &&
            roleId != null &&
            groupId != null
        ) {
            loadData(
                teamId = teamId,
                roleId = roleId,
                groupId = groupId,
                forceRefresh = isNewGroup ?: false,
            )
        } else {
            showError.postValue(true)
        }
    }

    private fun loadData(
        teamId: String,
        roleId: String,
        groupId: String,
        forceRefresh: Boolean,
        excludeFromLoading: Boolean = false,
    ) {
        // Runs on Main because onDataLoaded assigns LiveData values directly; excludeFromLoading
        // is passed straight through to load.
        viewModelScope.load(Dispatchers.Main, excludeFromLoading) {
            val initialData = getInitialData(
                forceRefresh = forceRefresh,
                teamId = teamId,
                roleId = roleId,
                groupId = groupId,
            )
            // A null result while online changes nothing on screen; the error state is raised only
            // when the device is offline.
            if (initialData != null) {
                onDataLoaded(initialData)
            } else if (!ConnectivityStatusObserver.isConnected()) {
                showError.postValue(true)
            }
        }
    }

    /**
     * Must run on the main thread, since it sets LiveData.value; only the photo list or the file
     * list is updated, depending on the group type.
     */
    private fun onDataLoaded(screenData: TeamMediaViewModelData) {
        this.vmData = screenData

        if (screenData.teamMediaGroup.isPhotos) {
            // The current placeholder set is merged in on every call, so pending uploads stay
            // visible after a reload.
            photoItemsLiveData.value = logic.getPhotoAdapterItems(
                teamMedia = screenData.teamMedia,
                photoPlaceholderSet = photoPlaceholders,
            )
        } else {
            filesItemsLiveData.value = screenData.teamMedia
        }

        toolbarTitleLiveData.value = logic.getToolbarTitle(screenData)
        deleteMenuItemVisibleLiveData.value = logic.shouldDeleteMenuItemBeVisible(screenData)
    }

    /**
     * The dialog is filled from the loaded group and the user's role, so nothing happens before
     * the first load.
     */
    fun onEditMenuClicked() {
        if (ConnectivityStatusObserver.isConnected()) {
            vmData?.let {
                showEditDialogEvent(
                    isPhotos = it.teamMediaGroup.isPhotos,
                    groupName = it.teamMediaGroup.name,
                    groupIsPrivate = it.teamMediaGroup.isPrivate,
                    isManagerOrOwner = it.userRole.canManageTeam,
                )
            }
        } else {
            snackBarNotifyEvent.postValue(niClickEvent)
        }
    }

    fun onDeleteMenuClicked() {
        if (ConnectivityStatusObserver.isConnected()) {
            vmData?.let {
                showDeleteDialogEvent(isPhotos = it.teamMediaGroup.isPhotos)
            }
        } else {
            snackBarNotifyEvent.postValue(niClickEvent)
        }
    }

    /**
     * There is no connectivity check here. A failed delete is printed, a message is shown and the
     * screen stays open.
     */
    fun onDeleteConfirmed() {
        vmData?.let {
            deleteGroup(it.teamMediaGroup.id)
        }
    }

    /**
     * With connectivity but isValid false, nothing happens; only the name changes in the copy, and
     * privacy is carried over from the current group.
     */
    fun onEditSaveClicked(
        isValid: Boolean,
        groupName: String,
    ) {
        if (ConnectivityStatusObserver.isConnected()) {
            if (isValid) {
                vmData?.let {
                    val updatedGroup =
                        it.teamMediaGroup
                            .copy(name = groupName)
                    onGroupUpdated(
                        screenData = it,
                        newGroup = updatedGroup,
                    )
                }
            }
        } else {
            snackBarNotifyEvent.postValue(niClickEvent)
        }
    }

    fun onFabClicked() {
        if (ConnectivityStatusObserver.isConnected()) {
            navLiveData.postValue(TeamMediaNavigation.ChooseImage)
        } else {
            snackBarNotifyEvent.postValue(niClickEvent)
        }
    }

    /**
     * Coming back from the photo viewer counts as a change, drops every placeholder and reloads
     * with the loading UI shown.
     */
    fun onViewPhotoActivityResult() {
        groupWasUpdated = true
        photoPlaceholders.clear()
        refreshData(excludeFromLoadingUi = false)
    }

    /**
     * URIs come from getListOfUri, and an upload starts only once data is loaded and at least one
     * URI was found.
     */
    fun onCameraActivityResult(
        context: Context,
        data: Intent?,
    ) {
        val intentUris = getListOfUri(data = data)
        vmData?.let { nonNullScreenData ->
            if (intentUris.isNotEmpty()) {
                uploadUris(
                    context = context,
                    uris = intentUris,
                    currentScreenData = nonNullScreenData,
                )
            }
        }
    }

    /**
     * A null URI is ignored, so a URI saved earlier stays as the fallback.
     */
    fun cameraUriCreated(cameraUri: Uri?) {
        cameraUri?.let {
            savedCameraUri = cameraUri
        }
    }

    /**
     * Placeholder items are not clickable; only items backed by a TeamMediaItem open the viewer.
     */
    fun onTeamMediaItemClicked(item: PhotoAdapterItem) {
        if (item is PhotoAdapterItem.PhotoTeamMediaItem) {
            navToViewImage(item.teamMediaItem)
        }
    }

    /**
     * Reloads with the ids from the caller's map and a forced refresh, not with the ids of the
     * data already loaded.
     */
    fun onSwipeRefresh(args: Map<String, Any?>) {
        if (ConnectivityStatusObserver.isConnected()) {
            refreshData(false, args)
        } else {
            snackBarNotifyEvent.postValue(niClickEvent)
        }
    }

    fun hasData(): Boolean = vmData != null

    /**
     * Reports false before the first load, the same as for a file group.
     */
    fun isPhotos(): Boolean {
        return vmData?.teamMediaGroup?.isPhotos ?: false
    }

    private fun onGroupUpdated(
        screenData: TeamMediaViewModelData,
        newGroup: TeamMediaGroup,
    ) {
        // The edited name is shown locally before the server call. If that call fails it is
        // logged, a message is shown and the data is reloaded from the server.
        val updatedScreenData =
            screenData.copy(
                teamMediaGroup =
                    screenData.teamMediaGroup.copy(
                        name = newGroup.name,
                        isPrivate = newGroup.isPrivate,
                    ),
            )
        onDataLoaded(updatedScreenData)
        updateGroup(newGroup = newGroup)
    }

    private fun refreshData(
        excludeFromLoadingUi: Boolean,
        params: Map<String, Any?>? = null,
    ) {
        // With params, the ids come from the map and a forced refresh is used; if any id is
        // missing, nothing happens. Without params, the ids of the loaded data are reused with a
        // forced refresh.
        params?.let {
            val teamId = params.toList().filter { it.first == "team_id" }.map { it.second }.firstOrNull() as? String
            val roleId = params.toList().filter { it.first == "role_id" }.map { it.second }.firstOrNull() as? String
            val groupId = params.toList().filter { it.first == "album_id" }.map { it.second }.firstOrNull() as? String

            if (teamId != null &&
                roleId != null &&
                groupId != null
            ) {
                loadData(
                    teamId = teamId,
                    roleId = roleId,
                    groupId = groupId,
                    forceRefresh = true,
                )
            }
        } ?: vmData?.let {
            loadData(
                teamId = it.teamId,
                roleId = it.roleId,
                groupId = it.groupId,
                forceRefresh = true,
                excludeFromLoading = excludeFromLoadingUi,
            )
        }
    }

    /**
     * The item is appended after the current items, and the whole screen data is republished
     * through onDataLoaded.
     */
    private fun addOrUpdateLocally(teamMediaItem: TeamMediaItem) {
        vmData?.let {
            val newList = it.teamMedia + teamMediaItem
            val newVmData = it.copy(teamMedia = newList)
            onDataLoaded(newVmData)
        }
    }

    private fun updateGroup(newGroup: TeamMediaGroup) {
        // viewModelScope runs on the main dispatcher, so setting snackBarNotifyEvent.value below
        // is allowed.
        viewModelScope.launch {
            try {
                teamRepo
                    .updateTeamMediaGroup(
                        teamMediaGroupId = newGroup.id,
                        updateTeamMediaGroupTemplate = TeamMediaGroupTemplateFactory.getUpdateTeamMediaGroupTemplate(newGroup),
                    )
                groupWasUpdated = true

                // A silent forced reload replaces the locally edited group with the server's
                // version.
                refreshData(excludeFromLoadingUi = true)
            } catch (throwable: Throwable) {
                Lumberjack().log(
                    msg = "Error updating TeamMediaGroup",
                    e = throwable,
                    tag = TeamMediaViewModel::class.java.name,
                )
                snackBarNotifyEvent.value = "Failed to update"
                refreshData(excludeFromLoadingUi = true)
            }
        }
    }

    private fun deleteGroup(groupId: String) {
        viewModelScope.launch {
            try {
                // Only a completed delete leads to navToExit, which carries groupWasUpdated to the
                // caller.
                teamRepo.deleteTeamMediaGroup(groupId)
                navToExit()
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                snackBarNotifyEvent.value = "Failed to delete"
            }
        }
    }

    private fun uploadUris(
        context: Context,
        uris: List<Uri>,
        currentScreenData: TeamMediaViewModelData,
    ) {
        if (uris.isNotEmpty()) {
            // The group is marked as changed before any upload has actually started.
            groupWasUpdated = true
            viewModelScope.launch(Dispatchers.Main) {
                try {
                    // The highest position among shown photo items, 0 when there are none, is the
                    // base for new positions; for example, items at positions 1, 2 and 5 give 5.
                    val currentMaxPosition = photoItemsLiveData.value?.map { it.position }?.maxOrNull() ?: 0
                    val uploadUriMetaDatas = logic.getUploadUriMetaDatas(uris, context.contentResolver, currentMaxPosition)
                    val placeHolders = logic.createPlaceholderPhotoItems(uploadUriMetaDatas)
                    // Placeholders are shown before the slow resize step, so the grid reflects the
                    // pick at once.
                    addPlaceholdersLocally(placeHolders)
                    val finalUploadMetaDatas = resizeImageAndGetOptimizedData(context, uploadUriMetaDatas)
                    val requests =
                        logic.getMultiUploadRequest(
                            context = context,
                            optimizedUploadData = finalUploadMetaDatas,
                            currentScreenData = currentScreenData,
                        )
                    // Emitting the request is the last step here; upload results come back through
                    // the upload callbacks below.
                    uploadMultiPartUploadRequestsEvent.value = requests
                } catch (throwable: Throwable) {
                    // Any failure in metadata, resizing or request building clears every
                    // placeholder, including those of uploads started earlier.
                    snackBarNotifyEvent.value = "Uploader failed to initialize"
                    removeAllPlaceholders()
                }
            }
        }
    }

    private suspend fun getInitialData(
        forceRefresh: Boolean,
        teamId: String,
        roleId: String,
        groupId: String,
    ): TeamMediaViewModelData? =
        withContext(Dispatchers.IO) {
            try {
                // The role is matched by id among the user's roles; with no match the whole result
                // becomes null.
                val userRoles = userRepo.userRoles(forceRefresh = forceRefresh)
                val role =
                    userRoles.roles.firstOrNull {
                        it.id == roleId
                    }
                // Groups and items are both read through firstSuccessOrNullData with the same
                // forceRefresh flag.
                val teamMediaGroups =
                    teamRepo.teamMediaGroupsResource.firstSuccessOrNullData(forceRefresh)
                var teamMedia =
                    teamRepo.teamMediaItemsResource(groupId).firstSuccessOrNullData(forceRefresh)
                var teamMediaGroup = teamMediaGroups?.firstOrNull { it.id == groupId }
                // Fetch the items again from the network when the cached count doesn't match the group's count
                if (!forceRefresh) {
                    // A null group and a null item list both count as 0, so that pair never
                    // triggers a refetch; a group count of 12 against 10 cached items does.
                    if ((teamMediaGroup?.countTeamMedia ?: 0) !=
                        (teamMedia?.size ?: 0)
                    ) {
                        teamMedia = teamRepo.teamMediaItemsResource(groupId).firstSuccessOrNullData(true)
                    }
                }
                val deckFormUrl = BaseUrlFactory.local("https://api.media-upload.example/v3/team_media/upload_team_medium")
                // The role, the group and the items are all required; if any is missing the result
                // is null, which loadData treats like a failed load.
                when {
                    role != null &&
                        teamMediaGroup != null &&
                        teamMedia != null ->
                        TeamMediaViewModelData(
                            teamId = teamId,
                            roleId = roleId,
                            groupId = groupId,
                            userRole = role,
                            teamMediaGroup = teamMediaGroup,
                            teamMedia = teamMedia,
                            uploadCommandHref = deckFormUrl,
                        )

                    else -> null
                }
            } catch (throwable: Throwable) {
                // Every exception is logged and turned into null, so callers cannot tell a failure
                // from missing data.
                Lumberjack().log(
                    msg = "Error getting initial data",
                    e = throwable,
                    tag = TeamMediaViewModel::class.java.name,
                )
                null
            }
        }

    private suspend fun resizeImageAndGetOptimizedData(
        context: Context,
        uploadUriMetaData: List<UploadUriMetaData>,
    ): List<OptimizedUploadUriMetaData> =
        withContext(context = Dispatchers.IO) {
            // Each image is decoded synchronously with Picasso's blocking get on IO and fitted
            // inside 1800 by 1600, keeping its aspect ratio and never enlarging; for example, 3600
            // by 2400 becomes 1800 by 1200, while 1000 by 800 stays the same.
            uploadUriMetaData.map {
                val bitmap =
                    Picasso
                        .get()
                        .load(it.uriMetaData.uri)
                        .resize(MAX_UPLOAD_WIDTH, MAX_UPLOAD_HEIGHT)
                        .onlyScaleDown()
                        .centerInside()
                        .get()
                // Every ".png" in the name becomes ".jpg", so "a.png" becomes "a.jpg"; other names
                // are unchanged.
                val finalFileName = it.uriMetaData.fileName.replace(".png", ".jpg")
                // When no lower-quality copy is produced, the original URI is uploaded instead.
                val finalUri =
                    logic.getLowerQualityBitmapUri(
                        context,
                        bitmap,
                        it.uriMetaData.fileName,
                    ) ?: it.uriMetaData.uri
                // EXIF data is copied from the source image onto the file that will be uploaded.
                MediaUtils.copyExifData(context, it.uriMetaData.uri, finalUri)

                OptimizedUploadUriMetaData(
                    uploadId = it.uploadId,
                    position = it.position,
                    fileName = finalFileName,
                    resizedFileUri = finalUri,
                )
            }
        }

    private fun navToExit() {
        navToDestination(TeamMediaNavigation.Exit(groupWasUpdated))
    }

    private fun navToViewFile(fileUri: Uri) {
        navToDestination(TeamMediaNavigation.ViewFile(uri = fileUri))
    }

    /**
     * The viewer receives the list sorted by position, together with the index of the clicked item
     * in that sorted list, found by equality.
     */
    private fun navToViewImage(teamMediaItem: TeamMediaItem) {
        vmData?.let {
            val teamMedia = it.teamMedia.sortedBy { it.position }
            navToDestination(
                TeamMediaNavigation.ViewImage(
                    teamId = it.teamId,
                    roleId = it.roleId,
                    media = teamMedia,
                    position = teamMedia.indexOf(teamMediaItem),
                ),
            )
        }
    }

    private fun showEditDialogEvent(
        isPhotos: Boolean,
        groupName: String,
        groupIsPrivate: Boolean,
        isManagerOrOwner: Boolean,
    ) {
        showEditEventDialogEvent.value =
            logic.getEditDialogEvent(
                isPhotos = isPhotos,
                groupName = groupName,
                groupIsPrivate = groupIsPrivate,
                isManagerOrOwner = isManagerOrOwner,
            )
    }

    private fun showDeleteDialogEvent(isPhotos: Boolean) {
        showDeleteEventDialogEvent.value = logic.getDeleteDialogEventData(isPhotos = isPhotos)
    }

    private fun navToDestination(teamMediaNav: TeamMediaNavigation) {
        navLiveData.value = teamMediaNav
    }

    private fun removeAllPlaceholders() {
        photoPlaceholders.clear()
        refreshPhotoItems()
    }

    private fun addPlaceholdersLocally(newPlaceholderPhotoItems: List<PhotoAdapterItem.PlaceholderPhotoItem>) {
        photoPlaceholders.addAll(newPlaceholderPhotoItems)
        refreshPhotoItems()
    }

    /**
     * Rebuilds the photo list from the last loaded media and the current placeholders without
     * reloading.
     */
    private fun refreshPhotoItems() {
        if (vmData != null) {
            vmData?.let {
                photoItemsLiveData.value =
                    logic.getPhotoAdapterItems(
                        teamMedia = it.teamMedia,
                        photoPlaceholderSet = photoPlaceholders,
                    )
            }
        }
    }

    /**
     * Only the placeholder for this upload id is removed, and no message is shown to the user.
     */
    fun onSingleUploadError(
        uploadInfo: UploadInfo,
        exception: Throwable,
    ) {
        Lumberjack()
            .log(
                msg =
                    """
            Error logging in for Single Upload error
            ${exception.stackTraceToString()}
            """.trimIndent(),
                e = exception,
                tag = "SingleUploadError",
            )

        photoPlaceholders.removeAll { it.isPlaceholderForUploadId(uploadInfo.uploadId) }
        refreshPhotoItems()
    }

    fun onSingleUploadSuccess(
        uploadInfo: UploadInfo,
        serverResponse: ServerResponse,
    ) {
        // A response that yields no item adds nothing. A parsed item is appended to the current
        // list. The placeholder for this upload id is removed either way.
        photoPlaceholders.removeAll { it.isPlaceholderForUploadId(uploadInfo.uploadId) }
        logic.getTeamMediaItem(serverResponse, gson)?.let { teamMediaItem ->
            addOrUpdateLocally(teamMediaItem = teamMediaItem)
        } ?: refreshPhotoItems()
    }

    /**
     * After all uploads finish, a silent forced reload replaces the locally appended items with
     * the server's list, and any placeholders still held are merged again.
     */
    fun onAllCompleted(allUploadIds: List<String>) {
        refreshData(excludeFromLoadingUi = true)
    }

    /**
     * Clip items with a null URI are skipped, and an intent without clipData gives an empty list.
     */
    private fun getClipDataUriArray(intent: Intent): ArrayList<Uri> {
        val arrayList = ArrayList<Uri>()
        val count = intent.clipData?.itemCount ?: 0
        for (index in 0 until count) {
            intent.clipData?.getItemAt(index)?.let { it->
                it.uri?.let { nonNullData ->
                    arrayList.add(nonNullData)
                }
            }
        }
        return arrayList
    }

    /**
     * Picks the clipData URIs first, then the single data URI, then the saved camera URI, and
     * otherwise an empty list; for example, an intent with a data URI and three clip items yields
     * the three clip URIs.
     */
    private fun getListOfUri(data: Intent?): List<Uri> {
        val fallback = savedCameraUri?.let { listOf(it) } ?: listOf()
        return try {
            val urisList =
                data?.data
                    ?.let { uri ->
                        listOf(uri)
                    }

            val clipDataList =
                data?.let {
                    getClipDataUriArray(intent = data)
                        .takeIf { it.isNotEmpty() }
                        ?.toList()
                }

            // An empty clip list was already turned into null above, so it falls through to the
            // data URI.
            clipDataList ?: urisList ?: fallback
        } catch (t: Throwable) {
            fallback
        }
    }

    fun onFileClicked(item: TeamMediaItem) {
        // The medium URL is parsed as it stands and handed to the file view navigation.
        val uri = Uri.parse(item.mediumUrl)
        navToViewFile(uri)
    }

    companion object {
        /**
         * Bounds for the Picasso resize: images larger than these are scaled down, smaller ones
         * are left as they are.
         */
        private const val MAX_UPLOAD_WIDTH = 1800
        private const val MAX_UPLOAD_HEIGHT = 1600
    }
}
