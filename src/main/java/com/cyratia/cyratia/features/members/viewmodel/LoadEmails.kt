/*
 * Gets emails for memberId through the view model's emails function; a null memberId gives null.
 */
package com.cyratia.cyratia.features.members.viewmodel

import com.cyratia.cyratia.core.models.snapi.EmailAddress

internal suspend fun MemberCreateEditViewModel.loadEmails(): List<EmailAddress>? {
    memberId?.let {
        return emails(it)
    }
    return null
}
