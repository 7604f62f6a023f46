/*
 * Combines the base view, toolbar and tab-parent contracts for the payment settings tab screen.
 */
package com.cyratia.cyratia.features.invoicing.view

import com.cyratia.cyratia.core.mvp.ITabParentView
import com.cyratia.cyratia.core.mvp.IToolbarView
import com.cyratia.cyratia.core.mvp.IView

interface PaymentSettingsTabView: IView, IToolbarView,
    ITabParentView {}
