/*
 * Holds one person record that Gson decodes from JSON, mapping snake_case keys to properties and
 * nesting the Dob and RequirementsX models.
 */
package com.cyratia.api.models.snapi

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields without calling this constructor, so a missing key leaves a non-null property
 * null.
 */
data class Person(
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("dob")
    val dob: Dob,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("id_number_provided")
    val idNumberProvided: Boolean,
    @SerializedName("is_account_director")
    val isAccountDirector: Boolean,
    @SerializedName("is_account_opener")
    val isAccountOpener: Boolean,
    @SerializedName("is_account_owner")
    val isAccountOwner: Boolean,
    @SerializedName("is_setup_complete")
    val isSetupComplete: Boolean,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("requirements")
    val requirements: RequirementsX
)
