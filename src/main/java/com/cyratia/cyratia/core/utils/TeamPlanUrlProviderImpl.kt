/*
 * Builds a plan-selection link for a team, deletes that team's locally stored plan, and exchanges
 * the link for an authenticated URL. The team id comes from the override or, if that is null, from
 * the current session. An optional coupon is URL-encoded into the redirect path, while the code
 * parameters are appended unencoded. The database removal runs on the IO dispatcher before the
 * authentication request. A non-success result from the repository is thrown as an exception.
 */
package com.cyratia.cyratia.core.utils

import com.cyratia.shared.core.model.Resource
import com.cyratia.shared.repositories.AuthChallengeRepository
import com.cyratia.cyratia.core.data.room.AppDatabase
import com.cyratia.cyratia.core.session.AppSession

import java.net.URLEncoder
import java.nio.charset.StandardCharsets

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TeamPlanUrlProviderImpl @Inject constructor(
    private val appSession: AppSession,
    private val appDatabase: AppDatabase,
    private val authChallengeRepository: AuthChallengeRepository,
) : TeamPlanUrlProvider {
    override suspend fun invalidateTeamPlanAndFetchTeamPlansUrl(couponCode: String?, overrideTeamId: String?): String {
        val teamId = overrideTeamId ?: appSession.userSession().teamSession().teamId
        val clientId = appSession.remoteConfigRepository.accountsFrontendPartnerCode

        // prep encoded url params
        val encodedQueryParams = mutableListOf<String>().apply {
            if (!couponCode.isNullOrBlank()) {
                // The whole "coupon=value" pair is encoded, so '=' becomes %3D; for example,
                // coupon "A B" becomes coupon%3DA+B.
                add("coupon=$couponCode".urlEncodeUtf8())
            }
        }

        // Only the query inside redirect_to is encoded (prefix '?' as %3F, separator '&' as %26),
        // so it stays part of that one value. The code_type, code_verifier and code pairs follow a
        // raw '&', so they become top-level parameters of the exchange URL.
        val encodedUrl = "https://go.sample-app.example/auth_code_exchange?redirect_to=" +
            "/account/" + teamId + "/select_plan" +
            (encodedQueryParams.takeIf { it.isNotEmpty() }?.joinToString(
                separator = "&".urlEncodeUtf8(),
                prefix = "?".urlEncodeUtf8()
            ) ?: "") + "&" +
            NON_ENCODED_PARAM_CODE_TYPE_KEY + "=" + NON_ENCODED_PARAM_CODE_TYPE_VALUE + "&" +
            NON_ENCODED_PARAM_CODE_VERIFIER_KEY + "=" + NON_ENCODED_PARAM_CODE_VERIFIER_VALUE + "&" +
            NON_ENCODED_PARAM_CODE_KEY + "=" + NON_ENCODED_PARAM_CODE_VALUE

        // The deletion finishes before the authenticated URL is requested, and a failure in either
        // step reaches the caller.
        withContext(Dispatchers.IO) { appDatabase.planDao().removeTeamPlan(teamId) }
        return getAuthenticatedUrl(encodedUrl, clientId)
    }

    /**
     * An Error without an exception falls back to IllegalStateException, and Loading is thrown
     * too, so only Success returns a value.
     */
    private suspend fun getAuthenticatedUrl(url: String, authClientId: String) = authChallengeRepository.getAuthenticatedUrl(clientId = authClientId, destinationUrl = url).let {
        when (it) {
            is Resource.Success -> it.data
            is Resource.Error -> throw it.exception() ?: IllegalStateException("Unknown error fetching authenticated URL")
            is Resource.Loading -> throw IllegalStateException("Unexpected loading state in TeamPlanUrlProvider.getAuthenticatedUrl")
        }
    }

    private fun String.urlEncodeUtf8(): String = URLEncoder.encode(this, StandardCharsets.UTF_8.toString())

    private companion object {
        const val NON_ENCODED_PARAM_CODE_KEY = "code"
        const val NON_ENCODED_PARAM_CODE_VALUE = "CLIENT_AUTH_CODE"
        const val NON_ENCODED_PARAM_CODE_TYPE_KEY = "code_type"
        const val NON_ENCODED_PARAM_CODE_TYPE_VALUE = "accounts_frontend"
        const val NON_ENCODED_PARAM_CODE_VERIFIER_KEY = "code_verifier"
        const val NON_ENCODED_PARAM_CODE_VERIFIER_VALUE = "CLIENT_AUTH_VERIFIER"
    }
}
