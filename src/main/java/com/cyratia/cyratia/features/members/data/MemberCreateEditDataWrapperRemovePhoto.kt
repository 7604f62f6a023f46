/*
 * Removes a member's photo through the repository, treating any thrown error as failure, then
 * reports the outcome on the main thread.
 */
package com.cyratia.cyratia.features.members.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MemberCreateEditDataWrapper.removePhoto(
    memberId: String,
    onPhotoRemoved: (success: Boolean) -> Unit) {
    val success = try {
        memberRepo.removeMemberPhoto(memberId).isSuccess
    } catch (e: Throwable) { false }
    withContext(Dispatchers.Main) {
        onPhotoRemoved(success)
    }
}
