/*
 * Displays a fixed list of partnership offers as checkbox rows and reports checks and unchecks to
 * the caller's listener. Each checkbox change goes first to an internal listener, which updates
 * the adapter's set of selected partner ids and then forwards the event. When a row is bound,
 * onBindViewHolder copies whether the offer's partnerId is in that set into the holder before
 * bind, so recycled rows show the right checkbox state. Selection is keyed by partnerId, so offers
 * sharing an id share one selection.
 */
package com.cyratia.cyratia.features.onboarding.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyratia.cyratia.core.extensions.setResizableText
import com.cyratia.cyratia.core.models.snapi.PartnershipOffer
import com.cyratia.cyratia.databinding.ListRowPartnershipOfferBinding

/**
 * Rows show the list as passed in; selection state is kept here to restore recycled rows,
 * and reported to the listener.
 */
class PartnershipOffersAdapter(private val partnershipOffers: List<PartnershipOffer>, private val listener: PartnershipOfferListener) : RecyclerView.Adapter<PartnershipOffersAdapter.ViewHolder>() {

    /**
     * Changed only through selectionListener; being a set, a repeated select callback for one id
     * still leaves a single entry.
     */
    private val selectedPartnerIds = mutableSetOf<String>()

    /**
     * Wraps the caller's listener so the set is updated before the caller sees the event, keeping
     * later rebinds consistent with what was reported.
     */
    private val selectionListener = object : PartnershipOfferListener {
        override fun onPartnershipOfferSelected(partnerId: String) {
            selectedPartnerIds.add(partnerId)
            listener.onPartnershipOfferSelected(partnerId)
        }

        override fun onPartnershipOfferUnselected(partnerId: String) {
            selectedPartnerIds.remove(partnerId)
            listener.onPartnershipOfferUnselected(partnerId)
        }
    }

    class ViewHolder(private val itemBinding: ListRowPartnershipOfferBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * Written by onBindViewHolder just before bind and read only by bind; defaults to false.
         */
        var selected: Boolean = false

        fun bind(partnershipOffer: PartnershipOffer, listener: PartnershipOfferListener) {
            // Detaching the old listener first matters on recycled rows: setting isChecked would
            // otherwise fire the previous offer's listener and report a select or unselect for the
            // wrong partnerId.
            itemBinding.cbSelectPartnershipOffer.setOnCheckedChangeListener(null)
            itemBinding.cbSelectPartnershipOffer.isChecked = selected
            itemBinding.tvTitle.text = partnershipOffer.title
            itemBinding.tvDescription.setResizableText(partnershipOffer.description, 2, true)
            // The new lambda captures this row's offer, so events carry the id now shown.
            itemBinding.cbSelectPartnershipOffer.setOnCheckedChangeListener { _, checkedStatus ->
                if (checkedStatus) {
                    listener.onPartnershipOfferSelected(partnershipOffer.partnerId)
                } else {
                    listener.onPartnershipOfferUnselected(partnershipOffer.partnerId)
                }
            }
        }
    }

    interface PartnershipOfferListener {
        fun onPartnershipOfferSelected(partnerId: String)
        fun onPartnershipOfferUnselected(partnerId: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListRowPartnershipOfferBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val partnershipOffer = partnershipOffers[position]
        // Must run before bind, which reads selected.
        holder.selected = partnershipOffer.partnerId in selectedPartnerIds
        holder.bind(partnershipOffer, selectionListener)
    }

    override fun getItemCount() = partnershipOffers.size
}
