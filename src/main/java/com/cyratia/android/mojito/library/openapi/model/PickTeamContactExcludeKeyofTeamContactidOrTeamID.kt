package com.cyratia.android.mojito.library.openapi.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * displayName and invitationEmail are required. personUUID defaults to null, so input may omit it.
 */
@JsonClass(generateAdapter = true)
/**
 * The human representation of the user in this TeamContact
 *
 * @property invitationEmail The e-mail address to use for an invitation if the user does not already have an account
 * @property personUUID The ID of the user associated with this TeamContact (if any)
 */
@Parcelize
data class PickTeamContactExcludeKeyofTeamContactidOrTeamID(
    @Json(name = "displayName")
    val displayName: String,

    /**
     * The e-mail address to use for an invitation if the user does not already have an account
     */
    @Json(name = "invitationEmail")
    val invitationEmail: String,

    /**
     * The ID of the user associated with this TeamContact (if any)
     */
    @Json(name = "personUUID")
    val personUUID: String? = null
) : Parcelable
