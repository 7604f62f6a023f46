/*
 * Fetches a Firebase token for a team on the IO dispatcher and converts the raw API response with
 * the nested adapter. On success the adapter reads the first collection item as a token. A missing
 * item, an unreadable item or a generic collection error becomes ErrorAuthenticating, each with
 * its own message.
 */
package com.cyratia.core.data.task

import com.cyratia.api.client.FirebaseClient
import com.cyratia.api.models.FirebaseToken
import com.cyratia.api.models.snapi.CJCollection
import com.cyratia.api.models.snapi.NetworkResponse
import com.cyratia.core.modeladapter.genericresponse.GenericResponseModelAdapter
import com.cyratia.core.models.GenerateFirebaseTokenResponse

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GenerateFirebaseTokenTask(
    private val firebaseClient: FirebaseClient,
    private val teamId: String
) : RepositoryTask<GenerateFirebaseTokenResponse> {

    override suspend fun execute(forceRefresh: Boolean): GenerateFirebaseTokenResponse =
        withContext(Dispatchers.IO) {
            // Only staging builds pass an API environment; "release" is this build's type
            val apiEnv = if ("release".lowercase(Locale.getDefault()) == "staging") {
                "staging"
            } else {
                null
            }
            val result = firebaseClient.getFirebaseToken(teamId, apiEnv)
            // The adapter runs on the IO context because the conversion call happens inside
            // withContext.
            return@withContext FirebaseResponseToFirebaseApiResponseModelAdapter.convert(
                result
            )
        }

    object FirebaseResponseToFirebaseApiResponseModelAdapter :
        GenericResponseModelAdapter<CJCollection, GenerateFirebaseTokenResponse>() {

        override suspend fun getConvertedApiResultFromApiSuccess(response: NetworkResponse.Success<CJCollection>): GenerateFirebaseTokenResponse {
            // Only the first item is considered; a null body, collection or items list, or an
            // empty list, falls through the elvis to "No item in response".
            return response.body?.collection?.items?.firstOrNull()?.let { item ->
                val token = FirebaseToken.fromItem(item)
                // A null from fromItem is reported as "Not a valid item", which keeps it separate
                // from the no-item case.
                if (token != null) {
                    GenerateFirebaseTokenResponse.SuccessfullyAuthenticated(token)
                } else {
                    GenerateFirebaseTokenResponse.ErrorAuthenticating("Not a valid item")
                }
            } ?: GenerateFirebaseTokenResponse.ErrorAuthenticating("No item in response")
        }

        /**
         * The original throwable t is kept alongside the message, and "Generic error" stands in
         * when the message is null.
         */
        override fun getConvertedApiResultFromGenericCollectionError(genericResponseError: GenericResponseError): GenerateFirebaseTokenResponse {
            return GenerateFirebaseTokenResponse.ErrorAuthenticating(
                genericResponseError.message ?: "Generic error",
                genericResponseError.t
            )
        }
    }
}
