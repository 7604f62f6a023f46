/*
 * Bottom sheet that shows a batch invoice's title, description and invoiced amount with currency.
 * The text views are bound in onCreateView, and setView fills them afterwards.
 */
package com.cyratia.cyratia.features.invoicing.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cyratia.core.analytics.Analytics
import com.cyratia.cyratia.core.models.snapi.BatchInvoice
import com.cyratia.cyratia.R

class InvoicingBatchInfoBottomSheet : BottomSheetDialogFragment(),
    InvoicingBatchInfoView {

  private lateinit var title: TextView
  private lateinit var description: TextView
  private lateinit var amount: TextView

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The screen name is logged once, when the fragment is created, not each time it is shown.
    Analytics.setScreenName("Invoicing Batch Info")
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val view = inflater.inflate(
        R.layout.bottom_sheet_invoicing_batch_info,
        container,
        false
    )

    title = view.findViewById(R.id.fontTextView_invoicing_batch_info_title)
    description = view.findViewById(R.id.fontTextView_invoicing_batch_info_description)
    amount = view.findViewById(R.id.fontTextView_invoicing_batch_info_amount)

    return view
  }

  /**
   * Must run after onCreateView, because the text views are lateinit and would throw if unbound. A
   * null batch leaves the current text as it is.
   */
  fun setView(batchInvoice: BatchInvoice?) {
    batchInvoice?.let {
      title.text = it.title
      description.text = it.description
      amount.text = it.amountInvoicedWithCurrency
    }
  }

  companion object {
    fun newInstance(): InvoicingBatchInfoBottomSheet {
      return InvoicingBatchInfoBottomSheet()
    }
  }
}
