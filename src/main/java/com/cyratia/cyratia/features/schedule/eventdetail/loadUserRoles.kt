/*
 * Fetches user roles, always passing false; there is no refresh flag to forward.
 */
package com.cyratia.cyratia.features.schedule.eventdetail

internal suspend fun EventDetailViewModel.loadUserRoles() = userRepo.userRoles(false)
