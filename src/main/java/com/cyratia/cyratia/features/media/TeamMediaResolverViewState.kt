/*
 * Holds the loading flag, an optional failure and the wrapped team media item list that together
 * make one view state.
 */
package com.cyratia.cyratia.features.media

import com.cyratia.cyratia.core.models.Container
import com.cyratia.cyratia.core.models.ViewState
import com.cyratia.cyratia.core.models.snapi.TeamMediaItem

data class TeamMediaResolverViewState(
    val isLoading: Boolean = false,
    val error: Throwable? = null,
    val media: Container<List<TeamMediaItem>> = Container(),
) : ViewState
