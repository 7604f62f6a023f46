/*
 * Declares what a presenter needs from the create-invoice form: reading and writing its title,
 * description, recipients, amount, due date and notify flag, and opening recipient selection or a
 * discard prompt.
 */
package com.cyratia.cyratia.features.invoicing.view

import android.view.View
import androidx.annotation.StringRes
import com.cyratia.core.mvp.IBaseContainerView
import com.cyratia.core.mvp.IView

interface InvoicingCreateInvoiceView : IView, IBaseContainerView {
    fun getInvoiceTitle(useEncoding: Boolean): String
    fun setInvoiceTitle(title: String)
    fun getInvoiceDescription(useEncoding: Boolean): String
    fun setInvoiceDescription(description: String)
    var recipients: String
    var amountDue: String
    /**
     * Takes a string resource id, so callers pass an R.string value rather than text.
     */
    fun setAmountDueError(@StringRes amountDueError: Int)
    var dueDate: String
    var notifyRecipients: Boolean
    val view: View

    fun startViewForSelectingRecipients(teamId: String,
                                        roleId: String,
                                        alreadySelectedIds: ArrayList<String>)

    fun showConfirmDiscardDialog()
    fun setMinDate()
}
