/*
 * Fills one row of the reaction detail list with the reaction symbol, a pluralised count of people
 * and their names joined by commas, all from one MessageReactionDetailAdapterItem.
 */
package com.cyratia.cyratia.features.messaging.conversationmessages.adapter.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.messaging.model.MessageReactionDetailAdapterItem

class MessageReactionDetailViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun bind(messageReactionDetailAdapterItem: MessageReactionDetailAdapterItem) {

        itemView.findViewById<TextView>(R.id.reaction_detail_reaction_view).text =
                messageReactionDetailAdapterItem.baseReaction.content

        val numberOfPeople = messageReactionDetailAdapterItem.nameList.count()
        // The count both selects the plural form and fills its format argument. Three names give
        // the locale's form for 3 with 3 inserted, and an empty list gives the form for 0.
        val reactionCountText = itemView.context.resources.getQuantityString(
                R.plurals.peopleReactedMessage,
                numberOfPeople,
                numberOfPeople
        )

        itemView.findViewById<TextView>(R.id.reaction_detail_reaction_count).text = reactionCountText
        // For example, names A and B show as "A, B"; an empty list shows empty text.
        itemView.findViewById<TextView>(R.id.reaction_detail_name_list).text =
                messageReactionDetailAdapterItem.nameList.joinToString(", ")
    }
}
