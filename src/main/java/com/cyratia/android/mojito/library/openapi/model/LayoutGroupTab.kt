package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Tabs contained within a LayoutGroup.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class LayoutGroupTab(
    @Json(name= "id")
    val id: String,
    @Json(name= "title")
    val title: String
) : Parcelable
