/*
 * Defines the contract the presenter uses to push account fields, status texts, the action label
 * and field visibility onto the screen. The status and action setters accept either a string
 * resource id or literal text, and both parameters default to null.
 */
package com.cyratia.cyratia.features.invoicing.view

import com.cyratia.cyratia.core.mvp.IBaseContainerView
import com.cyratia.cyratia.core.mvp.ITabView
import com.cyratia.cyratia.core.mvp.IView

interface PaymentSettingsAccountView : IView, ITabView, IBaseContainerView {
    fun setAccountName(value: String)
    fun setStatusTitle(titleResId: Int? = null, title: String? = null)
    fun setStatusSubtitle(subtitleResId: Int? = null, subtitle: String? = null)
    fun setActionText(valueResId: Int? = null, value: String? = null)
    fun setOwner(value: String)
    fun setEmail(value: String)
    fun setAccountId(value: String)
    fun setCurrency(value: String)
    fun showEmailSentSnackbar()
    fun getExpiredAtMessage(expiredAt: String?): String
    fun hideOnwer()
    fun hideEmail()
}
