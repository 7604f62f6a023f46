/*
 * Activity that only sets the activity_invoicing_stripe_edit_account layout as its content and
 * adds no behavior of its own.
 */
package com.cyratia.cyratia.features.invoicing.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.cyratia.cyratia.R

class StripeEditAccountActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invoicing_stripe_edit_account)
    }
}
