/*
 * Resolves a role by id through the role provider, forwarding forceRefresh unchanged.
 */
package com.cyratia.cyratia.features.members.data

import com.cyratia.core.provider.RoleProvider

internal suspend fun loadRole(
    roleProvider: RoleProvider,
    roleId: String,
    forceRefresh: Boolean,
) = roleProvider.get(roleId, forceRefresh)
