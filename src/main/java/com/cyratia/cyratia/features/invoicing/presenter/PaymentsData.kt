/*
 * Holds the submitted field values as string attributes and the record's type.
 */
package com.cyratia.cyratia.features.invoicing.presenter

import com.google.gson.annotations.SerializedName

data class PaymentsData(

    @SerializedName("attributes")
    val attributes: Map<String, String>,

    @SerializedName("type")
    val type: String

)
