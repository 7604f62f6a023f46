/*
 * Resolves which URL a web view should show from a destination key, an optional URL and an
 * optional partner code, and publishes Loading, Success or Error through a state flow. Each
 * processData call launches its own coroutine, and each branch resolves a URL either directly or
 * from team session data. For a fundraising campaign that is not set up, the URL comes from the
 * auth challenge repository instead. Any exception thrown by the helpers or for an unknown key
 * reaches the coroutine's handler and becomes an Error state.
 */
package com.cyratia.cyratia.features.webview

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyratia.shared.core.extensions.firstSuccessOrNull
import com.cyratia.shared.core.model.Resource
import com.cyratia.shared.repositories.AuthChallengeRepository
import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.extensions.asImmutableStateFlow
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.utils.FundraisingUtils
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class WebViewViewModel @Inject constructor(
    private val appSession: AppSession,
    private val authChallengeRepository: AuthChallengeRepository
) : ViewModel() {

    /**
     * Holds Loading until a processData coroutine writes Success or Error; internal, so other code
     * in the module can also write it.
     */
    internal val _webViewState = MutableStateFlow<WebViewState>(WebViewState.Loading)
    val webViewState: StateFlow<WebViewState> = _webViewState.asImmutableStateFlow()

    fun processData(destinationKey: String?, url: String?, partnerCode: String?) {
        // The handler turns every uncaught throwable from the launched block into Error, so
        // helpers signal failure just by throwing.
        val handler = CoroutineExceptionHandler { _, throwable ->
            _webViewState.value = WebViewState.Error(throwable)
        }
        viewModelScope.launch(handler) {
            when (destinationKey) {
                "view_web_view" -> {
                    // Only null counts as missing here; an empty string still produces
                    // Success("").
                    url?.let {
                        _webViewState.value = WebViewState.Success(it)
                    } ?: run {
                        _webViewState.value = WebViewState.Error(WebViewException.NoUrl(destinationKey))
                    }
                }
                "recruiting" -> {
                    // A caller-supplied URL wins, and only a null one triggers the partner
                    // preferences lookup.
                    val recruitingUrl = url ?: getRecruitingUrl()
                    _webViewState.value = WebViewState.Success(recruitingUrl)
                }
                "accelerist" -> {
                    val fundraisingUrl = processFundraisingData(url, partnerCode)
                    _webViewState.value = WebViewState.Success(fundraisingUrl)
                }
                else -> throw WebViewException.UnsupportedDestination(destinationKey)
            }
        }
    }

    private suspend fun processFundraisingData(url: String?, partnerCode: String?): String {
        // Suspends for the first successful campaign emission; a null result or null data throws
        // NoFundraisingCampaign.
        val fundraisingCampaign = appSession.userSession().teamSession()
            .acceleristFundraisingCampaignRepository
            .campaigns.flow.firstSuccessOrNull()?.data
            ?: throw WebViewException.FundraisingException.NoFundraisingCampaign()
        // The explicit url takes precedence over partnerCampaignUrl; if both are null,
        // NoFundraisingCampaignUrl is thrown.
        val fundraisingUrl = url ?: fundraisingCampaign.partnerCampaignUrl
        ?: throw WebViewException.FundraisingException.NoFundraisingCampaignUrl()

        // A set-up campaign returns the plain URL without checking partnerCode.
        return if (with(FundraisingUtils) { fundraisingCampaign.isSetup() }) {
            fundraisingUrl
        } else {
            // A campaign that is not set up yet needs an authenticated URL for the partner
            if (partnerCode.isNullOrBlank()) {
                throw WebViewException.FundraisingException.NoFundraisingCampaignPartnerCode()
            }
            // partnerCode is passed on as the auth client id.
            getAuthenticatedUrl(fundraisingUrl, partnerCode)
        }
    }

    /**
     * An Error resource rethrows its exception to processData's handler, and a Loading result is
     * turned into an IllegalStateException.
     */
    private suspend fun getAuthenticatedUrl(url: String, authClientId: String): String =
        when (val resource = authChallengeRepository.getAuthenticatedUrl(authClientId, url)) {
            is Resource.Success -> resource.data
            is Resource.Error -> throw resource.exception()!!
            is Resource.Loading -> error("Unexpected loading state")
        }

    private suspend fun getRecruitingUrl(): String {
        val preferences = appSession.userSession().teamSession().teamRepository
            .partnersPreferencesResource("Reigning Champs")
            .firstSuccessData()
        // A null reigningChampsMobileUrl throws a NullPointerException, which the handler reports
        // as Error.
        return preferences.reigningChampsMobileUrl!!
    }
}
