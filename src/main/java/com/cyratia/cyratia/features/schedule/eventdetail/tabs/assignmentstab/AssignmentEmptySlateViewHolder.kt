/*
 * Holds the empty-slate row; it binds no data, so its layout supplies all content.
 */
package com.cyratia.cyratia.features.schedule.eventdetail.tabs.assignmentstab

import android.view.View

class AssignmentEmptySlateViewHolder(
    view: View
) : AssignmentViewHolder(view) {

}
