package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Information about a replacement.
 *
 * @param replacementMode How the replacement is applied.
 * @param existingProductId The id of the product being replaced.
 */

@Parcelize
@JsonClass(generateAdapter = true)
data class ReplacementInfo (

    @Json(name = "replacementMode")
    val replacementMode: ReplacementMode,

    @Json(name = "existingProductId")
    val existingProductId: String
) : Parcelable
