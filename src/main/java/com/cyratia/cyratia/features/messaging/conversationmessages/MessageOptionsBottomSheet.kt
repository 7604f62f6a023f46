/*
 * Bottom sheet offered for a conversation message, with a six-column reaction grid and rows for
 * copy, delete and viewing reactions. Create it with newInstance, then call show with a listener.
 * The arguments bundle goes to the view model in onCreate, and the view model publishes the
 * reaction list and a visibility flag for each row, which are observed once the view exists. Row
 * clicks and reaction taps are passed to the view model. When it emits a selected option, the
 * sheet forwards that option to the listener and dismisses itself.
 */
package com.cyratia.cyratia.features.messaging.conversationmessages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cyratia.cyratia.core.surfingpandas.autoCleared
import com.cyratia.cyratia.databinding.BottomSheetConversationMessageOptionsBinding
import com.cyratia.cyratia.features.messaging.conversationmessages.adapter.MessageOptionBaseReactionAdapter
import com.cyratia.cyratia.features.messaging.model.BaseReaction
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class MessageOptionsBottomSheet @Inject constructor() : Hilt_MessageOptionsBottomSheet(), MessageOptionBaseReactionAdapter.Listener {

    companion object {
        const val TAG = "MessageOptionBottomSheet"
        const val SPORT_ID_EXTRA = "sport_id_extra"
        const val CAN_COPY_EXTRA = "can_copy_extra"
        const val CAN_DELETE_EXTRA = "can_delete_extra"
        const val CAN_VIEW_REACTIONS_EXTRA = "can_view_reactions_extra"

        /**
         * Flags and the sport ID travel in the fragment arguments under the companion keys rather
         * than as constructor parameters, so they are restored with the fragment after recreation.
         */
        fun newInstance(
            canCopy: Boolean,
            canDelete: Boolean,
            canViewReactions: Boolean,
            sportId: String?
        ): MessageOptionsBottomSheet {
            val fragment = MessageOptionsBottomSheet()
            val bundle = Bundle()
            bundle.putString(SPORT_ID_EXTRA, sportId)
            bundle.putBoolean(CAN_COPY_EXTRA, canCopy)
            bundle.putBoolean(CAN_DELETE_EXTRA, canDelete)
            bundle.putBoolean(CAN_VIEW_REACTIONS_EXTRA, canViewReactions)
            fragment.arguments = bundle
            return fragment
        }

    }

    interface Listener {
        fun onBottomSheetOptionSelected(option: MessageOptionsBottomSheetViewModel.BottomSheetOption)
    }

    /**
     * Receives the selected option; set in [show] and cleared in [onDetach].
     */
    private var listener: Listener? = null

    private var binding: BottomSheetConversationMessageOptionsBinding by autoCleared()

    /**
     * Built once per fragment instance with this fragment as its listener, so reaction taps arrive
     * at onReactionClicked.
     */
    private val adapter = MessageOptionBaseReactionAdapter(this)

    private val viewModel: MessageOptionsBottomSheetViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation, including recreation, so the view model receives the stored
        // arguments each time. Without arguments nothing is passed on.
        arguments?.let { viewModel.setArgs(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BottomSheetConversationMessageOptionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Six columns, filled vertically, so eight reactions give one full row of six and a second
        // row of two.
        binding.messageOptionReactionsRv.layoutManager = GridLayoutManager(
            view.context,
            6,
            RecyclerView.VERTICAL,
            false
        )
        binding.messageOptionReactionsRv.adapter = adapter

        // Setup Observers
        viewModel.reactionListLv.observe(viewLifecycleOwner) {
            // A null list means no reactions have been published yet, and the adapter keeps its
            // current items.
            if (it == null) return@observe
            adapter.updateItems(it)
        }
        viewModel.canViewReactionsLv.observe(viewLifecycleOwner) { canViewReactions: Boolean? ->
            if (canViewReactions == null) return@observe
            binding.messageOptionViewReactionsLayout.visibility = toVisibility(canViewReactions)

            // Only need to handle view clicks if they are actually visible
            if (canViewReactions) {
                // A click listener is attached only while the row is shown. If the flag later
                // turns false, the row is hidden with GONE rather than having its listener
                // removed.
                binding.messageOptionViewReactionsLayout.setOnClickListener { viewModel.onViewReactionsClicked() }
            }
        }
        viewModel.canCopyLv.observe(viewLifecycleOwner) { canCopy: Boolean? ->
            if (canCopy == null) return@observe
            binding.messageOptionCopyLayout.visibility = toVisibility(canCopy)

            // Only need to handle view clicks if they are actually visible
            if (canCopy) {
                binding.messageOptionCopyLayout.setOnClickListener { viewModel.onCopyClicked() }
            }
        }
        viewModel.canDeleteLv.observe(viewLifecycleOwner) { canDelete: Boolean? ->
            if (canDelete == null) return@observe
            binding.messageOptionDeleteLayout.visibility = toVisibility(canDelete)

            // Only need to handle view clicks if they are actually visible
            if (canDelete) {
                binding.messageOptionDeleteLayout.setOnClickListener { viewModel.onDeleteClicked() }
            }
        }
        viewModel.bottomSheetOptionSelectedLv.observe(viewLifecycleOwner) { bottomSheetOption ->
            // Ignore null values
            if (bottomSheetOption != null) {
                // The listener is null if the sheet was shown without the two-argument show or
                // after detaching. In that case the option is dropped, but the sheet still closes.
                listener?.onBottomSheetOptionSelected(bottomSheetOption)
                // Dismissing after forwarding means each displayed sheet reports at most the
                // option that closed it.
                dismiss()
            }
        }
    }

    override fun onDetach() {
        // Drop any reference to the listener once detached
        super.onDetach()
        listener = null
    }

    fun show(newListener: Listener, fragmentManager: FragmentManager) {
        listener = newListener
        // If a fragment tagged TAG is already present, no second sheet is added. This instance's
        // listener is still replaced, while the visible sheet keeps its own listener.
        if (fragmentManager.findFragmentByTag(TAG) == null) {
            show(fragmentManager, TAG)
        }
    }

    // Adapter Listener Functions
    override fun onReactionClicked(baseReaction: BaseReaction) {
        // Reaction taps from the grid are handed to the view model rather than handled here.
        viewModel.onReactionClicked(baseReaction)
    }

    // Private Helper Functions
    private fun toVisibility(visible: Boolean): Int {
        // GONE, not INVISIBLE, so a hidden option row takes no space in the sheet.
        return if (visible) View.VISIBLE else View.GONE
    }
}
