/*
 * Shows the connected bank account as read-only fields, masked until the presenter supplies the
 * real values. onCreate sets up the presenter with a session-backed data wrapper, disables both
 * inputs and fills them with asterisks. The presenter then calls either setupFinancialReviewView,
 * which hides the progress overlay and shows the values, or showErrorGettingBankInfo, which shows
 * a dialog that closes the screen. Both toolbar navigation and the back button open the invoicing
 * list tab instead of returning to the previous screen.
 */
package com.cyratia.cyratia.features.invoicing.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import com.cyratia.core.activities.BaseMVPActivity
import com.cyratia.cyratia.core.views.ui.CardHeader
import com.cyratia.core.views.ui.ValidationTextInputLayout
import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.di.Injector
import com.cyratia.cyratia.features.invoicing.data.InvoicingStripeFinancialReviewDataWrapper
import com.cyratia.cyratia.features.invoicing.presenter.InvoicingStripeFinancialReviewPresenter

class InvoicingStripeFinancialReviewActivity :
    BaseMVPActivity<InvoicingStripeFinancialReviewPresenter>(),
    InvoicingStripeFinancialReviewView {

    /**
     * Title requests through the toolbar contract are ignored, so the layout's own title stays.
     */
    override fun setTitle(title: String?) {
        // do nothing
    }

    override fun newPresenter() = InvoicingStripeFinancialReviewPresenter()

    lateinit var routingNumberView: ValidationTextInputLayout
    lateinit var accountNumberView: ValidationTextInputLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.setup(InvoicingStripeFinancialReviewDataWrapper(Injector.obtainAppComponent(this).appSession()))
        setContentView(R.layout.activity_invoicing_stripe_financial_review)

        findViewById<Toolbar>(R.id.toolbar_review_stripe_connect_account)
            .setNavigationOnClickListener { onBackPressed() }

        val financialReviewCardHeader = findViewById<CardHeader>(R.id.financial_review_cardHeader)

        routingNumberView = findViewById(R.id.routing_number_validationTextInputLayout)
        accountNumberView = findViewById(R.id.account_number_validationTextInputLayout)

        // The fields are display-only. The safe call leaves a layout without an inner EditText
        // unchanged.
        routingNumberView.editText?.isEnabled = false
        accountNumberView.editText?.isEnabled = false

        financialReviewCardHeader.setHeadline(getString(R.string.invoicing_bank_account))

        routingNumberView.setText("********")
        accountNumberView.setText("********")
    }

    override fun setupFinancialReviewView(bankAccountNumber: String, routingNumber: String) {
        val progressBarRoot: ViewGroup = findViewById(R.id.progress_bar_root)
        progressBarRoot.visibility = View.GONE

        // Only the value passed in is shown after six asterisks, e.g. "1234" becomes "******1234".
        // The routing number is shown as given.
        accountNumberView.setText("******$bankAccountNumber")
        routingNumberView.setText(routingNumber)
    }

    override fun showErrorGettingBankInfo() {
        // The dialog cannot be dismissed by back or an outside tap, so OK is the only way out, and
        // it finishes the activity.
        val noBankInfoAlert = AlertDialog.Builder(this)
            .setTitle(getString(R.string.invoicing_there_was_error))
            .setMessage(getString(R.string.invoicing_try_again_or_contact))
            .setPositiveButton(getString(R.string.global_ok)) { dialog, which ->
                finish()
            }.setCancelable(false).create()
        noBankInfoAlert.setCanceledOnTouchOutside(false)
        noBankInfoAlert.show()
    }

    override fun didUserForceRefresh(): Boolean = false

    override fun onBackPressed() {
        // Replaces this activity's intent before starting the list tab, then finishes, so this
        // screen is removed from the back stack.
        intent = Intent(
            this,
            InvoicingListTabActivity::class.java
        )
        startActivity(intent)
        finish()
    }
}
