/*
 * Joins the view, toolbar and tab-parent contracts that the payment settings activity implements.
 */
package com.cyratia.cyratia.features.invoicing.view

import com.cyratia.core.mvp.ITabParentView
import com.cyratia.core.mvp.IToolbarView
import com.cyratia.core.mvp.IView

interface InvoicingPaymentSettingsTabView : IView, IToolbarView, ITabParentView
