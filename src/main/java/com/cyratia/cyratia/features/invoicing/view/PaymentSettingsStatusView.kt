/*
 * The presenter drives this contract. The four status rows take only resource ids. The title,
 * subtitle and action label each accept either a resource id or a raw string, both defaulting to
 * null. getExpiredAtMessage returns the expiry subtitle text for a raw expiry string.
 */
package com.cyratia.cyratia.features.invoicing.view

import com.cyratia.cyratia.core.mvp.IBaseContainerView
import com.cyratia.cyratia.core.mvp.ITabView
import com.cyratia.cyratia.core.mvp.IView

interface PaymentSettingsStatusView : IView, ITabView, IBaseContainerView {
    fun setStatusOne(imageResId: Int, title: Int, subtitle: Int)
    fun setStatusTwo(imageResId: Int, title: Int, subtitle: Int)
    fun setStatusThree(imageResId: Int, title: Int, subtitle: Int)
    fun setStatusFour(imageResId: Int, title: Int, subtitle: Int)
    fun setStatusTitle(titleResId: Int? = null, title: String? = null)
    fun setStatusSubtitle(subtitleResId: Int? = null, subtitle: String? = null)

    fun setActionText(valueResId: Int? = null, value: String? = null)
    fun enableAction()
    fun disableAction()
    fun showEmailSentSnackbar()
    fun getExpiredAtMessage(expiredAt: String?): String
}
