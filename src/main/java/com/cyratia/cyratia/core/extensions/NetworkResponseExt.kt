/*
 * Unwraps NetworkResponse results into plain values or thrown exceptions, so callers can use
 * try/catch instead of matching on the response type. Each helper handles the four variants the
 * same way. Success yields its body or data. ApiError becomes an exception built from the HTTP
 * code and the error message inside the body's collection. NetworkError and UnknownError rethrow
 * their stored throwable.
 */
package com.cyratia.cyratia.core.extensions

import com.cyratia.cyratia.api.models.NetworkResponse
import com.cyratia.cyratia.api.models.snapi.CJCollection
import com.cyratia.cyratia.api.models.snapi.ErrorResponseBody
import com.cyratia.cyratia.api.models.snapi.Item
import com.cyratia.cyratia.api.models.snapi.SnapiExceptionFactory
import com.cyratia.cyratia.api.models.stripe.StripePaymentAccountsResponse
import com.cyratia.cyratia.api.models.stripe.StripeStageTwoFieldsResponse

/**
 * Both message builders embed the request URL so that a logged failure shows which endpoint
 * returned nothing.
 */
private fun generateNullResponseMessage(url: String): String {
    return "Response data was unexpectedly null for url: $url"
}

private fun generateItemNotFoundMessage(url: String): String {
    return "Item not found for url: $url"
}

/**
 * Maps every item of a collection response through mapper. Null mapper results are dropped by
 * mapNotNull, so the list can be shorter than items. For example, three items where the mapper
 * returns null for one give a two-element list.
 */
fun <DataType> NetworkResponse<CJCollection, ErrorResponseBody>.getItems(
    mapper: (Item) -> DataType
): List<DataType> {
    return when (val es = this) {
        is NetworkResponse.Success -> {
            // A present body without items yields an empty list; only a missing body is an error
            val data = es.body?.let { body ->
                body.collection.items?.mapNotNull { mapper(it) } ?: emptyList()
            }

            if (data != null) {
                return data
            }

            // Reached only when the Success body itself is null. The exception passes through
            // log() before it is thrown.
            throw SnapiExceptionFactory.createNullResponse(
                generateNullResponseMessage(es.url)
            ).log()
        }
        is NetworkResponse.ApiError -> {
            // The message is optional: if the error body, its collection or its error is absent,
            // null is passed along with the code.
            throw SnapiExceptionFactory.createFromErrorCode(es.code, es.body?.collection?.error?.message)
        }
        is NetworkResponse.NetworkError -> {
            throw es.error
        }
        is NetworkResponse.UnknownError -> {
            throw es.error
        }
    }
}

/**
 * Returns only the first item of the collection, mapped, and ignores later items. A null body, a
 * missing or empty items list, and a null mapper result (DataType may be nullable) all end in an
 * exception rather than a null return.
 */
fun <DataType> NetworkResponse<CJCollection, ErrorResponseBody>.getFirstItem(
    mapper: (Item) -> DataType
): DataType {
    return when (val es = this) {
        is NetworkResponse.Success -> {
            val body = es.body
                ?: throw SnapiExceptionFactory.createNullResponse(
                    generateNullResponseMessage(es.url)
                ).log()

            // A missing items list and an empty one both fall through to item-not-found here.
            val data = body.collection.items?.firstOrNull()
                ?: throw SnapiExceptionFactory.createItemNotFound(
                    generateItemNotFoundMessage(es.url)
                ).log()

            return mapper(data)
                ?: throw SnapiExceptionFactory.createItemNotFound(
                    generateItemNotFoundMessage(es.url)
                ).log()
        }
        is NetworkResponse.ApiError -> {
            throw SnapiExceptionFactory.createFromErrorCode(es.code, es.body?.collection?.error?.message)
        }
        is NetworkResponse.NetworkError -> {
            throw es.error
        }
        is NetworkResponse.UnknownError -> {
            throw es.error
        }
    }
}

/**
 * Same unwrapping for the Stripe stage-two fields response, whose body is returned whole because
 * it is not a collection.
 */
fun NetworkResponse<StripeStageTwoFieldsResponse, ErrorResponseBody>.getFirstItem(): StripeStageTwoFieldsResponse {
    return when (val es = this) {
        is NetworkResponse.Success ->
            return es.body
                ?: throw SnapiExceptionFactory.createNullResponse(generateNullResponseMessage(es.url)).log()
        is NetworkResponse.ApiError -> {
            throw SnapiExceptionFactory.createFromErrorCode(es.code, es.body?.collection?.error?.message)
        }
        is NetworkResponse.NetworkError -> {
            throw es.error
        }
        is NetworkResponse.UnknownError -> {
            throw es.error
        }
    }
}

/**
 * Both Stripe overloads erase to the same JVM signature because generic type arguments vanish at
 * runtime. The JvmName gives this one a distinct bytecode name so the two can coexist.
 */
@JvmName("getFirstItem_2")
fun NetworkResponse<StripePaymentAccountsResponse, ErrorResponseBody>.getFirstItem(): StripePaymentAccountsResponse {
    return when (val es = this) {
        is NetworkResponse.Success ->
            return es.body
                ?: throw SnapiExceptionFactory.createNullResponse(generateNullResponseMessage(es.url)).log()
        is NetworkResponse.ApiError -> {
            throw SnapiExceptionFactory.createFromErrorCode(es.code, es.body?.collection?.error?.message)
        }
        is NetworkResponse.NetworkError -> {
            throw es.error
        }
        is NetworkResponse.UnknownError -> {
            throw es.error
        }
    }
}

/**
 * Only throws: Success returns normally and its body is ignored, which suits calls whose payload
 * is not needed. Each safe cast matches at most one variant.
 */
fun NetworkResponse<out Any, ErrorResponseBody>.throwOnError() {
    (this as? NetworkResponse.ApiError)?.let {
        throw SnapiExceptionFactory.createFromErrorCode(it.code, it.body?.collection?.error?.message)
    }
    (this as? NetworkResponse.NetworkError)?.let { throw it.error }
    (this as? NetworkResponse.UnknownError)?.let { throw it.error }
}
