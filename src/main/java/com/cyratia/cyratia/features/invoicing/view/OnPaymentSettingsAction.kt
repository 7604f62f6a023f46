/*
 * Lets a caller set an action's text, enable or disable it, and show messages.
 */
package com.cyratia.cyratia.features.invoicing.view

interface OnPaymentSettingsAction {
    fun setActionText(value: String)
    fun enableAction()
    fun disableAction()
    fun showMessage(value: String)
}
