/*
 * Provides a shared callback object that does nothing when invoked.
 */
package com.cyratia.cyratia.features.team.tabs

internal object LoadTeamAndMembersNoOpCallback : () -> Unit {
    override fun invoke() {
    }
}
