/*
 * Maps an incoming deep link to a navigation destination by first choosing the resolver whose host
 * equals the link's host. It then asks that resolver's path handlers, in list order, whether they
 * accept the link. The first handler that accepts builds the destination. If none accepts, the
 * host's default path handler is used instead, so a matched host always yields a destination and
 * an unknown host yields null.
 */
package com.cyratia.cyratia.base.navigation.weblinks

import android.util.Log

import com.cyratia.cyratia.navigation.DeeplinkDestination
import com.cyratia.cyratia.navigation.DeeplinkResolver
import com.cyratia.cyratia.navigation.Destination

import javax.inject.Inject

class WebLinkHostDestinationResolver @Inject constructor(
    dlDeepLinkResolver: DLDeepLinkResolver
) : DeeplinkResolver {

    private val webLinkResolvers = listOf(
        WebLinkResolver(
            hostName = GO_CYRATIA_WEB_LINK_HOST,
            defaultPathResolver = DefaultWebLinkPathResolver(),
            pathResolvers = listOf(
                HomeWebLinkPathResolver(),
                SimpleOpenWebLinkPathResolver(
                    listOf(
                        HOME,
                        SIGN_IN,
                        ROSTER,
                        MESSAGES,
                        SCHEDULE,
                        DASHBOARD,
                        ASSIGNMENTS,
                        LIST_EMAILS
                    )
                )
            )
        ),
        WebLinkResolver(
            hostName = DL_CYRATIA_WEB_LINK_HOST,
            defaultPathResolver = DefaultWebLinkPathResolver(),
            pathResolvers = listOf(dlDeepLinkResolver)
        ),
        WebLinkResolver(
            hostName = CYRATIA_WEB_LINK_HOST,
            defaultPathResolver = DefaultWebLinkPathResolver(),
            pathResolvers = listOf(MobileWebLinkPathResolver())
        )
    )

    override fun resolve(deeplinkDestination: DeeplinkDestination): Destination? {
        Log.d("DeeplinkResolver", "Resolved by WebLinkHostDestinationResolver")
        val link = deeplinkDestination.link
        return webLinkResolvers.find {
            it.hostName == link.host
        }?.let { resolver ->
            val pathResolver =
                resolver.pathResolvers.find {
                    it.canHandlePath(link)
                } ?: resolver.defaultPathResolver
            pathResolver.getDestination(link)
        }
    }

    /**
     * Bundles one host with its ordered path handlers and the fallback used when none of them
     * claims a link.
     */
    data class WebLinkResolver(
        val hostName: String,
        val defaultPathResolver: WebLinkPathResolver,
        val pathResolvers: List<WebLinkPathResolver>
    )

    companion object {
        const val SCHEME_HTTPS = "https"
        const val GO_CYRATIA_WEB_LINK_HOST = "go.rosterly.example"
        const val DL_CYRATIA_WEB_LINK_HOST = "dl.rosterly.example"
        private const val CYRATIA_WEB_LINK_HOST = "rosterly.example"

        const val HOME = "home"
        private const val ROSTER = "roster"
        private const val MESSAGES = "messages"
        private const val SCHEDULE = "schedule"
        private const val DASHBOARD = "dashboard"
        private const val SIGN_IN = "signin"
        private const val ASSIGNMENTS = "assignments"
        private const val LIST_EMAILS = "list_emails"
    }
}
