/*
 * Describes one alternative as display text with an optional dialog, which defaults to null when
 * the JSON omits it.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class StartSwitchAppAlternatives (

    @Json(name = "text")
    val text: String,

    @Json(name = "dialog")
    val dialog: Dialog? = null

) : Parcelable
