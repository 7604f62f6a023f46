/*
 * Backs the mute option list with a mutable list that replaceMuteOptions swaps wholesale,
 * redrawing every row. Row clicks come back from view holders as positions, are resolved to
 * options here and forwarded to the listener.
 */
package com.cyratia.cyratia.features.messaging.ui.conversation.mute

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyratia.cyratia.R

class MuteConversationOptionsAdapter(
    private val listener: Listener,
    private val muteOptions: MutableList<MuteOption> = mutableListOf()
) : RecyclerView.Adapter<MuteConversationViewHolder>(), MuteConversationViewHolder.Listener {

    interface Listener {
        fun onMuteOptionSelected(muteOption: MuteOption)
    }

    fun replaceMuteOptions(newOptions: List<MuteOption>) {
        muteOptions.clear()
        muteOptions.addAll(newOptions)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MuteConversationViewHolder {
        return MuteConversationViewHolder(
            root = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.view_mute_conversation_option, parent, false),
            listener = this
        )
    }

    override fun onBindViewHolder(holder: MuteConversationViewHolder, position: Int) {
        // An out-of-range position leaves the holder unbound instead of throwing.
        muteOptions.getOrNull(position)?.let(holder::bind)
    }

    override fun getItemCount(): Int = muteOptions.size


    override fun onMuteOptionClicked(adapterPosition: Int) {
        // A stale position, such as -1 after a row is removed, matches no option, so the click is
        // ignored.
        muteOptions.getOrNull(adapterPosition)?.also { muteOption ->
            listener.onMuteOptionSelected(muteOption)
        }
    }
}
