package com.cyratia.cyratia.features.team.tabs

// The view model's team id is private, so the caller passes it in.
suspend fun TeamTabsViewModel.loadUserNames(teamId: String, forceRefresh: Boolean): Resource<HashMap<String, String>> =
    userRepo.userNames(teamId, forceRefresh)
