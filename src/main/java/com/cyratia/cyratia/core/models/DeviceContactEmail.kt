/*
 * Holds one device contact email address plus an optional label and type.
 */
package com.cyratia.cyratia.core.models

data class DeviceContactEmail(
    val emailAddress: String,
    val emailLabel: String?,
    val emailType: String?
)
