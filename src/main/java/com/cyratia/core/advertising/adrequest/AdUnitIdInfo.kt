/*
 * Read-only paid and non-paid ad unit ids plus a zone value string.
 */
package com.cyratia.core.advertising.adrequest

interface AdUnitIdInfo {
    val nonPaidAdUnitId: String
    val paidAdUnitId: String
    val targetingParamsZoneValue: String
}
