/*
 * Read the sport for team.sportId from snapiRepo, forcing a refresh, and return its
 * isNonSportGroup flag.
 */
package com.cyratia.cyratia.features.notifications.preferences.viewmodel

import com.cyratia.cyratia.core.extensions.firstSuccessData

internal suspend fun NotificationPreferencesViewModel.fetchIsNonSportOrg(): Boolean =
    snapiRepo.sportResource(team.sportId).firstSuccessData(forceRefresh = true).isNonSportGroup
