package com.cyratia.cyratia.core.data.repository

import com.cyratia.cyratia.api.NetworkingManager
import com.cyratia.cyratia.api.models.stripe.StripePaymentAccountsResponse
import com.cyratia.cyratia.api.models.stripe.StripeStageTwoFieldsResponse
import com.cyratia.cyratia.api.utils.toRequestBody
import com.cyratia.cyratia.core.data.templatefactory.WePayAccountTemplateFactory
import com.cyratia.cyratia.core.extensions.getFirstItem
import com.cyratia.cyratia.core.extensions.throwOnError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

/**
 * Each instance is bound to one team. Every call switches to Dispatchers.IO, so callers may invoke
 * these from the main thread.
 */
class TeamRepository(
    private val networkingManager: NetworkingManager,
    private val teamId: String
) {
    // Updates the team's time zone, then reloads the cached team.
    suspend fun updateTimeZone(timeZone: String): Unit = withContext(Dispatchers.IO) {
        networkingManager.teamsClient.updateTeamTimeZone(teamId, timeZone).throwOnError()
        // Reached only when the update call did not throw.
        getTeamResource().forceRefresh()
    }

    /**
     * This teamId parameter shadows the constructor's teamId, so the account is created for
     * whichever team the caller passes, not necessarily this repository's team.
     */
    suspend fun createWePayAccountWithAccess(
        teamId: String,
        firstName: String,
        lastName: String,
        email: String,
        accountName: String,
        accountDescription: String,
        countryCode: String
    ): Unit = withContext(Dispatchers.IO) {
        val requestBody = WePayAccountTemplateFactory.getCreateWePayAccountTemplate(
            teamId,
            firstName,
            lastName,
            email,
            accountName,
            accountDescription,
            countryCode
        ).toRequestBody()
        networkingManager.teamsClient.createWePayAccountsWithAccess(requestBody).throwOnError()
    }

    suspend fun sendWePayConfirmationMail(wePayAccountId: String): Unit = withContext(Dispatchers.IO) {
        networkingManager.teamsClient.sendWePayConfirmationEmail(wePayAccountId).throwOnError()
    }

    /**
     * The caller supplies the full URL; the repository's teamId is not added to it.
     */
    suspend fun getStripeFormFields(url: String): StripeStageTwoFieldsResponse = withContext(Dispatchers.IO) {
        networkingManager.paymentsClient.getStripeFormFields(url).getFirstItem()
    }

    suspend fun putStripePaymentAccount(url: String, body: RequestBody): Unit = withContext(Dispatchers.IO) {
        networkingManager.paymentsClient.putStripePaymentsAccount(url, body).throwOnError()
    }

    suspend fun getStripePaymentAccounts(url: String): StripePaymentAccountsResponse = withContext(Dispatchers.IO) {
        networkingManager.paymentsClient.getStripePaymentsAccount(url).getFirstItem()
    }

    /**
     * The goal is in cents, so a goal of 500.00 is passed as 50000.
     */
    suspend fun enableFlipGive(goalCents: Long): Unit = withContext(Dispatchers.IO) {
        networkingManager.teamsClient.enableFundraising(teamId, goalCents).throwOnError()
    }

    suspend fun sendUpsellEmail(contactId: String, feature: String): Unit = withContext(Dispatchers.IO) {
        networkingManager.teamsClient.sendUpsellEmailToOwner(teamId, contactId, feature).throwOnError()
    }

    suspend fun sendUpsellEmailFromOwner(contactId: String, feature: String): Unit = withContext(Dispatchers.IO) {
        networkingManager.teamsClient.sendUpsellEmailFromOwner(teamId, contactId, feature).throwOnError()
    }
}
