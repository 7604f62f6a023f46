package com.cyratia.cyratia.core.data

import com.cyratia.cyratia.BuildConfig
import com.cyratia.shared.network.core.ApiClientConfiguration
import com.cyratia.shared.network.core.Service

/**
 * Configurations of the shared (KMP) API clients, one per backend service. Each call builds a new
 * configuration, and so a new HTTP client, with the given token.
 */
object ApiClientConfigurations {

    fun snapiConfig(token: String?) = ApiClientConfiguration(
        service = Service.SNAPI,
        appVersion = BuildConfig.VERSION_NAME,
        token = token
    )

    fun authConfig() = ApiClientConfiguration(
        service = Service.AUTH,
        appVersion = BuildConfig.VERSION_NAME
    )

    fun webAuth(token: String?) = ApiClientConfiguration(
        service = Service.WEBAUTH,
        appVersion = BuildConfig.VERSION_NAME,
        token = token
    )

    fun mobileApiConfig(token: String?) = ApiClientConfiguration(
        service = Service.MOBILE_API,
        appVersion = BuildConfig.VERSION_NAME,
        token = token
    )
}
