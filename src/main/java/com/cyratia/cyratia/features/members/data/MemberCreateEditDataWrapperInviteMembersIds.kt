/*
 * Selector that maps an EmailAddress to its id as a CharSequence.
 */
package com.cyratia.cyratia.features.members.data

import com.cyratia.core.models.snapi.EmailAddress

internal val inviteMembersIdSelector: (EmailAddress) -> CharSequence = { emailAddress ->
    emailAddress.id
}
