/*
 * A Material bottom sheet that shows a batch invoice's title, description and invoiced amount with
 * currency. onCreateView inflates the layout and caches the three text views. setView later copies
 * BatchInvoice fields into them, so setView only works after the view has been created.
 */
package com.cyratia.cyratia.features.invoicing.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.models.snapi.BatchInvoice

class BatchInfoBottomSheet : BottomSheetDialogFragment(), BatchInfoView {
    /**
     * These are lateinit, so if setView runs before onCreateView, reading them throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var title: TextView
    private lateinit var description: TextView
    private lateinit var amount: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bottom_sheet_invoicing_batch_info, container, false)
        title = view.findViewById(R.id.fontTextView_invoicing_batch_info_title)
        description = view.findViewById(R.id.fontTextView_invoicing_batch_info_description)
        amount = view.findViewById(R.id.fontTextView_invoicing_batch_info_amount)
        return view
    }

    fun setView(batchInvoice: BatchInvoice?) {
        // A null invoice leaves the text the layout already shows.
        if (batchInvoice != null) {
            title.text = batchInvoice.title
            description.text = batchInvoice.description
            amount.text = batchInvoice.amountInvoicedWithCurrency
        }
    }

    companion object {
        /**
         * Takes no arguments, so no invoice is saved with the fragment, and after recreation
         * setView must be called again.
         */
        fun newInstance(): BatchInfoBottomSheet {
            return BatchInfoBottomSheet()
        }
    }
}
