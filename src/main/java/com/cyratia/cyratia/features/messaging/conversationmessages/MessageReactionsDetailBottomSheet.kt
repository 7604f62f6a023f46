/*
 * Bottom sheet that lists a message's reactions together with the user names behind each one.
 * newInstance turns the view state's reaction items into parcelable adapter items and stores them
 * in the fragment arguments. onCreate passes those arguments to the ViewModel, which publishes the
 * list. onViewCreated sets up the RecyclerView and pushes each list emission into the adapter.
 */
package com.cyratia.cyratia.features.messaging.conversationmessages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.messaging.conversationmessages.adapter.MessageReactionsDetailAdapter
import com.cyratia.cyratia.features.messaging.model.MessageReactionDetailAdapterItem
import com.cyratia.cyratia.features.messaging.ui.conversation.states.ConversationReactionViewState
import dagger.hilt.android.AndroidEntryPoint
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class MessageReactionsDetailBottomSheet @Inject constructor() : Hilt_MessageReactionsDetailBottomSheet() {

    /**
     * Scoped to this fragment, so the list survives configuration changes. onCreate runs again
     * after recreation and posts the same arguments again.
     */
    private val viewModel: MessageReactionsDetailBottomSheetViewModel by viewModels()

    private val reactionsAdapter = MessageReactionsDetailAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments, for example when built without newInstance, the ViewModel keeps its
        // initial empty list.
        arguments?.let {
            viewModel.setArguments(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.bottom_sheet_conversation_reactions, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.bottom_sheet_conversation_reactions_rv).apply {
            layoutManager = LinearLayoutManager(view.context)
            adapter = reactionsAdapter
            isNestedScrollingEnabled = false
        }

        // Bound to viewLifecycleOwner so the observer is removed when the view is destroyed, even
        // while the fragment instance lives on.
        viewModel.adapterItemsLv.observe(viewLifecycleOwner) { adapterItems ->
            adapterItems ?: return@observe
            reactionsAdapter.updateItems(adapterItems)
        }
    }

    /**
     * Skips showing when a fragment with TAG is already in the manager, so repeated taps do not
     * stack copies of the sheet.
     */
    fun show(fragmentManager: FragmentManager) {
        if (fragmentManager.findFragmentByTag(TAG) == null) {
            show(fragmentManager, TAG)
        }
    }

    companion object {
        const val TAG = "MessageReactionsBottomSheet"

        const val ADAPTER_ITEMS_EXTRA = "adapter_items_extra"

        fun newInstance(
            showConversationReactions: ConversationReactionViewState.ShowConversationReactions
        ): MessageReactionsDetailBottomSheet {
            // Keeps each reaction and its userNames, one adapter item per reaction and in the same
            // order.
            val adapterItems = showConversationReactions.items.map { reaction ->
                MessageReactionDetailAdapterItem(
                    reaction.reaction,
                    reaction.userNames
                )
            }
            return MessageReactionsDetailBottomSheet().apply {
                arguments = Bundle().apply {
                    // putParcelableArrayList needs an ArrayList, so the mapped list is copied into
                    // one; the item type has to be Parcelable.
                    putParcelableArrayList(
                        ADAPTER_ITEMS_EXTRA,
                        ArrayList(adapterItems)
                    )
                }
            }
        }
    }
}
