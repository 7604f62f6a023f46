/*
 * Asks the repository for an authenticated form of a URL inside the ViewModel's coroutine scope.
 * It reports the result to exactly one of two callbacks.
 */
package com.cyratia.cyratia.core.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyratia.shared.core.model.Resource
import com.cyratia.shared.repositories.AuthChallengeRepository
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

@HiltViewModel
class WebViewViewModel @Inject constructor(
    private val authChallengeRepository: AuthChallengeRepository,
) : ViewModel() {
    fun getAuthenticatedUrl(
        url: String,
        authClientId: String,
        onSuccess: (String) -> Unit,
        onError: (Throwable) -> Unit,
    ) {
        // The work is bound to viewModelScope, so clearing the ViewModel cancels it. That
        // CancellationException is rethrown, not passed to onError.
        viewModelScope.launch {
            // Any non-Success resource becomes an exception. It then reaches onError, as do
            // failures thrown by the repository or by onSuccess.
            runCatching {
                when (val result =
                    authChallengeRepository.getAuthenticatedUrl(clientId = authClientId, destinationUrl = url)) {
                    is Resource.Success -> {
                        onSuccess(result.data)
                    }
                    else -> {
                        throw Exception("Error retrieving authenticated url")
                    }
                }
            }.onFailure { if (it is CancellationException) throw it else onError(it) }
        }
    }
}
