/*
 * The three states the content list screen can show. A new screen starts in Loading.
 */
package com.cyratia.cyratia.features.contentlibrary

import com.cyratia.android.mojito.library.data.result.error.ProblemDetailsError
import com.cyratia.android.mojito.library.feature.contentlibrary.ContentLibraryModels

sealed class ContentListState {

    data object Loading : ContentListState()

    data class Loaded(
        val component: ContentLibraryModels.Group.Layout.Component,
    ) : ContentListState()

    /**
     * Null marks a client error. A server error carries its problem details.
     */
    data class Error(
        val problemDetailsError: ProblemDetailsError?,
    ) : ContentListState()

}
