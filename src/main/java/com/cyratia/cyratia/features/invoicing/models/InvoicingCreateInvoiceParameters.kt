/*
 * Groups a team id, a role id and optional invoice fields into one Serializable value.
 */
package com.cyratia.cyratia.features.invoicing.models

import com.cyratia.core.models.Money
import org.joda.time.DateTime
import java.io.Serializable

/**
 * Only teamId and roleId are required, and every other field defaults to null. Serializing fails
 * at runtime if amountDue is non-null and Money is not Serializable.
 */
data class InvoicingCreateInvoiceParameters(val teamId: String,
                                            val roleId: String,
                                            val title: String? = null,
                                            val description: String? = null,
                                            val amountDue: Money? = null,
                                            val dueDate: DateTime? = null,
                                            val memberIds: List<String>? = null) : Serializable
