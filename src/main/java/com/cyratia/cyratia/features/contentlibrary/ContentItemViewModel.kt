/*
 * Loads one content library item and publishes its progress as a read-only state flow. The
 * initialize method fills the lateinit fields from the arguments and session, then starts loading,
 * so it must run before loadContent. loadContent collects the repository's result stream and turns
 * each emission into Loading, Loaded or Error, replacing the previous value. A team id is passed
 * unless the item was opened from a deep link.
 */
package com.cyratia.cyratia.features.contentlibrary

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyratia.android.mojito.library.data.repository.LibraryRepository
import com.cyratia.android.mojito.library.data.result.RepositoryResult
import com.cyratia.cyratia.analytics.ampli.LibraryContentItemViewed.LibraryContentItemViewSource
import com.cyratia.cyratia.core.extensions.asImmutableStateFlow
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.core.surfingpandas.ArgumentInitializer
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class ContentItemViewModel @Inject constructor(
    private val appSession: AppSession,
    private val libraryRepository: LibraryRepository,
) : ViewModel(),
    ArgumentInitializer {
    /**
     * Starts as Loading so observers see a loading state before the first repository emission
     * arrives; only this class writes to it.
     */
    private val _itemState = MutableStateFlow<ContentItemState>(ContentItemState.Loading)
    val itemState: StateFlow<ContentItemState> = _itemState.asImmutableStateFlow()

    /**
     * These fields are set in initialize, and reading any of them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userUuid: String
    lateinit var contentItemId: String
    lateinit var analyticsViewSource: LibraryContentItemViewSource
    lateinit var muxDataSdkEnvKey: String

    override fun initialize(args: Map<String, Any?>) {
        // If no last user is stored, the value "anonymous" is used.
        userUuid = appSession.appPrefs.lastUserUuid ?: "anonymous"
        // These casts throw if the key is absent or holds a value of another type.
        contentItemId = args["content_item_id"] as String
        analyticsViewSource = args["analytics_view_source"] as LibraryContentItemViewSource
        muxDataSdkEnvKey = "YOUR_MUX_DATA_ENV_KEY"

        // Loading starts only after every field is assigned, because loadContent reads
        // contentItemId and analyticsViewSource.
        loadContent()
    }

    fun loadContent() {
        // The collection runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            libraryRepository
                .getContentItem(
                    contentItemId,
                    // Deep links are not tied to the current team
                    if (analyticsViewSource == LibraryContentItemViewSource.DEEP_LINK) {
                        null
                    } else {
                        // The current team's id is converted with toInt to fill the repository's
                        // team parameter.
                        appSession
                            .userSession()
                            .teamSession()
                            .teamId
                            .toInt()
                    },
                ).collect { repositoryResult ->
                    when (repositoryResult) {
                        is RepositoryResult.Error -> {
                            when (repositoryResult) {
                                is RepositoryResult.Error.ClientError -> {
                                    // Client errors carry no problem details, so the state holds
                                    // null; only server errors forward their details.
                                    _itemState.value = ContentItemState.Error(null)
                                }

                                is RepositoryResult.Error.ServerError -> {
                                    _itemState.value = ContentItemState.Error(repositoryResult.problemDetailsError)
                                }
                            }
                        }

                        is RepositoryResult.InProgress -> _itemState.value = ContentItemState.Loading
                        is RepositoryResult.Success -> {
                            // Each success is mapped three times through ContentLibraryDataMapper:
                            // once for the displayed details and twice for the item-viewed
                            // analytics values.
                            _itemState.value = ContentItemState.Loaded(
                                item = with(ContentLibraryDataMapper) { repositoryResult.value.mapToItemDetails() },
                                analyticsContentType = with(ContentLibraryDataMapper) { repositoryResult.value.getAmpliItemViewedContentType() },
                                analyticsPartnerProvider = with(ContentLibraryDataMapper) { repositoryResult.value.getAmpliItemViewedPartnerProvider() },
                            )
                        }
                    }
                }
        }
    }
}
