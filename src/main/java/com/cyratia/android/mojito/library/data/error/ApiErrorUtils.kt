/*
 * Turns failed API calls into exceptions and records each one with Crashlytics. For an HTTP error
 * response, processServerSideApiError tries to parse the error body as ProblemDetails, maps it to
 * a ProblemDetailsError, and wraps it with the URL and status code. Other failures go through
 * processClientSideApiError. Both exceptions keep a caller throwable whose stack trace can be cut
 * down to this library's frames.
 */
package com.cyratia.android.mojito.library.data.error

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.cyratia.android.mojito.library.di.MojitoRetrofit
import com.cyratia.android.mojito.library.openapi.model.ProblemDetails
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Utilities for collecting API request errors.
 */
@Singleton
class ApiErrorUtils @Inject constructor(
    @MojitoRetrofit private val retrofit: Retrofit,
) {
    /**
     * The failure passed in becomes the cause, while callerThrowable is kept apart to show where
     * the call was made.
     */
    class ClientSideApiErrorException(
        throwable: Throwable,
        val callerThrowable: Throwable,
    ) : Exception(throwable) {
        val packageFilteredCallerStackTrace get() = getPackageFilteredStackTrace(callerThrowable)
    }

    /**
     * Here callerThrowable is itself the cause, because an HTTP error response has no underlying
     * exception.
     */
    class ServerSideApiErrorException(
        val url: String,
        val statusCode: Int,
        val problemDetailsError: ProblemDetailsError? = null,
        val callerThrowable: Throwable,
    ) : Exception(
        /* message = */ "Status code: $statusCode - URL: $url - Problem details: $problemDetailsError",
        /* cause = */ callerThrowable,
    ) {
        val packageFilteredCallerStackTrace get() = getPackageFilteredStackTrace(callerThrowable)
    }

    /**
     * Built once from the injected Retrofit, so error bodies use the same converter setup as
     * normal responses.
     */
    private val errorResponseBodyConverter: Converter<ResponseBody, ProblemDetails> =
        retrofit
            .responseBodyConverter(
                ProblemDetails::class.java,
                arrayOfNulls<Annotation>(0),
            )

    fun <T> processServerSideApiError(
        response: Response<T>,
        callerThrowable: Throwable,
    ): ServerSideApiErrorException {

        // A missing body, or one that fails to convert, gives null problem details instead of
        // throwing, so the exception still carries the URL and code.
        val problemDetails = response.errorBody()?.let {
            try {
                errorResponseBodyConverter
                    .convert(it)
            } catch (_: Exception) {
                null
            }
        }

        val problemDetailsError = problemDetails?.let {
            ProblemDetailsError.fromProblemDetails(
                problemDetails = it,
            )
        }

        // Recorded before being returned, so the caller only has to throw or handle it.
        return ServerSideApiErrorException(
            url = response.raw().request.url.toString(),
            statusCode = response.code(),
            problemDetailsError = problemDetailsError,
            callerThrowable = callerThrowable,
        )
            .also { Firebase.crashlytics.recordException(it) }
    }

    fun processClientSideApiError(
        throwable: Throwable,
        callerThrowable: Throwable,
    ): ClientSideApiErrorException {

        return ClientSideApiErrorException(
            throwable = throwable,
            callerThrowable = callerThrowable,
        ).also { Firebase.crashlytics.recordException(it) }
    }

    companion object {
        /**
         * Keeps only frames whose class name starts with the library package, one per line, and
         * gives an empty string if none match.
         */
        private fun getPackageFilteredStackTrace(throwable: Throwable) =
            throwable.stackTrace
                .filter { it.className.startsWith("com.cyratia.android.mojito.library") }
                .joinToString(separator = "\n") { it.toString() }
    }
}
