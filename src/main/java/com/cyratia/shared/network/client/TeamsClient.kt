/*
 * Wraps the team endpoints as suspend functions, each building a Ktor request against baseUrl plus
 * a path from ApiPath.Teams, running it with the configured client and folding the outcome into an
 * HttpResult. Every method follows the same steps: log, build the request (optional bearer token,
 * JSON accept, configured content type, client-name header), execute, then decode the body into a
 * Success that carries the request, status and headers. Cancellation is rethrown; any other
 * exception becomes a Failure. Three methods post-process a decoded body: createTeamContact
 * unwraps the first contact, and stores and depositAccounts stamp the team id onto each item.
 */
package com.cyratia.shared.network.client

import com.cyratia.shared.core.model.HttpResult
import com.cyratia.shared.model.teams.Contact
import com.cyratia.shared.model.teams.CreateTeamContactRequest
import com.cyratia.shared.model.teams.CreateTeamMemberRequest
import com.cyratia.shared.model.teams.DepositAccountOnboardingLink
import com.cyratia.shared.model.teams.DepositAccountOnboardingLinkRequest
import com.cyratia.shared.model.teams.DepositAccounts
import com.cyratia.shared.model.teams.Member
import com.cyratia.shared.model.teams.TeamContacts
import com.cyratia.shared.model.teams.TeamRoster
import com.cyratia.shared.model.teams.TeamStores
import com.cyratia.shared.network.ApiPath
import com.cyratia.shared.network.CLIENT_NAME
import com.cyratia.shared.network.core.ApiClientConfiguration
import com.cyratia.shared.network.core.BaseApiClient
import com.cyratia.shared.util.toApiException

import io.github.aakira.napier.Napier
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.accept
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import kotlin.coroutines.cancellation.CancellationException

/**
 * Client for accessing the Teams API.
 */
