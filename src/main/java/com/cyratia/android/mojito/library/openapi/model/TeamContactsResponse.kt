/*
 * Holds a list of TeamContactDetails with an id; Moshi generates its JSON adapter, and Parcelize
 * makes it Parcelable.
 */
package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
public data class TeamContactsResponse(
  @Json(name = "teamContacts")
  public val teamContacts: List<TeamContactDetails>,
  @Json(name = "id")
  public val id: Double
) : Parcelable
