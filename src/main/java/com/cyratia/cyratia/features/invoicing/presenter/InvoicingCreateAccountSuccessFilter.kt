/*
 * Keeps only Success results from the wrapper, so the presenter's following cast to Success never
 * fails.
 */
package com.cyratia.cyratia.features.invoicing.presenter

import com.cyratia.cyratia.features.invoicing.data.InvoicingCreateAccountDataWrapper
import rx.functions.Func1

internal object InvoicingCreateAccountSuccessFilter : Func1<InvoicingCreateAccountDataWrapper.InvoicingCreateAccountData, Boolean> {
    /**
     * Any other subtype yields false and is dropped.
     */
    override fun call(data: InvoicingCreateAccountDataWrapper.InvoicingCreateAccountData): Boolean {
        return data is InvoicingCreateAccountDataWrapper.InvoicingCreateAccountData.Success
    }
}
