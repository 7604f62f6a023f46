package com.cyratia.cyratia.features.invoices.view

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint

/** The pay-now screen under the name the invoice list and invoice cards open. */
@AndroidEntryPoint(InvoicePayNowActivityBase::class)
class InvoicePayNowActivity : Hilt_InvoicePayNowActivity() {
    companion object {
        @JvmStatic
        fun newBundle(url: String?): Bundle = InvoicePayNowActivityBase.newBundle(url)
    }
}
