/*
 * Models the content library screen as loading, as loaded with one group and a card flag that
 * defaults to false, or as failed with problem details that may be null.
 */
package com.cyratia.cyratia.features.contentlibrary

import com.cyratia.android.mojito.library.data.result.error.ProblemDetailsError
import com.cyratia.android.mojito.library.feature.contentlibrary.ContentLibraryModels

sealed class ContentLibraryState {
  data object Loading : ContentLibraryState()

  data class Loaded(
    val group: ContentLibraryModels.Group,
    val useCardB: Boolean = false,
  ) : ContentLibraryState()

  data class Error(
    val problemDetailsError: ProblemDetailsError?,
  ) : ContentLibraryState()
}
