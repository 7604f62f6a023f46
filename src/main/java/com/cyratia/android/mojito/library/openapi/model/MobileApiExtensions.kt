/*
 * Carries an optional list of entitlement ID strings, mapped to the JSON key entitlementIds and
 * parcelable between Android components.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)

data class MobileApiExtensions (

@Json(name = "entitlementIds")
val entitlementIds: kotlin.collections.List<kotlin.String>? = null
) : Parcelable
