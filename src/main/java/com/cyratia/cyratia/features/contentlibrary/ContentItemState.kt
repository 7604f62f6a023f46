/*
 * Models a content item screen as one of three states: loading, an error with an optional problem
 * detail, or loaded with the item plus its analytics content type and partner provider.
 */
package com.cyratia.cyratia.features.contentlibrary

import com.cyratia.android.mojito.library.data.result.error.ProblemDetailsError
import com.cyratia.android.mojito.library.feature.contentlibrary.ContentLibraryModels
import com.cyratia.cyratia.analytics.ampli.LibraryContentItemViewed

sealed class ContentItemState {
    data object Loading : ContentItemState()

    data class Error(
        val problemDetailsError: ProblemDetailsError?
    ) : ContentItemState()

    data class Loaded(
        val item: ContentLibraryModels.ItemDetails,
        val analyticsContentType: LibraryContentItemViewed.ContentType,
        val analyticsPartnerProvider: String?
    ) : ContentItemState()
}
