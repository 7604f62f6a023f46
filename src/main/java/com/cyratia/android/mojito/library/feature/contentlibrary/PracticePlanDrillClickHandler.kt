/*
 * Turns an optional drill callback into a non-null one; a null callback makes each drill click a
 * no-op.
 */
package com.cyratia.android.mojito.library.feature.contentlibrary

private class PracticePlanDrillClickHandler(
    private val onPracticePlanDrillClick: ((ContentLibraryModels.ItemDetails.PracticePlan.Drill) -> Unit)?,
) : (ContentLibraryModels.ItemDetails.PracticePlan.Drill) -> Unit {
    override fun invoke(drill: ContentLibraryModels.ItemDetails.PracticePlan.Drill) {
        onPracticePlanDrillClick?.invoke(drill)
    }
}
