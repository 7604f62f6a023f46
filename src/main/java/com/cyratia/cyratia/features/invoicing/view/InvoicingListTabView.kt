/*
 * Declares the invoice list tab host's contract: toggles for the action button, menu and
 * create-invoice link, and a payment banner set either from text, subtext, action text and icon or
 * as a fixed WePay-expiring variant. It also declares launchers for the Stripe and WePay flows.
 */
package com.cyratia.cyratia.features.invoicing.view

import androidx.annotation.DrawableRes
import com.cyratia.core.mvp.IBaseContainerView
import com.cyratia.core.mvp.ITabParentView
import com.cyratia.core.mvp.IToolbarView
import com.cyratia.core.mvp.IView

interface InvoicingListTabView : IView, IToolbarView, ITabParentView, IBaseContainerView {
    fun showFab()
    fun hideFab()
    fun showInternetError()

    fun showPaymentBanner()
    fun hidePaymentBanner()

    fun setBanner(text: String, subText: String, actionText: String, @DrawableRes actionIcon: Int)

    fun setWePayExpiringBanner()

    fun showCreateInvoiceLink()
    fun hideCreateInvoiceLink()

    fun launchStripeFlow()
    fun launchStripeFinancialReview()
    fun launchWePayFlow()

    fun showMenu()
    fun hideMenu()

    fun showError()

    fun prepareStripeUpsell()
    fun prepareWePayUpsell()
}
