/*
 * Shows a conversation as one list of message rows, group placards and team placards, and picks
 * each row's layout from the item's class and, for messages, from whether the user sent them.
 * Clicks reach this adapter from the view holders as positions. The adapter looks each one up in
 * messageRows, checks its kind and hands the typed item to its own Listener. While binding, it
 * also reports the timestamp of the message near the end of the list. messageRows feeds binding,
 * clicks and view types alike, and replaceItems swaps its contents as a whole.
 */
package com.cyratia.cyratia.features.messaging.conversationmessages.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.Timestamp
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.models.DisplayText
import com.cyratia.cyratia.features.messaging.conversationmessages.adapter.viewholder.BaseConversationMessageViewHolder
import com.cyratia.cyratia.features.messaging.conversationmessages.adapter.viewholder.ConversationMessageViewHolder
import com.cyratia.cyratia.features.messaging.conversationmessages.adapter.viewholder.ConversationPlacardViewHolder
import com.cyratia.cyratia.features.messaging.conversationmessages.adapter.viewholder.ConversationTeamPlacardViewHolder
import com.cyratia.cyratia.features.messaging.conversationmessages.models.BaseConversationMessageAdapterItem
import com.cyratia.cyratia.features.messaging.conversationmessages.models.ConversationMessageAdapterItem
import com.cyratia.cyratia.features.messaging.conversationmessages.models.ConversationPlacardAdapterItem
import com.cyratia.cyratia.features.messaging.conversationmessages.models.ConversationTeamPlacardAdapterItem
import com.cyratia.cyratia.features.messaging.model.MessageReactionAdapterItem

