/*
 * Backs a team media albums screen. initialize reads the photos flag and starts a load that
 * fetches user roles and team media groups in parallel, then turns the combined TeamMediaData into
 * rows for rowsLiveData. The loaded data is kept in a private field, and the FAB, swipe-refresh,
 * new-album and resume handlers do nothing until it is set. Saving a new album creates it through
 * the team repository, reloads with a forced refresh and posts an album navigation event. Dialog
 * requests and navigation go out through SingleLiveEvent fields.
 */
package com.cyratia.cyratia.features.media.teammediagroups

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.cyratia.cyratia.core.data.repository.TeamRepository
import com.cyratia.cyratia.core.data.repository.UserRepository
import com.cyratia.cyratia.core.extensions.firstSuccessOrNullData
import com.cyratia.cyratia.core.livedata.SingleLiveEvent
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.core.surfingpandas.ArgumentInitializer
import com.cyratia.cyratia.core.surfingpandas.LoadingObserver
import com.cyratia.cyratia.core.surfingpandas.SurfingPandaLoadingObserver
import com.cyratia.cyratia.features.media.models.CreateAlbumDialogData
import com.cyratia.cyratia.features.media.models.TeamMediaData
import com.cyratia.cyratia.features.media.models.TeamMediaNavigation

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class TeamMediaGroupsViewModel @Inject constructor(
        internal val appSession: AppSession
): ViewModel(), ArgumentInitializer, LoadingObserver by SurfingPandaLoadingObserver() {

    /**
     * Set only after a load returns data; it stays null before the first load finishes.
     */
    private var data:TeamMediaData? = null
    val logic = TeamMediaGroupsLogic

    val isPhotosLiveData = MutableLiveData<Boolean>()
    val rowsLiveData = MutableLiveData<List<TeamMediaGroupsRow>>()
    val createAlbumEvent = SingleLiveEvent<CreateAlbumDialogData>()
    val navigation = SingleLiveEvent<TeamMediaNavigation>()

    //region Setup
    override fun initialize(args: Map<String, Any?>) {
        // A missing or non-Boolean "is_photos" argument falls back to false, so the screen
        // defaults to non-photo media.
        val isPhotos: Boolean = args["is_photos"] as? Boolean ?: false
        isPhotosLiveData.value = isPhotos
        loadData(isPhotos, false)
    }


    private fun loadData(isPhotos: Boolean, forceRefresh: Boolean) {
        viewModelScope.load(Dispatchers.Main) {
            val teamData = getInitialData(isPhotos, forceRefresh)
            if(teamData != null) {
                this@TeamMediaGroupsViewModel.data = teamData
                onDataLoaded(teamData)
            } else {
                navToExit()
            }
        }
    }

    private fun onDataLoaded(teamData:TeamMediaData) {
        rowsLiveData.value = logic.generateRows(teamData)
    }
    //endregion

    //region Events
    fun onFabClicked() {
        data?.let { createAlbumEvent.value = logic.getCreateAlbumDialogData(it) }
    }

    fun onSwipeRefreshed() {
        // Uses the flag from isPhotosLiveData, not from data, and passes forceRefresh true so both
        // repositories are asked to refresh.
        data?.let { loadData(isPhotosLiveData.value ?: false, true) }
    }

    fun onNewAlbumSave(albumName:String) {
        // The role id is read from the team session at save time, while isPhotos comes from the
        // stored data.
        data?.let { createUpdateAndNavigateToNewAlbum(appSession.userSession().teamSession().roleId, albumName, it.isPhotos) }
    }

    private fun createUpdateAndNavigateToNewAlbum(roleId:String, mediaGroupTitle:String, isPhotos:Boolean) {
        viewModelScope.launch(Dispatchers.Main) {
            // failures are silently ignored
            runCatching {
                val newMediaGroup = teamRepo.createTeamMediaGroup(mediaGroupTitle, isPhotos)
                // The reload is requested before navigation, and the navigation event is built
                // with albumCreationEvent set to true for the newly created group.
                loadData(isPhotos, true)
                navigateToAlbum(roleId, newMediaGroup.teamId, newMediaGroup.id, true)
            }
        }
    }
    //endregion

    //region Data query
    private val userRepo: UserRepository
        get() = appSession.userSession().userRepository

    private val teamRepo: TeamRepository
        get() = appSession.userSession().teamSession().teamRepository

    /**
     * Both repository calls run concurrently on the IO dispatcher and are awaited together. If no
     * successful album data is found, the list falls back to empty.
     */
    private suspend fun getInitialData(isPhotos:Boolean, forceRefresh:Boolean):TeamMediaData = withContext(Dispatchers.IO) {
        val roleIdDeferred = async { userRepo.userRoles(forceRefresh) }
        val albumsDeferred = async { teamRepo.teamMediaGroupsResource.firstSuccessOrNullData(forceRefresh) }
        TeamMediaData(isPhotos, appSession.userSession().teamSession().roleId, roleIdDeferred.await(), albumsDeferred.await() ?: listOf())
    }
    //endregion

    //region row interaction
    fun onTeamMediaGroupsRowClicked(row: TeamMediaGroupsRow) {
        // Row clicks leave albumCreationEvent at its default of false, unlike the path after
        // creating an album.
        navigateToAlbum(appSession.userSession().teamSession().roleId, row.teamId, row.albumId)
    }
    //endregion

    //region Navigation
    private fun navigateToAlbum(roleId: String, teamId: String, mediaGroupId: String, albumCreationEvent:Boolean = false) {
        navTo(TeamMediaNavigation.AlbumNav(teamId, roleId, mediaGroupId, albumCreationEvent))
    }

    private fun navToExit() {
        navTo(TeamMediaNavigation.NavToExit)
    }

    private fun navTo(navigation: TeamMediaNavigation) {
        // The parameter shadows the navigation field, so the field is reached through this.
        this.navigation.value = navigation
    }

    fun onResume() {
        // Reloads without forcing a refresh and reuses isPhotos from the stored data, so nothing
        // runs before the first load.
        data?.let { loadData(it.isPhotos, false) }
    }

    //endregion

}
