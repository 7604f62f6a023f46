/*
 * Describes one team by logo URL, link, name and string id. All four are required, so JSON without
 * any of them fails to parse. The type is Parcelable.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class TSOneTeam(

        @Json(name = "logoUrl")

        val logoUrl: kotlin.String,

        @Json(name = "link")

        val link: kotlin.String,

        @Json(name = "name")

        val name: kotlin.String,

        @Json(name = "id")

        val id: kotlin.String
) : Parcelable
