/*
 * Maps a Problem Details response onto a closed set of error types so that callers can branch with
 * when. fromProblemDetails parses the type URL and requires the https scheme and the authority
 * api-vendor.example. It then picks a family by the root path the URL contains and a case by its
 * last path segment, and anything else becomes Unknown. The shared getters read straight through
 * to the wrapped ProblemDetails and return null when there is none.
 */
package com.cyratia.cyratia.error

import android.net.Uri
import com.cyratia.shared.model.error.Extensions
import com.cyratia.shared.model.error.ProblemDetails

/**
 * Error model for APIs that return Problem Details error responses.
 * Parent class represents any possible error type.
 * Subclasses represent specific error types identified by their problem detail's URL (i.e. type).
 * Error names are based off of problem detail's type code.
 */
sealed class CyraTiaApiError {

    abstract val problemDetails: ProblemDetails?

    val detail: String?
        get() = problemDetails?.detail

    val title: String?
        get() = problemDetails?.title

    val type: String?
        get() = problemDetails?.type

    val status: Double?
        get() = problemDetails?.status

    val extensions: Extensions?
        get() = problemDetails?.extensions

    companion object {
        fun fromProblemDetails(problemDetails: ProblemDetails?): CyraTiaApiError {
            problemDetails ?: return Unknown()
            val type = Uri.parse(problemDetails.type)

            return if (type.scheme == "https" && type.authority == "api-vendor.example") {
                // The Foo path is checked before the Content path, so a type whose path contains
                // both goes to Foo.
                if (type.path?.contains(Foo.ROOT_PATH) == true) {
                    when (type.lastPathSegment) {
                        Foo.Bar.CODE -> Foo.Bar(problemDetails)
                        Foo.Baz.CODE -> Foo.Baz(problemDetails)
                        else -> Unknown()
                    }
                } else if (type.path?.contains(Content.ROOT_PATH) == true) {
                    when (type.lastPathSegment) {
                        Content.AccessPremiumContent.CODE -> Content.AccessPremiumContent(problemDetails)
                        else -> Unknown()
                    }
                } else {
                    Unknown()
                }
            } else {
                Unknown()
            }

        }
    }

    sealed class Foo : CyraTiaApiError() {
        companion object {
            const val ROOT_PATH = "/foo/problem/"
        }

        data class Bar(
            override val problemDetails: ProblemDetails
        ) : Foo() {
            companion object {
                const val CODE = "1111"
            }
        }

        data class Baz(
            override val problemDetails: ProblemDetails
        ) : Foo() {
            companion object {
                const val CODE = "2222"
            }
        }
    }

    sealed class Content : CyraTiaApiError() {
        companion object {
            const val ROOT_PATH = "/content/problem/"
        }

        data class AccessPremiumContent(
            override val problemDetails: ProblemDetails,
            val entitlementIds: List<String> = problemDetails.extensions!!.entitlementIds!!
        ) : Content() {
            companion object {
                const val CODE = "1001"
            }
        }
    }

    data class Unknown(
        override val problemDetails: ProblemDetails? = null
    ) : CyraTiaApiError()
}
