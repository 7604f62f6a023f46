/*
 * Collects string constants for building Rokt attributes: keys for sandbox mode, first and last
 * name, language, ISO country code and email, plus string values for true and English.
 */
package com.cyratia.cyratia.core.models.firebase

object RoktModels {

    const val ROKT_ATTRIBUTE_KEY_SANDBOX = "sandbox"
    const val ROKT_ATTRIBUTE_KEY_FIRST_NAME = "firstname"
    const val ROKT_ATTRIBUTE_KEY_LAST_NAME = "lastname"
    const val ROKT_ATTRIBUTE_KEY_LANGUAGE = "language"
    const val ROKT_ATTRIBUTE_KEY_COUNTRY_CODE_ISO = "country"
    const val ROKT_ATTRIBUTE_KEY_EMAIL = "email"

    const val BOOLEAN_VALUE_TRUE = "true"
    const val LANGUAGE_VALUE_EN = "EN"
}
