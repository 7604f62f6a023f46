/*
 * This is the contract the presenter uses to fill four fixed status rows from resource IDs, set a
 * header title and subtitle, label the host action, enable or disable it, and show a sent-email
 * message.
 */
package com.cyratia.cyratia.features.invoicing.view

import com.cyratia.core.mvp.IBaseContainerView
import com.cyratia.core.mvp.ITabView
import com.cyratia.core.mvp.IView

interface InvoicingPaymentSettingsStatusView : IView, ITabView, IBaseContainerView {
    fun setStatusOne(imageResId: Int, title: Int, subtitle: Int)
    fun setStatusTwo(imageResId: Int, title: Int, subtitle: Int)
    fun setStatusThree(imageResId: Int, title: Int, subtitle: Int)
    fun setStatusFour(imageResId: Int, title: Int, subtitle: Int)
    /**
     * The null defaults let callers pass either a resource ID or a raw string by name.
     */
    fun setStatusTitle(titleResId: Int? = null, title: String? = null)
    fun setStatusSubtitle(subtitleResId: Int? = null, subtitle: String? = null)
    fun setActionText(valueResId: Int? = null, value: String? = null)
    fun enableAction()
    fun disableAction()
    fun showEmailSentSnackbar(value: String)
}
