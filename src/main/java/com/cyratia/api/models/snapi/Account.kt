/*
 * Holds an account record parsed by Gson, with each property bound by @SerializedName to its
 * snake_case JSON key; Address, Company and Requirements are nested objects, and dates stay raw
 * strings.
 */
package com.cyratia.api.models.snapi

import com.google.gson.annotations.SerializedName

data class Account(
    @SerializedName("address")
    val address: Address,
    @SerializedName("business_type")
    val businessType: String,
    @SerializedName("charges_enabled")
    val chargesEnabled: Boolean,
    @SerializedName("company")
    val company: Company,
    @SerializedName("country")
    val country: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("details_submitted")
    val detailsSubmitted: Boolean,
    @SerializedName("is_setup_complete")
    val isSetupComplete: Boolean,
    @SerializedName("payouts_enabled")
    val payoutsEnabled: Boolean,
    @SerializedName("requirements")
    val requirements: Requirements,
    @SerializedName("stripes__account_id")
    val stripesAccountId: String,
    @SerializedName("tos_accept_date")
    val tosAcceptDate: String
)
