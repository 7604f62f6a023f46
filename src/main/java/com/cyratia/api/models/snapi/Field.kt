/*
 * Describes one form input parsed from JSON: its input type, label, name, position and flags for
 * confirm, required and sensitive entry.
 */
package com.cyratia.api.models.snapi

import com.google.gson.annotations.SerializedName

data class Field(
    @SerializedName("confirm") val confirm: Boolean,
    @SerializedName("input_type") val inputType: String,
    @SerializedName("is_required") val isRequired: Boolean,
    @SerializedName("is_sensitive") val isSensitive: Boolean,
    @SerializedName("label") val label: String,
    @SerializedName("name") val name: String,
    @SerializedName("order") val order: Int
)
