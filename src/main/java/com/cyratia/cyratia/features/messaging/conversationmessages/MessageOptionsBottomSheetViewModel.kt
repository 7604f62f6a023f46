/*
 * Holds the state for a message options bottom sheet: which actions are allowed, the quick
 * reactions offered for the current sport, and the option the user picked. The host calls setArgs
 * with the sheet's argument Bundle, which fills the permission flags and sport id and refreshes
 * the repository's default reactions. reactionListLv follows the sport id and the repository's
 * reactions. Each click handler posts a BottomSheetOption to bottomSheetOptionSelectedLv for the
 * host to act on.
 */
package com.cyratia.cyratia.features.messaging.conversationmessages

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.cyratia.cyratia.features.messaging.model.BaseReaction
import com.cyratia.cyratia.features.messaging.repository.ConversationsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class MessageOptionsBottomSheetViewModel @Inject constructor(
    private val conversationsRepository: ConversationsRepository
) : ViewModel() {

    companion object {
        private const val TAG = "MessageOptionsBottomSheetViewModel"

        /**
         * Upper bound on how many quick reactions the sheet offers, whatever the repository
         * returns.
         */
        private const val MAX_REACTIONS = 6
    }

    private val canViewReactionsMlv = MutableLiveData<Boolean>()
    private val canCopyMlv = MutableLiveData<Boolean>()
    private val canDeleteMlv = MutableLiveData<Boolean>()
    /**
     * Starts as null so reactionListLv has a source before setArgs runs, and it switches whenever
     * a new sport id is posted.
     */
    private val currentSportId = MutableLiveData<String?>(null)

    /**
     * Nullable and unset until the first click; LiveData replays the last option to any observer
     * that becomes active later.
     */
    private val bottomSheetOptionSelectedMlv = MutableLiveData<BottomSheetOption?>()

    val canViewReactionsLv: LiveData<Boolean> = canViewReactionsMlv
    val canCopyLv: LiveData<Boolean> = canCopyMlv
    val canDeleteLv: LiveData<Boolean> = canDeleteMlv

    // Default reactions for the current sport, capped at MAX_REACTIONS
    val reactionListLv: LiveData<List<BaseReaction>> =
        currentSportId.switchMap { sportId ->
            conversationsRepository.getDefaultReactionsLv().map { defaultReactions ->
                if (defaultReactions?.sportId == sportId)
                    // With 10 default reactions for a matching sport, the first 6 are kept. If the
                    // repository has none (null) while sportId is also null, the comparison still
                    // matches and the result is an empty list.
                    defaultReactions?.reactions?.take(MAX_REACTIONS) ?: emptyList()
                else
                    emptyList()
            }
        }

    val bottomSheetOptionSelectedLv: LiveData<BottomSheetOption?> =
        bottomSheetOptionSelectedMlv

    /**
     * Launches in viewModelScope because initWithArgs suspends, and the work is cancelled when the
     * ViewModel is cleared.
     */
    fun setArgs(arguments: Bundle) {
        viewModelScope.launch {
            initWithArgs(arguments)
        }
    }

    private suspend fun initWithArgs(arguments: Bundle) {
        // Missing flags default to false, so the copy, delete and view-reactions actions stay off
        // unless the caller enables them.
        val canCopy = arguments.getBoolean("can_copy_extra", false)
        val canDelete = arguments.getBoolean("can_delete_extra", false)
        val canViewReactions = arguments.getBoolean("can_view_reactions_extra", false)
        val sportId = arguments.getString("sport_id_extra")

        // postValue delivers on the main thread later, so these values are not readable right
        // after this call returns.
        currentSportId.postValue(sportId)
        canViewReactionsMlv.postValue(canViewReactions)
        canCopyMlv.postValue(canCopy)
        canDeleteMlv.postValue(canDelete)

        // This suspend call runs only after all four values have been posted.
        conversationsRepository.updateDefaultReactionsLv(sportId, false)
    }

    fun onCopyClicked() {
        bottomSheetOptionSelectedMlv.postValue(BottomSheetOption.CopyMessageOption)
    }

    fun onDeleteClicked() {
        bottomSheetOptionSelectedMlv.postValue(BottomSheetOption.DeleteMessageOption)
    }

    fun onViewReactionsClicked() {
        bottomSheetOptionSelectedMlv.postValue(BottomSheetOption.ViewReactionOption)
    }

    /**
     * The chosen reaction travels inside the option, so the observer knows which one to add.
     */
    fun onReactionClicked(baseReaction: BaseReaction) {
        bottomSheetOptionSelectedMlv.postValue(BottomSheetOption.AddReactionOption(baseReaction))
    }

    /**
     * A closed set of results, so a `when` over the selected option can cover every case.
     */
    sealed class BottomSheetOption {
        object CopyMessageOption : BottomSheetOption()
        object DeleteMessageOption : BottomSheetOption()
        object ViewReactionOption : BottomSheetOption()
        data class AddReactionOption(val reaction: BaseReaction) : BottomSheetOption()
    }
}
