/*
 * Turns a treatment's progressBarPercentage into a fraction returned from a () -> Float; for
 * example, 45 becomes 0.45f.
 */
package com.cyratia.cyratia.features.invoicing.screen

import com.cyratia.cyratia.features.invoicing.models.InvoicingProgressBarTreatment

private class ProgressFraction(
    private val treatment: InvoicingProgressBarTreatment
) : () -> Float {
    override fun invoke(): Float {
        return treatment.progressBarPercentage.toFloat() / 100
    }
}
