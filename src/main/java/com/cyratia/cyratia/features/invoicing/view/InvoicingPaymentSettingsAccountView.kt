/*
 * Contract through which the payment-account presenter drives this screen, combining the inherited
 * state switches with one setter per shown field.
 */
package com.cyratia.cyratia.features.invoicing.view

import com.cyratia.core.mvp.IBaseContainerView
import com.cyratia.core.mvp.ITabView
import com.cyratia.core.mvp.IView

interface InvoicingPaymentSettingsAccountView : IView, ITabView, IBaseContainerView {
    fun setAccountName(value: String)

    /**
     * Callers pass either a resource id or a string. The fragment uses the id whenever it is
     * non-null.
     */
    fun setStatusTitle(titleResId: Int? = null, title: String? = null)

    fun setStatusSubtitle(subtitleResId: Int? = null, subtitle: String? = null)

    fun setActionText(valueResId: Int? = null, value: String? = null)

    fun setOwner(value: String)

    fun setEmail(value: String)

    fun setAccountId(value: String)

    fun setCurrency(value: String)

    fun showEmailSentSnackbar(value: String)

    fun hideOnwer()

    fun hideEmail()
}
