/*
 * Metadata whose form_fields flag is set true on submission.
 */
package com.cyratia.cyratia.features.invoicing.presenter

import com.google.gson.annotations.SerializedName

data class PaymentsMetadata(

    @SerializedName("form_fields")
    val formFields: Boolean

)
