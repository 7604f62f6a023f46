package com.cyratia.cyratia.features.notifications.preferences.viewmodel

import com.cyratia.cyratia.core.models.snapi.MembersPreference

/**
 * Fetch the current user's member preferences for this team.
 * This API call uses the role to get its parentId and try to fetch member preferences with that parentId
 */
internal suspend fun NotificationPreferencesViewModel.fetchMemberPrefs(): MembersPreference =
    memberRepo.memberPreferences(role.parentId)
