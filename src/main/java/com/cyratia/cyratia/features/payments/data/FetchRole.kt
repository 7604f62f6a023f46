/*
 * Gets the current team role from roleProvider, passing param.forceRefresh through; no repository
 * resource is read here.
 */
package com.cyratia.cyratia.features.payments.data

import com.cyratia.cyratia.core.models.snapi.TeamRole

internal suspend fun PaymentsByMemberDataWrapper.fetchRole(param: PaymentsByMemberDataWrapper.GetParam): TeamRole {
    return roleProvider.getCurrentRole(param.forceRefresh)
}
