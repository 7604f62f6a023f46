/*
 * Sends one request that creates a WePay account with access for a team, carrying the team id, the
 * holder's name and email, the account name and description, and the country code as a single JSON
 * object. The task gives PutPostTask a null cache. Every returned item maps to true, and the
 * result is an empty SimpleResult on success or one holding the throwable on error, so callers
 * learn only whether the call worked.
 */
package com.cyratia.core.data.task.post.task

import com.google.gson.JsonObject
import com.cyratia.api.client.TeamsClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.task.PutPostTask
import com.cyratia.core.data.task.SimpleResult
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class CreateWePayAccountWithAccessTask(
    private val teamsClient: TeamsClient,
    private val teamId: String,
    private val firstName: String,
    private val lastName: String,
    private val email: String,
    private val accountName: String,
    private val accountDescription: String,
    private val countryCode: String) : PutPostTask<Boolean, SimpleResult>(null) {

    override fun map(item: Item) = true

    override fun success(items: List<Boolean>, isStale: Boolean) = SimpleResult()

    override fun error(throwable: Throwable) = SimpleResult(throwable)

    /**
     * The body is rebuilt from the constructor values on every call, so each call sends the same
     * payload.
     */
    override suspend fun api() = teamsClient.createWePayAccountsWithAccess(generateBodyRequest())

    // Builds the JSON request body by hand
    private fun generateBodyRequest(): RequestBody {
        val json = JsonObject()
        json.addProperty("team_id", teamId)
        json.addProperty("first_name", firstName)
        json.addProperty("last_name", lastName)
        json.addProperty("email", email)
        json.addProperty("account_name", accountName)
        json.addProperty("account_description", accountDescription)
        json.addProperty("country_code", countryCode)
        // Gson's toString gives compact JSON text, sent as UTF-8 JSON; if the media type string
        // did not parse, toMediaTypeOrNull would give null and the body would have no content
        // type.
        return json.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    }
}
