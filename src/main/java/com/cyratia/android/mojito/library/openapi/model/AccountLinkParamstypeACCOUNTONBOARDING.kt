/*
 * Holds the account-link type "account_onboarding" as an enum whose wire string is also its
 * toString, plus an "unknown_default_open_api" constant; Moshi maps JSON through the @Json names.
 */
package com.cyratia.android.mojito.library.openapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Values: ACCOUNT_ONBOARDING,UNKNOWN_DEFAULT_OPEN_API
 */
@JsonClass(generateAdapter = false)
enum class AccountLinkParamstypeACCOUNTONBOARDING(val value: kotlin.String) {





    @Json(name ="account_onboarding")
    ACCOUNT_ONBOARDING("account_onboarding"),

    @Json(name ="unknown_default_open_api")
    UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");

    override fun toString(): String = value

    companion object {
        fun encode(data: kotlin.Any?): kotlin.String? = if (data is AccountLinkParamstypeACCOUNTONBOARDING) "$data" else null

        /**
         * Compares lowercased string forms, so "ACCOUNT_Onboarding" gives ACCOUNT_ONBOARDING,
         * while null or an unmatched value gives null.
         */
        fun decode(data: kotlin.Any?): AccountLinkParamstypeACCOUNTONBOARDING? = data?.let {
            val normalizedData = "$it".lowercase()
            values().firstOrNull{value ->
                it == value || normalizedData == "$value".lowercase()
            }
        }
    }
}
