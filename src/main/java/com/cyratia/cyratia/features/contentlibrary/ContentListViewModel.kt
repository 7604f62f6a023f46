/*
 * Loads one layout tab from the library repository for the current team. It picks out the single
 * component named in the arguments and publishes it as list state. initialize must be called
 * first: it sets both ids that refreshLayout reads, then starts the first load. Repository results
 * update one StateFlow: progress shows Loading, a successful match shows Loaded, and failures show
 * Error.
 */
package com.cyratia.cyratia.features.contentlibrary

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyratia.android.mojito.library.data.repository.LibraryRepository
import com.cyratia.android.mojito.library.data.result.RepositoryResult
import com.cyratia.android.mojito.library.openapi.model.LayoutCapability
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.core.surfingpandas.ArgumentInitializer
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class ContentListViewModel @Inject constructor(
    appSession: AppSession,
    private val libraryRepository: LibraryRepository,
) : ViewModel(),
    ArgumentInitializer {

    /**
     * Set only in initialize. Reading either id before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var layoutId: String
    lateinit var componentId: String
    private val _listState = MutableStateFlow<ContentListState>(ContentListState.Loading)
    val listState: StateFlow<ContentListState> = _listState
    /**
     * Read once, when the view model is built. It is turned into an Int with toInt() for each
     * request.
     */
    val teamId = appSession.userSession().teamSession().teamId

    override fun initialize(args: Map<String, Any?>) {

        // A missing key gives null, and a value that is not a String also fails. Either way the
        // cast throws ClassCastException.
        layoutId = args["layout_id"] as String
        componentId = args["component_id"] as String

        refreshLayout()
    }

    fun refreshLayout() {
        // Each call launches a new collector in viewModelScope. Clearing the view model cancels
        // it.
        viewModelScope.launch {
            libraryRepository.layoutTab(
                layoutId, teamId.toInt()
            ).collect { result ->
                when (result) {
                    is RepositoryResult.InProgress -> {
                        // Already loaded content stays on screen during a refresh. From Error or
                        // Loading, the state becomes Loading.
                        if (_listState.value !is ContentListState.Loaded) {
                            _listState.value = ContentListState.Loading
                        }
                    }

                    is RepositoryResult.Success -> result.value.let {
                        // Uses the first component whose id equals componentId. If none matches,
                        // the state stays as it was. The layout's title and its premium capability
                        // are passed into the mapping.
                        it.components.firstOrNull { component ->
                            component.id == componentId
                        }?.let { contentLibraryComponent ->
                            with(ContentLibraryDataMapper) { contentLibraryComponent.mapToContentLibraryComponent(
                                layoutTitle = it.title,
                                canViewPremiumContent = it.capabilities
                                    .contains(LayoutCapability.CAN_VIEW_PREMIUM_CONTENT)
                            ) }
                        }?.let { contentLibraryComponent ->
                            _listState.value = ContentListState.Loaded(contentLibraryComponent)
                        }
                    }

                    is RepositoryResult.Error -> {
                        // A client error drops any details and yields Error(null). A server error
                        // passes its problemDetailsError through.
                        when (result) {
                            is RepositoryResult.Error.ClientError -> {
                                _listState.value = ContentListState.Error(null)
                            }

                            is RepositoryResult.Error.ServerError -> {
                                _listState.value =
                                    ContentListState.Error(result.problemDetailsError)
                            }
                        }
                    }
                }
            }
        }
    }

}
