/*
 * Holds the pager's image list, the user's role in the selected team and deletion errors.
 * initialize loads the list from arguments and wires the role source, and deleteTeamMedia removes
 * an item through the repository before publishing the shortened list.
 */
package com.cyratia.cyratia.features.images

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyratia.cyratia.core.data.repository.livedata.CurrentRoleMediatorLiveData
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.core.surfingpandas.ArgumentInitializer
import com.cyratia.cyratia.core.surfingpandas.LoadingObserver
import com.cyratia.cyratia.core.surfingpandas.SurfingPandaLoadingObserver
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ImagePagerViewModel @Inject constructor(
    private val appSession: AppSession
) : ViewModel(), ArgumentInitializer, LoadingObserver by SurfingPandaLoadingObserver() {

    /**
     * Getters re-read the session on each access rather than caching a repository.
     */
    private val userRepo get() = appSession.userSession().userRepository
    private val teamRepo get() = appSession.userSession().teamSession().teamRepository

    val currentRoleLiveData = CurrentRoleMediatorLiveData()
    val imageDatasLiveData = MutableLiveData<List<ImageData>>()
    val errorLiveData = MutableLiveData<Throwable>()

    override fun initialize(args: Map<String, Any?>) {
        // Uses the "image_datas" argument, or an empty list when it is missing or not a List;
        // element types go unchecked.
        imageDatasLiveData.value = args.toList()
            .filter { it.first == "image_datas" }
            .map { it.second }
            .firstOrNull() as? List<ImageData> ?: emptyList()
        setupDataSources()
    }

    private fun setupDataSources() {
        // Without a selected team, currentRoleLiveData gets no source.
        if (appSession.hasSelectedTeam()) {
            currentRoleLiveData.setResultSource(
                appSession.userSession().teamSession().roleId,
                userRepo.userRolesLiveData
            )
        }
    }

    fun deleteTeamMedia(
        position: Int
    ) {
        viewModelScope.launch {
            val imageDatas = imageDatasLiveData.value ?: return@launch
            // Entries without a teamMediaId are skipped; position must be in range of the current
            // list.
            val selectedId = imageDatas[position].teamMediaId ?: return@launch
            try {
                teamRepo.deleteTeamMediaItem(selectedId)
                // Re-read after the suspending delete; every entry with that id is removed.
                imageDatasLiveData.value = imageDatasLiveData.value.orEmpty().toMutableList().apply {
                    removeAll { it.teamMediaId == selectedId }
                }
            } catch (throwable: Throwable) {
                errorLiveData.value = Throwable("Error deleting team media $selectedId")
            }
        }
    }
}
