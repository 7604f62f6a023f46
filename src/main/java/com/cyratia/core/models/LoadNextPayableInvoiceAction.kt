/*
 * An Action with a userRequestedRefresh flag that is false by default.
 */
package com.cyratia.core.models

class LoadNextPayableInvoiceAction(val userRequestedRefresh: Boolean = false) : Action
