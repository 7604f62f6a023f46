/*
 * Fetches the account deletion request status and posts it to LiveData, so it can be called off
 * the main thread.
 */
package com.cyratia.cyratia.features.team.viewmodel

internal suspend fun TeamViewModel.postAccountDeletionRequestStatus() {
    accountDeletionRequestLiveData.postValue(userRepo.accountDeletionRequestStatus())
}
