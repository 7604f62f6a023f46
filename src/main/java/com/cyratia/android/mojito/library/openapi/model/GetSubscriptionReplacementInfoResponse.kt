/*
 * Moshi- and Parcel-serializable response holding one optional replacementInfo, left null when the
 * JSON omits it.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class GetSubscriptionReplacementInfoResponse(
    @Json(name = "replacementInfo")
    val replacementInfo: ReplacementInfo? = null,
) : Parcelable
