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
        
        return local(httpsPrefix +
                environmentSubdomain +
                when (service) {
                    Service.AUTH -> "$authReplacement$cyratia"
                    // Both SNAPI services share one host and add the v3/ path. Every URL ends with
                    // a slash.
                    Service.SNAPILEGACY, Service.SNAPI -> "api${cyratia}v3/"
                    Service.HOYLE -> "hoyle$cyratia"
                    Service.WEBAUTH -> "authentication-api$cyratia"
                    Service.MOBILE_API -> "mobile-api$cyratia"
                }, localPath(service))
    }

    /**
     * System property naming the local stub server (stubs/server), e.g. "http://127.0.0.1:8089".
     * Unset, every URL stays as given.
     */
    const val BACKEND_PROPERTY = "cyratia.backend"

    /**
     * With [BACKEND_PROPERTY] set, the scheme and host of [url] are replaced by the stub server and
     * [servicePath] (the service's path there, e.g. "auth/"); the rest of [url] stays.
     */
    @JvmStatic
    @JvmOverloads
    fun local(url: String, servicePath: String = ""): String {
        val backend = System.getProperty(BACKEND_PROPERTY)?.takeIf { it.isNotBlank() } ?: return url
        return backend.trimEnd('/') + "/" + servicePath + url.substringAfter("://").substringAfter('/', "")
    }

    private fun localPath(service: Service) = when (service) {
        Service.AUTH -> "auth/"
        Service.SNAPILEGACY, Service.SNAPI -> ""
        Service.HOYLE -> "hoyle/"
        Service.WEBAUTH -> "webauth/"
        Service.MOBILE_API -> "mobile/"
    }
}
