/*
 * Turns an availability choice on a schedule card into one of three outcomes: saving it through
 * the view model, showing the cut-off dialog, or opening the upsell destination. The class is used
 * as a plain (AvailabilityStatus) -> Unit callback, and it holds everything it needs.
 */
package com.cyratia.cyratia.features.team.screen

import android.content.Context

import com.cyratia.cyratia.core.models.AvailabilityStatus
import com.cyratia.cyratia.features.schedule.eventdetail.EventUtility
import com.cyratia.cyratia.features.team.view.cards.OverviewCardItem
import com.cyratia.cyratia.features.team.viewmodel.TeamViewModel
import com.cyratia.cyratia.navigation.Router

class AvailabilityChangeHandler(
    private val cardItem: OverviewCardItem,
    private val vm: TeamViewModel,
    private val context: Context,
    private val router: Router
) : Function1<AvailabilityStatus, Unit> {

    /**
     * cardItem must be a ScheduleCard, because the cast throws ClassCastException for any other
     * card type.
     */
    override fun invoke(selectedAvailability: AvailabilityStatus) {
        (cardItem as OverviewCardItem.ScheduleCard).let {
            // Saving needs both visible buttons and a non-null availabilityId. Otherwise only the
            // upsell path is checked, and if neither applies the selection is dropped.
            if (it.showAvailabilityButtons && it.availabilityId != null) {
                if (it.canEditAvailability) {
                    vm.setEventAvailability(
                        availabilityId = it.availabilityId,
                        selectedAvailability
                    )
                } else {
                    // Editing is closed, so nothing is saved and the user only sees the dialog.
                    EventUtility.showAvailabilityCutOffDialog(context)
                }
            } else if (it.displayAvailabilityUpsell) {
                // If there is no upsell destination, the tap does nothing.
                it.upsellDestination?.let { destination ->
                    router.navigateTo(destination)
                }
            }
        }
    }
}
