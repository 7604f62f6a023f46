/*
 * A parcelable, Moshi-adaptable class with no properties, so its JSON and parcel forms carry no
 * fields.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
class CreateOnboardingLinkParamsType(
) : Parcelable
