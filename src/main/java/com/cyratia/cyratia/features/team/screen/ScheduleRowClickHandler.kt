/*
 * Turns a schedule row's click event into a navigation call or an availability change on the view
 * model, with one handler built per row around that row's item. Navigation uses the event's
 * destination, while the availability events use the row item's id. Events outside the four
 * handled kinds do nothing.
 */
package com.cyratia.cyratia.features.team.screen

import android.content.Context
import com.cyratia.cyratia.base.compose.component.ScheduleRowClickEvents
import com.cyratia.cyratia.core.extensions.isConnected
import com.cyratia.cyratia.core.extensions.showNoInternetDialog
import com.cyratia.cyratia.features.team.model.ScheduleItem
import com.cyratia.cyratia.features.team.viewmodel.TeamViewModel
import com.cyratia.cyratia.navigation.Router

/**
 * Maps row-level click events of a schedule row into navigation
 * actions or availability mutations on [TeamViewModel]. Internet
 * connectivity is verified up front so the user gets a dialog instead of
 * silently lost work.
 */
internal class ScheduleRowClickHandler(
    private val context: Context,
    private val router: Router,
    private val vm: TeamViewModel,
    private val item: ScheduleItem,
) : (ScheduleRowClickEvents) -> Unit {
    override fun invoke(clickEvent: ScheduleRowClickEvents) {
        if (context.isConnected()) {
            when (clickEvent) {
                is ScheduleRowClickEvents.Navigate -> router.navigateTo(clickEvent.destination)
                is ScheduleRowClickEvents.ShowAvailabilityButtons -> {
                    // Requires the row's item to be ScheduleItem.Content, since the cast fails for
                    // any other kind.
                    vm.setShowAvailabilitySelectorEventId((item as ScheduleItem.Content).id)
                }
                is ScheduleRowClickEvents.HideAvailabilityButtons -> {
                    vm.setShowAvailabilitySelectorEventId(null)
                }
                is ScheduleRowClickEvents.SetAvailability -> {
                    // Marks this row's event as in progress before the availability request is
                    // issued.
                    vm.setAvailabilityInProgress((item as ScheduleItem.Content).id)
                    vm.setEventAvailability(
                        availabilityId = clickEvent.availabilityId,
                        status = clickEvent.availability,
                    )
                    // Closes the selector after submitting, the same as the hide event does.
                    vm.setShowAvailabilitySelectorEventId(null)
                }
                else -> Unit
            }
        } else {
            // When offline, every event, including navigation, only shows the dialog.
            context.showNoInternetDialog()
        }
    }
}
