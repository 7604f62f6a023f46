package com.cyratia.cyratia.features.invoicing.models

import com.cyratia.cyratia.core.models.Money

import java.io.Serializable

import org.joda.time.DateTime

/**
 * @param teamId The team that the invoice is being created in
 * @param roleId The role id for all members that the invoice is being created for
 * @param title  The invoice title
 * @param description The invoice description
 * @param amountDue The amount each member owes
 * @param dueDate The day that this invoice is due
 * @param memberIds The list of members that this invoice is being created for
 */
data class CreateInvoiceParameters(
    val teamId: String,
    val roleId: String,
    val title: String? = null,
    val description: String? = null,
    val amountDue: Money? = null,
    val dueDate: DateTime? = null,
    val memberIds: List<String>? = null
) : Serializable
