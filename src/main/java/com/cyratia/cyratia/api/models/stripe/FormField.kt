/*
 * A titled, named form section that groups Field entries; the section and each of its fields carry
 * their own order value.
 */
package com.cyratia.cyratia.api.models.stripe

import com.google.gson.annotations.SerializedName

data class FormField(
    @SerializedName("fields")
    val fields: List<Field>,
    @SerializedName("name")
    val name: String,
    @SerializedName("order")
    val order: Int,
    @SerializedName("title")
    val title: String
)
