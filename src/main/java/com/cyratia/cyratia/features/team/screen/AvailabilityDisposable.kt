/*
 * When Compose disposes the effect, this resets the view model's availability selector event id
 * and in-progress availability to null.
 */
package com.cyratia.cyratia.features.team.screen

import androidx.compose.runtime.DisposableEffectResult

import com.cyratia.cyratia.features.team.viewmodel.TeamViewModel

internal class AvailabilityDisposable(
    private val vm: TeamViewModel,
) : DisposableEffectResult {

    override fun dispose() {
        vm.setShowAvailabilitySelectorEventId(null)
        vm.setAvailabilityInProgress(null)
    }

}
