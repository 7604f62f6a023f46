/*
 * Forwards the assignments list from a GetAssignmentsResult source, calling clearSources before
 * attaching each new source given to setResultSource.
 */
package com.cyratia.core.data.repository.livedata

import androidx.lifecycle.LiveData
import com.cyratia.core.data.task.get.result.GetAssignmentsResult
import com.cyratia.core.livedata.ClearableMediatorLiveData
import com.cyratia.core.models.snapi.Assignment

internal class AssignmentsMediatorLiveData : ClearableMediatorLiveData<List<Assignment>?>() {

    fun setResultSource(assignmentsResultLiveData: LiveData<GetAssignmentsResult>) {
        clearSources()
        // The error field is not checked, so whatever assignments a result carries is posted.
        addSource(assignmentsResultLiveData) { postValue(it.assignments) }
    }
}
