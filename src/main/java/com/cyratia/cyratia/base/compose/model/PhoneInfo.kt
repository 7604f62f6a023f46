/*
 * Holds one phone entry; the number is kept as typed, and digit-only and formatted forms are
 * derived on each call.
 */
package com.cyratia.cyratia.base.compose.model

import androidx.compose.runtime.Stable
import com.cyratia.cyratia.core.extensions.toFormattedPhoneNumber

@Stable
data class PhoneInfo(
    val phoneId: String? = null,
    val phoneNumber: String = "",
    val label: String = "",
    val private: Boolean = false
) {
    fun rawPhoneNumber() = phoneNumber.replace("[^0-9]".toRegex(), "")
    /**
     * Falls back to the number as typed when formatting the digits yields null.
     */
    fun formattedPhoneNumber() = rawPhoneNumber().toFormattedPhoneNumber() ?: phoneNumber
}
