/*
 * Serializable gender values; each constant's JSON form is its SerialName string.
 */
package com.cyratia.shared.model.teams

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class Gender {
    @SerialName("male")
    MALE,

    @SerialName("female")
    FEMALE,

    @SerialName("")
    UNKNOWN,
}
