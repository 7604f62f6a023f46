/*
 * Holds the content library screen's state as three state flows: app bar details, a pull-refresh
 * flag, and a library state that moves between Loading, Loaded and Error. On creation it loads the
 * app bar once, starts loading the layout group for the current team, and watches the team and
 * member resources so that later changes reload that group. Once a group is loaded, tab clicks and
 * refreshes fetch one layout in a separately tracked job and patch it into the Loaded state. Those
 * patches are dropped if the state is no longer Loaded by then.
 */
package com.cyratia.cyratia.features.contentlibrary

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyratia.android.mojito.library.data.repository.LibraryRepository
import com.cyratia.android.mojito.library.data.result.RepositoryResult
import com.cyratia.android.mojito.library.feature.contentlibrary.ContentLibraryModels
import com.cyratia.cyratia.analytics.CyraTiaAnalytics
import com.cyratia.cyratia.analytics.ampli.Identify
import com.cyratia.cyratia.core.data.Resource
import com.cyratia.cyratia.core.extensions.firstSuccessOrNullData
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.session.AppSession
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class ContentLibraryViewModel @Inject constructor(
    private val appSession: AppSession,
    private val libraryRepository: LibraryRepository,
    private val cyraTiaAnalytics: CyraTiaAnalytics
) : ViewModel() {

    /**
     * These are getters, so each access reads the current user and team session rather than one
     * captured at construction.
     */
    private val snapiRepo get() = appSession.snapiRepository
    private val teamRepo get() = appSession.userSession().teamSession().teamRepository
    private val memberRepo get() = appSession.userSession().teamSession().memberRepository

    private val _appBarState = MutableStateFlow(AppBarState())
    val appBarState: StateFlow<AppBarState> = _appBarState

    private val _isPullRefreshing = MutableStateFlow(false)
    val isPullRefreshing: StateFlow<Boolean> = _isPullRefreshing

    private val _libraryState = MutableStateFlow<ContentLibraryState>(ContentLibraryState.Loading)
    val libraryState: StateFlow<ContentLibraryState> = _libraryState

    /**
     * Last team seen on the team flow. It stays null until the first success, so that first
     * emission is only recorded and does not trigger a reload.
     */
    private var team: Team? = null
    /**
     * The first member success only sets this flag, and every later success reloads the group.
     */
    private var hasLoadedMembers = false
    /**
     * Only the newest layout load is kept. Starting another cancels this one, so a slower response
     * for an earlier tab cannot overwrite a newer one.
     */
    private var layoutJob: Job? = null

    /**
     * The observers skip their first success, so the initial loadLayoutGroup call here is not
     * repeated when the resources first emit.
     */
    init {
        loadAppBar()
        loadLayoutGroup()
        observeDataBusters()
    }

    private fun observeDataBusters() {
        // Reload on team changes
        viewModelScope.launch {
            teamRepo.teamResource.flow.collect { teamResource ->
                if (teamResource is Resource.Success) {
                    // A reload happens only when a team was already recorded and the new data is
                    // not equal to it. A first emission or an equal re-emission does not reload.
                    if (team != null && team != teamResource.data) {
                        Timber.d("Team resource changed, reloading layout group")
                        loadLayoutGroup()
                    }
                    team = teamResource.data
                }
            }
        }

        // Reload on member changes
        viewModelScope.launch {
            memberRepo.membersResource.flow.collect { membersResource ->
                if (membersResource is Resource.Success) {
                    // Any success after the first reloads the group, even if the member list is
                    // unchanged.
                    if (hasLoadedMembers) {
                        Timber.d("Members resource changed, reloading layout group")
                        loadLayoutGroup()
                    }
                    hasLoadedMembers = true
                }
            }
        }
    }

    private fun loadAppBar() {
        viewModelScope.launch {
            // The three lookups run concurrently. Each result is nullable, and a null leaves its
            // app bar field null.
            val userDeferred = async { snapiRepo.currentUserResource.firstSuccessOrNullData() }
            val teamDeferred = async { teamRepo.teamResource.firstSuccessOrNullData() }
            val memberDeferred = async {
                memberRepo.membersResource.firstSuccessOrNullData()
                    ?.find { it.id == appSession.userSession().teamSession().roleMemberId }
            }
            val user = userDeferred.await()
            val team = teamDeferred.await()
            val member = memberDeferred.await()
            // The app bar is built once, after all three lookups finish. It is not updated when
            // those resources change later.
            _appBarState.value = AppBarState(
                team?.name,
                member?.thumbnailLink,
                user?.initials
            )
        }
    }

    /**
     * With isPullToRefresh true, the existing content stays visible instead of switching to
     * Loading. The refreshing flag stays set until a Success or an Error arrives.
     */
    fun loadLayoutGroup(isPullToRefresh: Boolean = false) {
        viewModelScope.launch {
            _isPullRefreshing.value = isPullToRefresh
            libraryRepository.libraryGroup(appSession.userSession().teamSession().teamId.toInt())
                .collect { repositoryResult ->
                    when (repositoryResult) {
                        is RepositoryResult.InProgress -> {
                            if (!isPullToRefresh) _libraryState.value = ContentLibraryState.Loading
                        }

                        is RepositoryResult.Success -> {
                            _libraryState.value = ContentLibraryState.Loaded(
                                with(ContentLibraryDataMapper) { repositoryResult.value.mapToContentLibraryGroup() },
                                isContentCardVariantEnabled()
                            )
                            // After each successful group load, the team's inferred content age is
                            // sent as a user property under the stored user id.
                            cyraTiaAnalytics.identify(
                                appSession.appPrefs.lastUserUuid.orEmpty(),
                                Identify(selectedTeamInferredContentAge = repositoryResult.value.analytics.inferredContentAge)
                            )
                            _isPullRefreshing.value = false
                        }

                        is RepositoryResult.Error -> {
                            // A ClientError produces an Error with no details, while a ServerError
                            // carries its problem details.
                            when (repositoryResult) {
                                is RepositoryResult.Error.ClientError -> {
                                    _libraryState.value = ContentLibraryState.Error(null)
                                }

                                is RepositoryResult.Error.ServerError -> {
                                    _libraryState.value = ContentLibraryState.Error(
                                        repositoryResult.problemDetailsError
                                    )
                                }
                            }
                            _isPullRefreshing.value = false
                        }
                    }
                }
        }
    }

    fun onTabClick(tabId: String) {
        // When the state is not Loaded, the return leaves it unchanged and skips the layout load.
        // Otherwise the selection is shown at once, before the layout arrives.
        _libraryState.value = (_libraryState.value as? ContentLibraryState.Loaded)?.let { model ->
            model.copy(group = model.group.copy(selectedTabId = tabId))
        } ?: return
        // The tab id is used directly as the layout id to fetch.
        loadLayout(tabId)
    }

    /**
     * Returns null when the state is not Loaded or the group has no layout.
     */
    private fun getCurrentLayoutId() = (_libraryState.value as? ContentLibraryState.Loaded)?.group?.layout?.id

    fun refreshCurrentLayout() {
        getCurrentLayoutId()?.let { loadLayout(it) }
    }

    private fun loadLayout(layoutId: String) {
        layoutJob?.cancel()
        layoutJob = viewModelScope.launch {
            // If tab "b" is clicked while layout "a" is shown, InProgress clears the layout until
            // "b" succeeds. Refreshing "a" keeps the old layout visible while it reloads.
            libraryRepository.layoutTab(layoutId, appSession.userSession().teamSession().teamId.toInt()).collect { result ->
                when (result) {
                    is RepositoryResult.InProgress -> {
                        // Initiating a load of a new layoutId will clear the current layout
                        if (layoutId != getCurrentLayoutId()) updateLayoutState(null)
                    }
                    is RepositoryResult.Success -> updateLayoutState(
                        with(ContentLibraryDataMapper) { result.value.mapToContentLibraryLayout() }
                    )
                    is RepositoryResult.Error -> {
                        // An error here replaces the whole library state, not just the layout.
                        // Later tab clicks are then ignored until loadLayoutGroup succeeds again.
                        when (result) {
                            is RepositoryResult.Error.ClientError -> {
                                _libraryState.value = ContentLibraryState.Error(null)
                            }
                            is RepositoryResult.Error.ServerError -> {
                                _libraryState.value = ContentLibraryState.Error(result.problemDetailsError)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing if the state stopped being Loaded while the layout was loading.
     */
    private fun updateLayoutState(layout: ContentLibraryModels.Group.Layout?) {
        _libraryState.value = (_libraryState.value as? ContentLibraryState.Loaded)?.let { model ->
            model.copy(group = model.group.copy(layout = layout))
        } ?: return
    }

    fun setDiscoverContentLastViewed() {
        // Stores the current wall-clock time in milliseconds.
        appSession.appPrefs.lastDiscoverContentScreenViewMillis = System.currentTimeMillis()
    }

    fun setPreselectedTabId(preselectedTabId: String?) {
        if (preselectedTabId == null) return

        // Execute this when the library state is loaded; does nothing when the tab ID doesn't exist
        viewModelScope.launch {
            // Suspends until the first Loaded state and checks only that one. If no tab has the
            // given id, nothing happens.
            libraryState.filterIsInstance<ContentLibraryState.Loaded>()
                .first()
                .group
                .tabs
                .firstOrNull { it.id == preselectedTabId }
                ?.let { onTabClick(preselectedTabId) }
        }
    }

    /**
     * Always false, so every Loaded state is built with the content card variant disabled.
     */
    fun isContentCardVariantEnabled(): Boolean {
        return false
    }
}
