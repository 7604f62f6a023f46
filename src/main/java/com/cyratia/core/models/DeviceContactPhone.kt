/*
 * A phone number with optional label and type strings.
 */
package com.cyratia.core.models

data class DeviceContactPhone(
    val phoneNumber: String,
    val phoneNumberLabel: String?,
    val phoneNumberType: String?)
