/*
 * Builds an authenticated store link for the current team. It reads the team id from the session,
 * fetches the team links, takes the first store's URL and asks the auth challenge repository to
 * sign it with the partner code from remote config. A failed links fetch, an empty store list or a
 * null URL yields null, while an error or loading resource from the auth call is thrown.
 */
package com.cyratia.cyratia.core.utils

import com.cyratia.android.mojito.library.data.repository.TeamRepository
import com.cyratia.android.mojito.library.data.result.RepositoryResult
import com.cyratia.android.mojito.library.openapi.model.TeamLinksResponse
import com.cyratia.shared.core.model.Resource
import com.cyratia.shared.repositories.AuthChallengeRepository
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.mojito.extensions.firstSuccessOrError
import javax.inject.Inject
import timber.log.Timber

class StoreUrlProviderImpl @Inject constructor(
    private val appSession: AppSession,
    private val authChallengeRepository: AuthChallengeRepository,
    private val mojitoTeamsRepository: TeamRepository) : StoreUrlProvider {

    override suspend fun getStoreUrl(): String? {
        val teamId = appSession.userSession().teamSession().teamId.toInt()

        // The return inside run leaves getStoreUrl directly, and any null along the chain falls
        // through to null.
        getTeamLinks(teamId)?.stores?.firstOrNull()?.storeURL?.run {
            val authClientId = appSession.remoteConfigRepository.squadlockerPartnerCode
            return getAuthenticatedUrl(this, authClientId)
        }

        return null
    }

    private suspend fun getAuthenticatedUrl(url: String, authClientId: String): String = with(authChallengeRepository) {
        // For Error the resource's own exception is rethrown, and if it has none, !! throws
        // NullPointerException instead.
        when (val resource = getAuthenticatedUrl(authClientId, url)) {
            is Resource.Success -> resource.data
            is Resource.Error -> throw resource.exception()!!
            is Resource.Loading -> throw IllegalStateException("Unexpected loading state")
        }
    }

    private suspend fun getTeamLinks(teamId: Int): TeamLinksResponse? =
        when (val result = mojitoTeamsRepository.getTeamLinks(teamId).firstSuccessOrError()) {
            is RepositoryResult.Success -> result.value
            else -> {
                Timber.w("Unable to fetch team links, falling back to null result.")
                null
            }
        }
}
