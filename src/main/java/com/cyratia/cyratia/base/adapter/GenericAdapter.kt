/*
 * Extends BaseAdapter with five extra row kinds: feature, schedule, message, ad and
 * title-with-content. Each row in the base adapter's differ list is mapped to a local view type,
 * and that view type picks a holder in onCreateViewHolder. Binding then dispatches on the holder's
 * class and casts the row to match. Rows and view types it does not recognise fall through to
 * BaseAdapter at every step, and refreshAds rebinds only the ad positions.
 */
package com.cyratia.cyratia.base.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.adapter.holder.AdViewHolder
import com.cyratia.cyratia.base.adapter.holder.FeatureViewHolder
import com.cyratia.cyratia.base.adapter.holder.MessageRowViewHolder
import com.cyratia.cyratia.base.adapter.holder.ScheduleRowViewHolder
import com.cyratia.cyratia.base.adapter.holder.TitleAndContentViewHolder
import com.cyratia.cyratia.core.adapters.BaseAdapter
import com.cyratia.cyratia.core.models.row.AdRow
import com.cyratia.cyratia.core.models.row.FeatureRow
import com.cyratia.cyratia.core.models.row.MessageRow
import com.cyratia.cyratia.core.models.row.Row
import com.cyratia.cyratia.core.models.row.ScheduleAdRow
import com.cyratia.cyratia.core.models.row.ScheduleRow
import com.cyratia.cyratia.core.models.row.TitleAndContentRow
import com.cyratia.cyratia.core.views.ui.FeatureTextView
import com.cyratia.cyratia.databinding.ListRowTitleDescriptionBinding
import com.cyratia.cyratia.navigation.Router

class GenericAdapter(
    private val lifecycleOwner: LifecycleOwner,
    router: Router,
    listener: BaseAdapter.Listener = BaseAdapter.DefaultListener()
) : BaseAdapter(router, listener){

    /**
     * If super.getItemViewType ever returned one of these codes, onCreateViewHolder would build
     * the wrong holder for that row.
     */
    private val viewTypeAd = 2
    private val viewTypeFeature = 4
    private val viewTypeSchedule = 5
    private val viewTypeMessage = 6
    private val viewTypeTitleDescription = 7

    override fun getItemViewType(position: Int): Int {
        // Every item in the list must be a Row; anything else throws ClassCastException here.
        val row = differ.currentList[position] as Row
        return when (row) {
            is FeatureRow -> {
                viewTypeFeature
            }
            is ScheduleRow -> {
                viewTypeSchedule
            }
            is MessageRow -> {
                viewTypeMessage
            }
            is AdRow,
            is ScheduleAdRow -> {
                // AdRow and ScheduleAdRow share one view type and therefore one holder.
                viewTypeAd
            }
            is TitleAndContentRow -> {
                viewTypeTitleDescription
            }
            else -> {
                super.getItemViewType(position)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        when (viewType) {
            viewTypeFeature -> {
                // Feature rows use a FeatureTextView built in code rather than an inflated layout,
                // and share the adapter's clickRelay, router and listener.
                return FeatureViewHolder(clickRelay, router, listener, FeatureTextView(parent.context))
            }
            viewTypeSchedule -> {
                val view =
                    inflater.inflate(R.layout.schedule_list_item_parent, parent, false)
                return ScheduleRowViewHolder(clickRelay, router, view)
            }

            viewTypeMessage -> {
                val view = inflater.inflate(R.layout.list_row_messages, parent, false)
                return MessageRowViewHolder(router, view)
            }

            viewTypeAd -> {
                // Ad rows get an empty FrameLayout that fills the parent's width and wraps its
                // height; AdViewHolder.bind later receives the row.
                val root = FrameLayout(parent.context).also {
                    it.layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    )
                }
                return AdViewHolder(root)
            }

            viewTypeTitleDescription -> {
                val binding = ListRowTitleDescriptionBinding.inflate(inflater, parent, false)
                return TitleAndContentViewHolder(binding)
            }

            else -> {
                return super.onCreateViewHolder(parent, viewType)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on holder class, not on view type, so each holder must only ever be created
        // for its matching row type, or the cast throws.
        when (holder) {
            is AdViewHolder -> holder.bind(
                differ.currentList[position] as Row
            )
            is FeatureViewHolder -> holder.bind(differ.currentList[position] as FeatureRow)
            is ScheduleRowViewHolder -> holder.bind(differ.currentList[position] as ScheduleRow)
            is MessageRowViewHolder -> holder.bind(differ.currentList[position] as MessageRow)
            is TitleAndContentViewHolder -> holder.bind(differ.currentList[position] as TitleAndContentRow)
            else -> super.onBindViewHolder(holder, position)
        }
    }

    /**
     * Notifies every position whose view type is the ad type so its holder rebinds; for example,
     * rows [Feature, Ad, Schedule, ScheduleAd] notify positions 1 and 3.
     */
    fun refreshAds() {
        differ.currentList.forEachIndexed { index, _ ->
            if (getItemViewType(index) == viewTypeAd) {
                notifyItemChanged(index)
            }
        }
    }
}
