/*
 * Top-level JSON body for stage-two submission, with "data" and "metadata" keys.
 */
package com.cyratia.cyratia.features.invoicing.presenter

import com.google.gson.annotations.SerializedName

data class PaymentsApiObject(

    @SerializedName("data")
    val data: PaymentsData,

    @SerializedName("metadata")
    val metadata: PaymentsMetadata

)
