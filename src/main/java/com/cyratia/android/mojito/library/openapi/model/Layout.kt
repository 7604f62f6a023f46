/*
 * Describes one layout by id and title, with the capabilities it declares and the components it
 * contains; Moshi reads it from JSON and it is Parcelable.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Layout(

    @Json(name = "capabilities")
    val capabilities: List<LayoutCapability>,

    @Json(name = "components")
    val components: List<LayoutComponent>,

    @Json(name = "id")
    val id: String,

    @Json(name = "title")
    val title: String

) : Parcelable