class TeamsClient(
    configuration: ApiClientConfiguration,
) : BaseApiClient(configuration) {
    /**
     * The roster of a team.
     *
     * @param teamId ID for the team you are interested in.
     */
    suspend fun teamRoster(teamId: Long): HttpResult<TeamRoster> {
        // The team id is only placed into the URL path, so the roster is selected by path rather
        // than by query string.
        val path = ApiPath.Teams.roster(teamId)
        // Always empty here, so the forEach inside the builder appends no query parameters.
        // Entries added to this map would become query parameters, and Ktor's parameter helper
        // skips entries whose value is null.
        val parameters = emptyMap<String, Any?>()
        return try {
            // Logs the full URL before any network work, so a failed call can be matched with the
            // request that was attempted.
            Napier.d("starting request: $baseUrl$path")
            val client = configuration.httpClient.client
            val builder =
                HttpRequestBuilder().apply {
                    url(baseUrl + path)
                    method = HttpMethod.Get
                    // The token is optional; when it is null no Authorization header is set and
                    // the request is sent without credentials.
                    configuration.token?.let { bearerAuth(it) }
                    accept(ContentType.Application.Json)
                    // The configured content type is declared even on this GET, which sends no
                    // body.
                    contentType(configuration.contentType)
                    headers["x-ts-client-name"] = CLIENT_NAME
                    parameters.forEach { (key, value) -> parameter(key, value) }
                }
            // Exceptions from execution and from the body decoding on the next line fall into the
            // catch blocks below, so a response that cannot be decoded as TeamRoster also ends up
            // as a Failure.
            val response = HttpStatement(builder, client).execute()
            // Copying request, status and headers onto the result lets callers inspect the raw
            // exchange without holding the response object.
            HttpResult.Success(response.body<TeamRoster>()).apply {
                request = response.request
                status = response.status
                headers = response.headers
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Every non-cancellation failure is logged with the client's tag before being wrapped.
            Napier.e(e, tag) { "request failed: ${e.message}" }
            // HTTP error responses are converted into the API's own exception type.
            val throwable = if (e is ResponseException) e.toApiException() else e
            // Response metadata is attached only when the exception carries a response. For
            // connection or decoding errors, request, status and headers are not set by this code.
            HttpResult.Failure<TeamRoster>(throwable).apply {
                if (e is ResponseException) {
                    status = e.response.status
                    request = e.response.request
                    headers = e.response.headers
                }
            }
        }
    }

    /**
     * Add a new member to the team you are a manager for.
     *
     * @param teamId ID for the team you are interested in.
     */
    suspend fun createTeamMember(
        teamId: Long,
        request: CreateTeamMemberRequest?,
    ): HttpResult<Member> {
        // Creating a member posts to the team's members path and decodes the reply as a single
        // Member.
        val path = ApiPath.Teams.members(teamId)
        val parameters = emptyMap<String, Any?>()
        return try {
            Napier.d("starting request: $baseUrl$path")
            val client = configuration.httpClient.client
            val builder =
                HttpRequestBuilder().apply {
                    url(baseUrl + path)
                    method = HttpMethod.Post
                    configuration.token?.let { bearerAuth(it) }
                    accept(ContentType.Application.Json)
                    contentType(configuration.contentType)
                    headers["x-ts-client-name"] = CLIENT_NAME
                    parameters.forEach { (key, value) -> parameter(key, value) }
                    // A null request means no body is set, so the POST goes out empty while the
                    // content-type header is still declared.
                    if (request != null) {
                        setBody(request)
                    }
                }
            val response = HttpStatement(builder, client).execute()
            HttpResult.Success(response.body<Member>()).apply {
                // Qualified with this because the function parameter named request would otherwise
                // shadow the result's property, and a bare assignment would target the read-only
                // parameter.
                this.request = response.request
                status = response.status
                headers = response.headers
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Napier.e(e, tag) { "request failed: ${e.message}" }
            val throwable = if (e is ResponseException) e.toApiException() else e
            HttpResult.Failure<Member>(throwable).apply {
                if (e is ResponseException) {
                    status = e.response.status
                    // Same shadowing reason as in the success branch: this.request targets the
                    // Failure's property, not the parameter.
                    this.request = e.response.request
                    headers = e.response.headers
                }
            }
        }
    }

    /**
     * Create a team contact.
     *
     * @param teamId ID for the team you are interested in.
     */
    suspend fun createTeamContact(
        teamId: Long,
        request: CreateTeamContactRequest?,
    ): HttpResult<Contact> {
        val path = ApiPath.Teams.contacts(teamId)
        val parameters = emptyMap<String, Any?>()
        // The endpoint's reply is decoded as TeamContacts, a wrapper around a list, even though
        // the method returns one Contact. The when below does the unwrapping.
        val result: HttpResult<TeamContacts> =
            try {
                Napier.d("starting request: $baseUrl$path")
                val client = configuration.httpClient.client
                val builder =
                    HttpRequestBuilder().apply {
                        url(baseUrl + path)
                        method = HttpMethod.Post
                        configuration.token?.let { bearerAuth(it) }
                        accept(ContentType.Application.Json)
                        contentType(configuration.contentType)
                        headers["x-ts-client-name"] = CLIENT_NAME
                        parameters.forEach { (key, value) -> parameter(key, value) }
                        if (request != null) {
                            setBody(request)
                        }
                    }
                val response = HttpStatement(builder, client).execute()
                HttpResult.Success(response.body<TeamContacts>()).apply {
                    this.request = response.request
                    status = response.status
                    headers = response.headers
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Napier.e(e, tag) { "request failed: ${e.message}" }
                val throwable = if (e is ResponseException) e.toApiException() else e
                HttpResult.Failure<TeamContacts>(throwable).apply {
                    if (e is ResponseException) {
                        status = e.response.status
                        this.request = e.response.request
                        headers = e.response.headers
                    }
                }
            }
        // On Success only the first entry of teamContacts is returned. If the list is empty,
        // first() throws NoSuchElementException, and because this runs outside the try it reaches
        // the caller instead of becoming a Failure. A Failure is rebuilt with the same throwable,
        // since its type parameter changes from TeamContacts to Contact.
        return when (result) {
            is HttpResult.Success -> HttpResult.Success(result.response.teamContacts.first())
            is HttpResult.Failure -> HttpResult.Failure(result.throwable)
        }.apply {
            // The new result would otherwise lose the exchange details, so request, status and
            // headers are copied from the inner result in both branches.
            status = result.status
            this.request = result.request
            headers = result.headers
        }
    }

    /**
     * The list of stores for a team.
     *
     * @param teamId ID for the team to get stores from.
     */
    suspend fun stores(teamId: Long): HttpResult<TeamStores> {
        // Stores are fetched by team id in the path, with no query parameters, because the map on
        // the next line is empty.
        val path = ApiPath.Teams.stores(teamId)
        val parameters = emptyMap<String, Any?>()
        val result: HttpResult<TeamStores> =
            try {
                Napier.d("starting request: $baseUrl$path")
                val client = configuration.httpClient.client
                val builder =
                    HttpRequestBuilder().apply {
                        url(baseUrl + path)
                        method = HttpMethod.Get
                        configuration.token?.let { bearerAuth(it) }
                        accept(ContentType.Application.Json)
                        contentType(configuration.contentType)
                        headers["x-ts-client-name"] = CLIENT_NAME
                        parameters.forEach { (key, value) -> parameter(key, value) }
                    }
                val response = HttpStatement(builder, client).execute()
                HttpResult.Success(response.body<TeamStores>()).apply {
                    request = response.request
                    status = response.status
                    headers = response.headers
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Napier.e(e, tag) { "request failed: ${e.message}" }
                val throwable = if (e is ResponseException) e.toApiException() else e
                HttpResult.Failure<TeamStores>(throwable).apply {
                    if (e is ResponseException) {
                        status = e.response.status
                        request = e.response.request
                        headers = e.response.headers
                    }
                }
            }
        // On Success the decoded TeamStores instance is mutated in place and the same object is
        // re-wrapped. For example, with teamId 42 and three stores in the reply, all three end up
        // with teamId 42. An empty stores list is returned unchanged.
        return when (result) {
            is HttpResult.Success ->
                HttpResult.Success(
                    result.response.apply {
                        // The team id comes from the argument, not the response body, so every
                        // store is tied to the team it was requested for.
                        stores.forEach { store ->
                            store.teamId = teamId
                        }
                    },
                )
            is HttpResult.Failure -> HttpResult.Failure(result.throwable)
        }.apply {
            // Copies the exchange metadata onto the re-wrapped result, as the when expression
            // builds a fresh HttpResult in both branches.
            status = result.status
            request = result.request
            headers = result.headers
        }
    }

    /**
     * Deposit accounts of a team.
     *
     * @param teamId ID of the team to get deposit accounts from.
     */
    suspend fun depositAccounts(teamId: Long): HttpResult<DepositAccounts> {
        // Deposit accounts follow the same fetch-then-annotate pattern as stores.
        val path = ApiPath.Teams.depositAccounts(teamId)
        val parameters = emptyMap<String, Any?>()
        val result: HttpResult<DepositAccounts> =
            try {
                Napier.d("starting request: $baseUrl$path")
                val client = configuration.httpClient.client
                val builder =
                    HttpRequestBuilder().apply {
                        url(baseUrl + path)
                        method = HttpMethod.Get
                        configuration.token?.let { bearerAuth(it) }
                        accept(ContentType.Application.Json)
                        contentType(configuration.contentType)
                        headers["x-ts-client-name"] = CLIENT_NAME
                        parameters.forEach { (key, value) -> parameter(key, value) }
                    }
                val response = HttpStatement(builder, client).execute()
                HttpResult.Success(response.body<DepositAccounts>()).apply {
                    request = response.request
                    status = response.status
                    headers = response.headers
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Napier.e(e, tag) { "request failed: ${e.message}" }
                val throwable = if (e is ResponseException) e.toApiException() else e
                HttpResult.Failure<DepositAccounts>(throwable).apply {
                    if (e is ResponseException) {
                        status = e.response.status
                        request = e.response.request
                        headers = e.response.headers
                    }
                }
            }
        // Success re-wraps the same DepositAccounts object after mutating it; Failure keeps the
        // original throwable.
        return when (result) {
            is HttpResult.Success ->
                HttpResult.Success(
                    result.response.apply {
                        // Each account gets the requested teamId, so accounts from a reply for
                        // team 7 all carry teamId 7 regardless of what the body contained.
                        depositAccounts.forEach { account ->
                            account.teamId = teamId
                        }
                    },
                )
            is HttpResult.Failure -> HttpResult.Failure(result.throwable)
        }.apply {
            // Without these assignments, callers of depositAccounts would see no status or headers
            // on either outcome.
            status = result.status
            request = result.request
            headers = result.headers
        }
    }

    /**
     * Deposit account onboarding link.
     *
     * @param teamId ID of the team.
     * @param accountId ID of the account to start onboarding for, or null.
     */
    suspend fun createDepositAccountOnboardingLink(
        teamId: Long,
        accountId: Long?,
        request: DepositAccountOnboardingLinkRequest?,
    ): HttpResult<DepositAccountOnboardingLink> {
        // Both ids go into the path builder; the nullable accountId is passed through as is and
        // not checked here.
        val path = ApiPath.Teams.depositAccountOnboardingLink(teamId, accountId)
        val parameters = emptyMap<String, Any?>()
        return try {
            Napier.d("starting request: $baseUrl$path")
            val client = configuration.httpClient.client
            val builder =
                HttpRequestBuilder().apply {
                    url(baseUrl + path)
                    method = HttpMethod.Post
                    configuration.token?.let { bearerAuth(it) }
                    accept(ContentType.Application.Json)
                    contentType(configuration.contentType)
                    headers["x-ts-client-name"] = CLIENT_NAME
                    parameters.forEach { (key, value) -> parameter(key, value) }
                    // A null request sends the POST with no body. A non-null one is serialized
                    // according to the configured content type.
                    if (request != null) {
                        setBody(request)
                    }
                }
            val response = HttpStatement(builder, client).execute()
            HttpResult.Success(response.body<DepositAccountOnboardingLink>()).apply {
                // this.request is needed again because the request parameter shadows the result's
                // property inside apply.
                this.request = response.request
                status = response.status
                headers = response.headers
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Napier.e(e, tag) { "request failed: ${e.message}" }
            val throwable = if (e is ResponseException) e.toApiException() else e
            HttpResult.Failure<DepositAccountOnboardingLink>(throwable).apply {
                if (e is ResponseException) {
                    status = e.response.status
                    // Failure metadata is attached only for HTTP error responses, matching the
                    // other methods.
                    this.request = e.response.request
                    headers = e.response.headers
                }
            }
        }
    }
}
