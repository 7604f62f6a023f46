/*
 * Holds the account-link type "account_update" as an enum whose wire string is also its toString,
 * plus an "unknown_default_open_api" constant; Moshi maps JSON through the @Json names.
 */
package com.cyratia.android.mojito.library.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Values: ACCOUNT_UPDATE,UNKNOWN_DEFAULT_OPEN_API
 */
@JsonClass(generateAdapter = false)
enum class AccountLinkParamstypeACCOUNTUPDATE(val value: kotlin.String) {





    @Json(name ="account_update")
    ACCOUNT_UPDATE("account_update"),

    @Json(name ="unknown_default_open_api")
    UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");

    override fun toString(): String = value

    companion object {
        /**
         * Returns the wire string only for a constant of this enum, and null for anything else.
         */
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is AccountLinkParamstypeACCOUNTUPDATE) "$data" else null

        fun decode(data: kotlin.Any?): AccountLinkParamstypeACCOUNTUPDATE? = data?.let {
            val normalizedData = "$it".lowercase()
            values().firstOrNull{value ->
                it == value || normalizedData == "$value".lowercase()
            }
        }
    }
}
