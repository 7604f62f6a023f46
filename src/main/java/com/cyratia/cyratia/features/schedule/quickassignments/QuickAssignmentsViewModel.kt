/*
 * Loads suggestions once per initWithArgs and merges them with names from the arguments, then
 * tracks edits. realUpdatedItems is the working list. adapterItems is pushed only on load and on
 * checkbox changes, while silent updates from the adapter replace the working list without
 * re-emitting. Save and X send one-shot navigation events.
 */
package com.cyratia.cyratia.features.schedule.quickassignments

import android.os.Bundle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.cyratia.cyratia.core.extensions.firstSuccessOrNullData
import com.cyratia.cyratia.core.livedata.SingleLiveEvent
import com.cyratia.cyratia.core.models.snapi.SuggestedAssignment
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.features.schedule.quickassignments.adapter.QuickAssignmentsAdapterItem
import com.cyratia.cyratia.subscription.SubscriptionManager
import com.cyratia.cyratia.subscription.hasCyraTiaPlus

import javax.inject.Inject

import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class QuickAssignmentsViewModel @Inject constructor(
    private val appSession: AppSession,
    private val subscriptionManager: SubscriptionManager
) : ViewModel() {

    /**
     * Starts true, so loading shows until the first fetch finishes, even when it yields no data.
     */
    val isLoading = MutableLiveData(true)

    val adapterItems = MutableLiveData<List<QuickAssignmentsAdapterItem>>()
    val navState = SingleLiveEvent<QuickAssignmentsNavigationState>()

    private val realUpdatedItems = mutableListOf<QuickAssignmentsAdapterItem>()
    private val logic = QuickAssignmentsLogic

    fun initWithArgs(arguments: Bundle?) {
        getSuggestedAssignments(logic.getInitialStringsFromArgs(arguments))
    }

    private fun getSuggestedAssignments(initAssignments: List<String>) {
        viewModelScope.launch {
            // Whatever this returns, null included, goes to onItems, so loading still ends and the
            // custom items and blank row appear.
            val items = appSession.userSession().teamSession().eventRepository.suggestedAssignmentsResource(
                hasCyraTiaPlus = subscriptionManager.subscriptionState.value.hasCyraTiaPlus(),
                true
            ).firstSuccessOrNullData()
            onItems(items, initAssignments)
        }
    }

    private fun onItems(items: List<SuggestedAssignment>?, initAssignments: List<String>) {
        updateCurrentItems(logic.getInitialAdapterItems(items, initAssignments), true)
        isLoading.value = false
    }

    /**
     * adapterIndex is applied to the working list, so it must match positions in the last list set
     * here, silent updates included.
     */
    fun onAssignmentSelected(adapterIndex: Int, checked: Boolean) {
        updateCurrentItems(
            newItems = logic.getNewListWithItemCheckedUpdated(
                currentItems = getCurrentItems(),
                adapterIndex = adapterIndex,
                checked = checked
            ),
            notifyLiveDataListener = true
        )
    }

    fun onXClicked() {
        navState.value = QuickAssignmentsNavigationState.NavBack
    }

    fun onSaveClicked() {
        val selectedUniqueAssignments = logic.getResultAssignments(getCurrentItems())

        navState.value = QuickAssignmentsNavigationState.NavBackSuggestedAssignments(selectedUniqueAssignments)
    }

    /**
     * Keeps typed text for saving without resubmitting the list to the adapter.
     */
    fun onAssignmentsSilentlyUpdated(updatedItems: List<QuickAssignmentsAdapterItem>) {
        updateCurrentItems(updatedItems, false)
    }

    /**
     * Clearing and then adding copies the new items into the list this class owns.
     */
    private fun updateCurrentItems(newItems: List<QuickAssignmentsAdapterItem>, notifyLiveDataListener: Boolean) {
        realUpdatedItems.clear()
        realUpdatedItems.addAll(newItems)
        if (notifyLiveDataListener) {
            adapterItems.value = newItems
        }
    }

    /**
     * Returns the backing list itself, not a copy, so later updates change what a held reference
     * shows.
     */
    private fun getCurrentItems(): List<QuickAssignmentsAdapterItem> = realUpdatedItems

}
