/*
 * Wraps a ProblemDetails and sorts it into typed errors by reading its type string as a URI, with
 * the shared getters reading through to the wrapped value. fromProblemDetails accepts only the
 * expected scheme and authority, picks a group when the path contains that group's root path, then
 * picks a case by the last path segment, falling back to Unknown.
 */
package com.cyratia.android.mojito.library.data.result.error

import android.net.Uri
import com.cyratia.android.mojito.library.openapi.model.ErrorExtensions
import com.cyratia.android.mojito.library.openapi.model.ProblemDetails

sealed class ProblemDetailsError {
    abstract val problemDetails: ProblemDetails

    /**
     * These are computed on each access from problemDetails, so they always match the wrapped
     * value.
     */
    val detail: String
        get() = problemDetails.detail
    val title: String
        get() = problemDetails.title
    val type: String
        get() = problemDetails.type
    val status: Int
        get() = problemDetails.status
    val extensions: ErrorExtensions?
        get() = problemDetails.extensions

    data class Unknown(override val problemDetails: ProblemDetails) : ProblemDetailsError() {
    }

    sealed class Foo : ProblemDetailsError() {
        companion object {
            /**
             * The trailing slash means a path that ends at /foo/problem with no code segment after
             * it does not match.
             */
            const val ROOT_PATH = "/foo/problem/"
        }

        data class Bar(override val problemDetails: ProblemDetails) : Foo() {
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

    sealed class Content : ProblemDetailsError() {
        companion object {
            const val ROOT_PATH = "/content/problem/"
        }

        /**
         * The entitlementIds default dereferences extensions and its entitlementIds with !!, so
         * building this without an explicit list throws NullPointerException when either is null.
         */
        data class AccessPremiumContent(
            override val problemDetails: ProblemDetails,
            val entitlementIds: List<String> = problemDetails.extensions!!.entitlementIds!!
        ) : Content() {
            companion object {
                const val CODE = "1001"
            }
        }
    }

    companion object {
        private const val AUTHORITY = "club-app.example"
        private const val SCHEME = "https"

        // Maps the problem type URI (root path plus code segment) to a known error, otherwise Unknown.
        fun fromProblemDetails(problemDetails: ProblemDetails): ProblemDetailsError {
            val typeUri = Uri.parse(problemDetails.type)
            if (typeUri.scheme != SCHEME || typeUri.authority != AUTHORITY) {
                return Unknown(problemDetails)
            }

            // Opaque URIs have no path, so they also fall back to Unknown.
            val typeUriPath = typeUri.path
            if (typeUriPath == null) {
                return Unknown(problemDetails)
            }
            val typeUriLastPathSegment = typeUri.lastPathSegment

            return when {
                // For example, a path of /v1/foo/problem/1111 contains /foo/problem/ and ends in
                // segment 1111, giving Foo.Bar; Foo is tested before Content, so a path containing
                // both roots goes to Foo.
                typeUriPath.contains(Foo.ROOT_PATH) -> {
                    when (typeUriLastPathSegment) {
                        Foo.Bar.CODE -> Foo.Bar(problemDetails)
                        Foo.Baz.CODE -> Foo.Baz(problemDetails)
                        else -> Unknown(problemDetails)
                    }
                }

                typeUriPath.contains(Content.ROOT_PATH) -> {
                    when (typeUriLastPathSegment) {
                        Content.AccessPremiumContent.CODE -> Content.AccessPremiumContent(problemDetails)
                        else -> Unknown(problemDetails)
                    }
                }

                else -> Unknown(problemDetails)
            }
        }
    }
}
