/*
 * An Action with a userRequestedRefresh flag; it is false unless the caller passes true.
 */
package com.cyratia.core.models

class LoadInvoicesAggregatesAction(val userRequestedRefresh: Boolean = false) : Action
