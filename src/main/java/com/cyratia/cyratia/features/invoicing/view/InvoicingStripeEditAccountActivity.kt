/*
 * Shows a static layout for editing the payment account, with no presenter or interaction wired up
 * here.
 */
package com.cyratia.cyratia.features.invoicing.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.cyratia.cyratia.R

class InvoicingStripeEditAccountActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invoicing_stripe_edit_account)
    }
}