class ConversationMessagesAdapter(
    val listener: Listener,
    val messageRows: MutableList<BaseConversationMessageAdapterItem> = mutableListOf()
) : RecyclerView.Adapter<BaseConversationMessageViewHolder<*>>(),
    ConversationMessageViewHolder.Listener,
    ConversationTeamPlacardViewHolder.Listener,
    ConversationPlacardViewHolder.Listener {

    /**
     * View type codes returned by getItemViewType and decoded in onCreateViewHolder. The two
     * message codes share one layout and differ only in the sentByUser flag given to the holder. 0
     * is also what RecyclerView's default getItemViewType returns.
     */
    companion object {
        private const val VIEW_TYPE_MESSAGE_NOT_SENT_BY_USER = 1
        private const val VIEW_TYPE_PLACARD = 3
        private const val VIEW_TYPE_TEAM_PLACARD = 2
        private const val VIEW_TYPE_MESSAGE_SENT_BY_USER = 0
    }

    interface Listener {
        fun onMessageImageClicked(messageRow: ConversationMessageAdapterItem)
        fun onMessageImageLongClicked(messageRow: ConversationMessageAdapterItem)
        fun onTextMessageLongClicked(messageRow: ConversationMessageAdapterItem)
        fun onAddMessageReactionClicked(messageRow: ConversationMessageAdapterItem)
        fun onMessageReactionClicked(
            messageRow: ConversationMessageAdapterItem,
            messageReactionItem: MessageReactionAdapterItem.MessageReactionItem
        )

        fun onMessageReactionLongClicked(
            messageRow: ConversationMessageAdapterItem,
            messageReactionItem: MessageReactionAdapterItem.MessageReactionItem
        )

        fun onTitleClicked(title: DisplayText?)
        fun onArchivedClicked()
        fun onScrolledToTheTop(timestamp: Timestamp?)
    }

    /**
     * Positions already reported to onScrolledToTheTop. The set is kept across replaceItems, so a
     * position already in it stays silent after the list is replaced. Only a different
     * second-to-last index fires again, such as after the list grows.
     */
    private val scrolledToTopPositionsLogged = hashSetOf<Int>()

    /**
     * Clears and refills the list in place, then rebinds every row. newMessageRows must not be
     * messageRows itself, since clear() would empty it before addAll.
     */
    fun replaceItems(newMessageRows: List<BaseConversationMessageAdapterItem>) {
        messageRows.clear()
        messageRows.addAll(newMessageRows)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseConversationMessageViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        // Any code not listed below falls to a message holder marked as not sent by the user.
        return when (viewType) {
            VIEW_TYPE_MESSAGE_SENT_BY_USER,
            VIEW_TYPE_MESSAGE_NOT_SENT_BY_USER -> {
                val sentByUser = viewType == VIEW_TYPE_MESSAGE_SENT_BY_USER
                ConversationMessageViewHolder(inflater.inflate(R.layout.row_message, parent, false), sentByUser, this)
            }
            VIEW_TYPE_TEAM_PLACARD ->
                ConversationTeamPlacardViewHolder(
                    inflater.inflate(
                        R.layout.row_conversation_team_placard,
                        parent,
                        false
                    ),
                    this
                )
            VIEW_TYPE_PLACARD ->
                ConversationPlacardViewHolder(
                    inflater.inflate(R.layout.row_conversation_placard, parent, false),
                    this
                )

            else ->
                ConversationMessageViewHolder(inflater.inflate(R.layout.row_message, parent, false), false, this)
        }
    }

    override fun onBindViewHolder(
        holder: BaseConversationMessageViewHolder<*>,
        position: Int
    ) {
        // Each branch rechecks the row's class. If the row is missing or is of another kind than
        // the holder, nothing is bound and the holder keeps its previous content.
        when (holder) {
            is ConversationMessageViewHolder -> {
                (messageRows.getOrNull(position) as? ConversationMessageAdapterItem)?.let { messageItem ->
                    holder.bind(messageItem)
                    // Only message rows trigger the report, so a placard at lastIndex - 1 reports
                    // nothing. With 10 rows, lastIndex is 9, so binding position 8 reports that
                    // message's timestamp once.
                    checkForScrollToTopEvent(position, messageItem, messageRows.lastIndex)
                }
            }

            is ConversationPlacardViewHolder -> {
                (messageRows.getOrNull(position) as? ConversationPlacardAdapterItem)?.let {
                    holder.bind(it)
                }
            }

            is ConversationTeamPlacardViewHolder -> {
                (messageRows.getOrNull(position) as? ConversationTeamPlacardAdapterItem)?.let {
                    holder.bind(it)
                }
            }
        }
    }

    // Reports the scroll-to-top once per position, when the second-to-last row is bound.
    private fun checkForScrollToTopEvent(
        position: Int,
        messageItem: ConversationMessageAdapterItem,
        lastIndex: Int
    ) {
        if (!scrolledToTopPositionsLogged.contains(position)) {
            if (position == lastIndex - 1) {
                scrolledToTopPositionsLogged.add(position)
                listener.onScrolledToTheTop(messageItem.timestamp)
            }
        }
    }

    /**
     * This and the click callbacks below read the row again at the holder's position. They forward
     * it only if it is still a message row; an out-of-range position or a placard is dropped.
     */
    override fun onMessageImageClicked(adapterPosition: Int) {
        (messageRows.getOrNull(adapterPosition) as? ConversationMessageAdapterItem)?.let {
            listener.onMessageImageClicked(it)
        }
    }

    override fun onMessageImageLongClicked(adapterPosition: Int) {
        (messageRows.getOrNull(adapterPosition) as? ConversationMessageAdapterItem)?.let {
            listener.onMessageImageLongClicked(it)
        }
    }

    override fun onMessageTextLongClicked(adapterPosition: Int) {
        (messageRows.getOrNull(adapterPosition) as? ConversationMessageAdapterItem)?.let {
            listener.onTextMessageLongClicked(it)
        }
    }

    override fun onAddMessageReactionClicked(adapterPosition: Int) {
        (messageRows.getOrNull(adapterPosition) as? ConversationMessageAdapterItem)?.let {
            listener.onAddMessageReactionClicked(it)
        }
    }

    override fun onMessageReactionClicked(
        adapterPosition: Int,
        messageReactionItem: MessageReactionAdapterItem.MessageReactionItem
    ) {
        (messageRows.getOrNull(adapterPosition) as? ConversationMessageAdapterItem)?.let {
            listener.onMessageReactionClicked(it, messageReactionItem)
        }
    }

    override fun onMessageReactionLongClicked(
        adapterPosition: Int,
        messageReactionItem: MessageReactionAdapterItem.MessageReactionItem
    ) {
        (messageRows.getOrNull(adapterPosition) as? ConversationMessageAdapterItem)?.let {
            listener.onMessageReactionLongClicked(it, messageReactionItem)
        }
    }

    /**
     * The position is not read; every archived-link click maps to the same listener call.
     */
    override fun onArchivedMessageLinkClicked(adapterPosition: Int) {
        listener.onArchivedClicked()
    }

    /**
     * Passes the title only when the placard has a group title and null otherwise, so the listener
     * can tell the two cases apart.
     */
    override fun onTitleClicked(adapterPosition: Int) {
        (messageRows.getOrNull(adapterPosition) as? ConversationPlacardAdapterItem)?.let {
            listener.onTitleClicked(if (it.hasGroupTitle) it.title else null)
        }
    }

    /**
     * The team placard branch is tested before the plain placard branch, so an item matching both
     * classes gets the team layout. Any other item, or a missing position, falls to the default 0.
     * That creates a sent-by-user message holder, which onBindViewHolder then leaves unbound.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = messageRows.getOrNull(position)) {
            is ConversationMessageAdapterItem -> {
                if (item.sentByUser) {
                    VIEW_TYPE_MESSAGE_SENT_BY_USER
                } else {
                    VIEW_TYPE_MESSAGE_NOT_SENT_BY_USER
                }
            }

            is ConversationTeamPlacardAdapterItem -> {
                VIEW_TYPE_TEAM_PLACARD
            }

            is ConversationPlacardAdapterItem -> {
                VIEW_TYPE_PLACARD
            }

            else -> super.getItemViewType(position)
        }
    }

    override fun getItemCount() = messageRows.size
}
