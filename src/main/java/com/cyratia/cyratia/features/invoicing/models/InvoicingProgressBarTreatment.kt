/*
 * Pairs a color resource id with a fill percentage, both defaulting to zero.
 */
package com.cyratia.cyratia.features.invoicing.models

data class InvoicingProgressBarTreatment(
    var progressBarColorId: Int = 0,
    var progressBarPercentage: Int = 0
)
