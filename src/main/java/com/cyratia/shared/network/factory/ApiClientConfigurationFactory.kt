/*
 * Builds ApiClientConfiguration values from a service, environment, app version and optional
 * token. Every convenience overload funnels into the four-argument create, so that method is the
 * only place a configuration is constructed.
 */
package com.cyratia.shared.network.factory

import com.cyratia.shared.network.core.ApiClientConfiguration
import com.cyratia.shared.network.core.Environment
import com.cyratia.shared.network.core.Service

object ApiClientConfigurationFactory {
    fun createProduction(service: Service, appVersion: String): ApiClientConfiguration {
        return create(service = service, environment = Environment.PRODUCTION, appVersion = appVersion)
    }

    /**
     * Same as the token-less production overload but passes the caller's token through; a null
     * token gives the same result as that overload.
     */
    fun createProduction(service: Service, appVersion: String, token: String?): ApiClientConfiguration {
        return create(service = service, environment = Environment.PRODUCTION, appVersion = appVersion, token = token)
    }
    
    fun createStaging(service: Service, appVersion: String): ApiClientConfiguration {
        return create(service = service, environment = Environment.STAGING, appVersion = appVersion)
    }

    fun createStaging(service: Service, appVersion: String, token: String?): ApiClientConfiguration {
        return create(service = service, environment = Environment.STAGING, appVersion = appVersion, token = token)
    }

    /**
     * Delegates with a null token, so both token-less createProduction and createStaging also end
     * up with token null.
     */
    fun create(service: Service, environment: Environment, appVersion: String): ApiClientConfiguration {
        return create(service, environment, appVersion, null)
    }

    fun create(
        service: Service,
        environment: Environment,
        appVersion: String,
        token: String?
    ): ApiClientConfiguration {
        return ApiClientConfiguration(
            environment = environment,
            service = service,
            appVersion = appVersion,
            token = token
        )
    }
}
