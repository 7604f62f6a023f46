/*
 * Gson reads the "form_fields" JSON key as a single Boolean flag.
 */
package com.cyratia.cyratia.features.invoicing.models

import com.google.gson.annotations.SerializedName

data class PaymentsMetadata(
    @SerializedName("form_fields")
    val formFields: Boolean
)
