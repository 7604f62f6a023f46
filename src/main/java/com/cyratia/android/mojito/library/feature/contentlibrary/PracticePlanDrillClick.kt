/*
 * Binds one drill to a click callback, giving a no-argument action that passes that drill on.
 */
package com.cyratia.android.mojito.library.feature.contentlibrary

private class PracticePlanDrillClick(
    private val onDrillClick: (ContentLibraryModels.ItemDetails.PracticePlan.Drill) -> Unit,
    private val drill: ContentLibraryModels.ItemDetails.PracticePlan.Drill,
) : () -> Unit {
    override fun invoke() {
        onDrillClick(drill)
    }
}
