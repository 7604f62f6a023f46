/*
 * Holds a MeCapability list and a revenueCatUuid string, both required when Moshi parses the JSON;
 * it is Parcelable.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Me(
    @Json(name = "capabilities") val capabilities: List<MeCapability>,
    @Json(name = "revenueCatUuid") val revenueCatUuid: String
) : Parcelable
