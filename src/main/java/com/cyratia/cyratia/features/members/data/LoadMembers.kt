/*
 * Returns the repository response's members field unchanged, adding no empty-list fallback.
 */
package com.cyratia.cyratia.features.members.data

import com.cyratia.core.data.repository.MemberRepository

internal suspend fun loadMembers(
    memberRepo: MemberRepository,
    forceRefresh: Boolean,
) = memberRepo.members(forceRefresh).members
