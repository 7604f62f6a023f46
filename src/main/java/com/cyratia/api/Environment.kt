/*
 * Lists the backend targets as a sealed class, so each environment is a singleton object. Each one
 * carries a numeric id plus the base URLs for the main API and the Hoyle service.
 */
package com.cyratia.api

import com.cyratia.shared.network.factory.BaseUrlFactory

sealed class Environment(val id: Int, val baseUrl: String, val hoyleBaseUrl: String) {
    companion object {
        const val ENVIRONMENT_ID_PRODUCTION = 101
        const val ENVIRONMENT_ID_STAGING = 102
        const val ENVIRONMENT_ID_SOAR_STAGING = 103

        /**
         * The production URLs go through BaseUrlFactory.local, while the staging URLs are plain
         * constants.
         */
        private val BASE_API_URL_PROD = BaseUrlFactory.local("https://api.squadapp.example/v3/")
        private const val BASE_API_URL_STAGING = "https://staging-api.squadapp.example/v3/"
        private const val BASE_API_URL_SOAR_STAGING = "https://pod-sports-org.squadapp.example:3443/"

        private val BASE_HOYLE_URL_PROD = BaseUrlFactory.local("https://hoyle.squadapp.example", "hoyle/")
        private const val BASE_HOYLE_URL_STAGING = "https://staging-hoyle.squadapp.example"
    }

    object Production : Environment(ENVIRONMENT_ID_PRODUCTION, BASE_API_URL_PROD, BASE_HOYLE_URL_PROD)

    object Staging : Environment(ENVIRONMENT_ID_STAGING, BASE_API_URL_STAGING, BASE_HOYLE_URL_STAGING)

    /**
     * Shares the staging Hoyle URL, so only its id and API base URL differ from Staging.
     */
    object SoarStaging : Environment(ENVIRONMENT_ID_SOAR_STAGING, BASE_API_URL_SOAR_STAGING, BASE_HOYLE_URL_STAGING)
}
