package com.cyratia.api.models.snapi

import com.google.gson.annotations.SerializedName

/**
 * Form field data model
 * Represents collection of related form fields with title, name, order, and field list
 *
 */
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
