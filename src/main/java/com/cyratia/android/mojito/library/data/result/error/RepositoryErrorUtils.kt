/*
 * Turns failed repository calls into RepositoryResult errors and reports each one to Crashlytics
 * and Timber. A server error carries the request URL and status code, plus a ProblemDetailsError
 * when the error body parses. A client error wraps the Throwable that was thrown. Callers pass a
 * CallerInformation, a Throwable whose stack trace is captured where it is constructed, so the
 * logged exception points back to the repository call site rather than to this class.
 */
package com.cyratia.android.mojito.library.data.result.error

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.cyratia.android.mojito.library.data.result.RepositoryResult
import com.cyratia.android.mojito.library.di.MojitoRetrofit
import com.cyratia.android.mojito.library.openapi.model.ProblemDetails
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit
import timber.log.Timber

@Singleton
class RepositoryErrorUtils @Inject constructor(@MojitoRetrofit private val retrofit: Retrofit) {

    /**
     * Built once from the Retrofit instance's converter factories, so if none can handle
     * ProblemDetails, construction fails at injection time rather than on the first error.
     */
    private val errorResponseBodyConverter: Converter<ResponseBody, ProblemDetails> = retrofit.responseBodyConverter<ProblemDetails>(
        ProblemDetails::class.java,
        emptyArray(),
    )

    fun <T> processServerError(
        response: Response<T>,
        callerInformation: RepositoryException.CallerInformation,
    ): RepositoryResult.Error.ServerError<T> {
        val serverErrorException = RepositoryException.ServerErrorException(
            url = response.raw().request.url.toString(),
            statusCode = response.code(),
            problemDetailsError = try {
                // A missing error body and one that fails to convert both yield null problem
                // details. The body is one-shot, so this read consumes it.
                response.errorBody()?.let { errorResponseBody ->
                    errorResponseBodyConverter.convert(errorResponseBody)
                }
            } catch (exception: Exception) {
                null
            }?.let { ProblemDetailsError.fromProblemDetails(it) },
            callerInformation = callerInformation,
        )
        // Both processors report before returning, so every error result they hand back has
        // already been recorded and logged.
        Firebase.crashlytics.recordException(serverErrorException)
        Timber.e(serverErrorException, "Server-side error while making repository call.")
        return RepositoryResult.Error.ServerError(
            url = serverErrorException.url,
            statusCode = serverErrorException.statusCode,
            problemDetailsError = serverErrorException.problemDetailsError,
        )
    }

    fun <T> processClientError(
        cause: Throwable,
        callerInformation: RepositoryException.CallerInformation,
    ): RepositoryResult.Error.ClientError<T> {
        val clientErrorException = RepositoryException.ClientErrorException(
            cause = cause,
            callerInformation = callerInformation,
        )
        Firebase.crashlytics.recordException(clientErrorException)
        Timber.e(clientErrorException, "Client-side error while making repository call.")
        return RepositoryResult.Error.ClientError(cause)
    }

    sealed class RepositoryException(
        override val message: String? = null,
        override val cause: Throwable? = null,
        val callerInformation: CallerInformation,
    ) : Exception() {

        class CallerInformation : Throwable()

        /**
         * With no other cause to carry, this exception uses the CallerInformation as its cause.
         * For example, status 404 with no parsed body gives the message '... Status code: 404 -
         * URL: <url> - Problem details: null', followed by the caller's stack as 'Caused by'.
         */
        class ServerErrorException(
            val url: String,
            val statusCode: Int,
            val problemDetailsError: ProblemDetailsError? = null,
            callerInformation: CallerInformation,
        ) : RepositoryException(
            message = "Server repository error - Status code: $statusCode - URL: $url - Problem details: $problemDetailsError",
            cause = callerInformation,
            callerInformation = callerInformation,
        )

        class ClientErrorException(
            cause: Throwable,
            callerInformation: CallerInformation,
        ) : RepositoryException(
            message = "Client repository error.",
            cause = cause,
            callerInformation = callerInformation,
        )

        /**
         * Keeps only the frames whose class name starts with the library package, one per line.
         * Returns an empty string if none match.
         */
        fun getPackageFilteredCallerStackTrace(): String {
            val ourPackage = "com.cyratia.android.mojito.library"
            return callerInformation
                .stackTrace
                .filter { it.className.startsWith(ourPackage) }
                .joinToString(separator = "\n") { it.toString() }
        }
    }

}
