package com.cyratia.cyratia.features.invoicing.ui

import android.content.Context
import android.util.AttributeSet

/** The root view of layout include_invoicing_collapsed_header; see [InvoicingHeaderCollapsedView]. */
class HeaderCollapsedView(context: Context, attributeSet: AttributeSet) :
    InvoicingHeaderCollapsedView(context, attributeSet)
