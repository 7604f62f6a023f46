/*
 * Defines the calls the recipient-selection presenter makes on its screen, covering the list setup
 * plus the base view and container-state contracts.
 */
package com.cyratia.cyratia.features.invoicing.view

import com.cyratia.api.models.internal.Item
import com.cyratia.api.models.items.Member
import com.cyratia.core.mvp.IBaseContainerView
import com.cyratia.core.mvp.IView
import java.util.ArrayList
import java.util.HashMap

interface InvoicingSelectRecipientsView : IView, IBaseContainerView {
    fun configureList(
        items: List<Item>?,
        selectedIds: ArrayList<String>,
        members: List<Member>?,
        contactCount: Map<String, Int>?,
        teamLogoThumbnailLink: String?,
        memberInvoiceStatus: Map<String, String> = HashMap()
    )
}
