/*
 * Purchase history records, plus a flag telling whether retrieval succeeded.
 */
package com.cyratia.core.managers.billing

import com.android.billingclient.api.PurchaseHistoryRecord

data class PurchasesResponse(val purchases: List<PurchaseHistoryRecord>, val success: Boolean)
