/*
 * Contract through which the invoicing action presenter reads and fills the recipients, subject
 * and message fields. It also sets the title, toggles recipients, confirms discards and launches
 * recipient selection.
 */
package com.cyratia.cyratia.features.invoicing.view

import android.view.View
import com.cyratia.core.mvp.IBaseContainerView
import com.cyratia.core.mvp.IView
import com.cyratia.cyratia.features.invoicing.models.InvoicingAction

interface InvoicingActionatorView : IView, IBaseContainerView {
  fun getView(): View
  fun getRecipients(): String
  fun getSubject(encode: Boolean): String
  fun getMessage(encode: Boolean): String
  fun setRecipients(value: String)
  fun setSubject(value: String)
  fun setMessage(value: String)
  fun setPageTitle(value: String)
  fun hideRecipients()
  fun showRecipients()
  fun showConfirmDiscardDialog()
  fun startViewForSelectingRecipients(
    teamId: String,
    roleId: String,
    selectedIds: ArrayList<String>,
    invoicingAction: InvoicingAction
  )
}
