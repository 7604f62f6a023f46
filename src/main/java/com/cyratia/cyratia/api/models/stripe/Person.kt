/*
 * Holds one person record that Gson builds from JSON, with each snake_case key mapped by
 * @SerializedName onto a camelCase property. The record nests a birth date and a requirements
 * block.
 */
package com.cyratia.cyratia.api.models.stripe

import com.google.gson.annotations.SerializedName

/**
 * The requirements property uses RequirementsX, not Requirements, so its currentlyDue and pastDue
 * lists hold Any rather than String.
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
