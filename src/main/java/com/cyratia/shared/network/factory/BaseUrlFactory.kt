package com.cyratia.shared.network.factory

import com.cyratia.shared.network.core.Environment
import com.cyratia.shared.network.core.Service

object BaseUrlFactory {
    private const val httpsPrefix = "https://"
    private const val cyratia = ".rosterhub.example/"

    fun create(service: Service, environment: Environment): String {
        val environmentSubdomain = if (environment == Environment.STAGING) "staging-" else ""

        // Only the auth service uses a different host name on staging
        val authReplacement = if (environment == Environment.STAGING) "cogsworth" else "auth"
        
        return httpsPrefix +
                environmentSubdomain +
                when (service) {
                    Service.AUTH -> "$authReplacement$cyratia"
                    // Both SNAPI services share one host and add the v3/ path. Every URL ends with
                    // a slash.
                    Service.SNAPILEGACY, Service.SNAPI -> "api${cyratia}v3/"
                    Service.HOYLE -> "hoyle$cyratia"
                    Service.WEBAUTH -> "authentication-api$cyratia"
                    Service.MOBILE_API -> "mobile-api$cyratia"
                }
    }
}
