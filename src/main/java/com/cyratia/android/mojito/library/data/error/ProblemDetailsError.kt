package com.cyratia.android.mojito.library.data.error

import android.net.Uri
import com.cyratia.android.mojito.library.openapi.model.ProblemDetails

/**
 * All possible errors returned from our APIs.
 */
sealed class ProblemDetailsError {

    /**
     * Each subtype supplies the parsed response, and the accessors below read straight from it.
     */
    abstract val problemDetails: ProblemDetails

    val detail get() = problemDetails.detail
    val title get() = problemDetails.title
    val type get() = problemDetails.type
    val status get() = problemDetails.status
    val extensions get() = problemDetails.extensions

    // A pattern-based problem
    sealed class Foo : ProblemDetailsError() {
        companion object {
            const val ROOT_PATH = "/foo/problem/"
        }

        /**
         * An example of an error with no extra data / context.
         */
        data class Bar(override val problemDetails: ProblemDetails) : Foo() {
            companion object {
                const val CODE = "1111"
            }
        }

        /**
         * Another example of an error.
         */
        data class Baz(override val problemDetails: ProblemDetails) : Foo() {
            companion object {
                const val CODE = "2222"
            }
        }
    }

    // Another pattern-based problem
    sealed class Content : ProblemDetailsError() {
        companion object {
            const val ROOT_PATH = "/content/problem/"
        }

        /**
         * An example content item error.
         *
         * entitlementIds is declared explicitly so that typed access to this data is enforced.
         */
        data class AccessPremiumContent(
            override val problemDetails: ProblemDetails,
            val entitlementIds: List<String> = problemDetails.extensions!!.entitlementIds!!,
        ) : Content() {
            companion object {
                const val CODE = "1001"
            }
        }
    }

    /**
     * For all unknown error types emitted by the API. This ensures we can always
     * map a [ProblemDetails] response.
     */
    data class Unknown(override val problemDetails: ProblemDetails) : ProblemDetailsError()

    companion object {
        private const val AUTHORITY = "rosterapp.example"
        private const val SCHEME = "https"

        fun fromProblemDetails(problemDetails: ProblemDetails): ProblemDetailsError {

            val uri = Uri.parse(problemDetails.type)

            // Unparsed error response. Use [ProblemDetails] directly
            if (
                uri.scheme != SCHEME ||
                uri.authority != AUTHORITY
            ) {
                return Unknown(problemDetails = problemDetails)
            }

            val path = uri.path ?: return Unknown(problemDetails = problemDetails)

            // The last path segment is used as the code. It is only compared within the matching
            // root.
            val code = uri.lastPathSegment

            return when {

                // Foo errors
                path.contains(Foo.ROOT_PATH) -> when (code) {
                    Foo.Bar.CODE -> Foo.Bar(problemDetails = problemDetails)
                    Foo.Baz.CODE -> Foo.Baz(problemDetails = problemDetails)
                    else -> Unknown(problemDetails = problemDetails)
                }

                // Content errors
                path.contains(Content.ROOT_PATH) -> when (code) {

                    // Access premium errors
                    Content.AccessPremiumContent.CODE -> {
                        // The entitlementIds default requires extensions and its entitlementIds to
                        // be non-null, or construction throws.
                        Content.AccessPremiumContent(
                            problemDetails = problemDetails,
                        )
                    }

                    else -> Unknown(problemDetails = problemDetails)
                }

                // Non-pattern-based errors
                else -> Unknown(problemDetails = problemDetails)
            }
        }
    }
}
