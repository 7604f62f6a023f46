/*
 * Turns the overview's card rows into RecyclerView items in three linked steps. getItemViewType
 * maps each row class to a card layout id, or to one of two negative ids for ads that have no
 * layout. onCreateViewHolder turns that id into either a bare FrameLayout for an ad or an inflated
 * layout wrapped in its holder. onBindViewHolder picks each row's cast from the holder's class.
 * Rows are read from differ.currentList, so every position indexes that list, and the view model
 * and router are handed only to the holders that take them.
 */
package com.cyratia.cyratia.features.team.tabs.views.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.cyratia.core.advertising.request.AdRequest
import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.adapter.holder.BasicCardViewHolder
import com.cyratia.cyratia.base.adapter.holder.FullScheduleViewHolder
import com.cyratia.cyratia.base.adapter.holder.HolidayCardViewHolder
import com.cyratia.cyratia.base.adapter.holder.InvoiceCardViewHolder
import com.cyratia.cyratia.base.adapter.holder.LastGameCardViewHolder
import com.cyratia.cyratia.base.adapter.holder.LiveEventCardViewHolder
import com.cyratia.cyratia.base.adapter.holder.LocationAdViewHolder
import com.cyratia.cyratia.base.adapter.holder.NativeVideoAdCardViewHolder
import com.cyratia.cyratia.base.adapter.holder.RatingsCardViewHolder
import com.cyratia.cyratia.base.adapter.holder.ScheduleCardViewHolder
import com.cyratia.cyratia.base.adapter.holder.TeamCardViewHolder
import com.cyratia.cyratia.base.adapter.holder.TeamStoreCardViewHolder
import com.cyratia.cyratia.base.adapter.holder.TrialCardViewHolder
import com.cyratia.cyratia.base.adapter.holder.WeatherCardViewHolder
import com.cyratia.cyratia.core.adapters.BaseAdapter
import com.cyratia.cyratia.features.team.tabs.TeamTabsViewModel
import com.cyratia.cyratia.features.team.tabs.views.cards.OverviewCardRow
import com.cyratia.cyratia.navigation.Router

/**
 * Lists the overview cards. Each [OverviewCardRow] type gets its card layout and the holder in
 * base/adapter/holder that binds it; other rows fall through to [BaseAdapter].
 */
class OverviewAdapter(
    private val viewModel: TeamTabsViewModel,
    router: Router
) : BaseAdapter(router) {

    /**
     * Each branch tests a concrete row class; for example, a NativeVideoAdCardRow gets
     * R.layout.overview_card_native_video_ad, and a row of any class not listed gets whatever type
     * BaseAdapter assigns.
     */
    override fun getItemViewType(position: Int): Int = when (differ.currentList[position]) {
        is OverviewCardRow.BasicCardRow -> R.layout.card_basic
        is OverviewCardRow.TeamCardRow -> R.layout.card_team
        is OverviewCardRow.ScheduleCardRow -> R.layout.card_schedule
        is OverviewCardRow.LiveEventCardRow -> R.layout.card_live_event_overview
        is OverviewCardRow.LastGameCardRow -> R.layout.card_last_game
        is OverviewCardRow.WeatherCardRow -> R.layout.card_accuweather
        is OverviewCardRow.FullScheduleLinkRow -> R.layout.list_row_full_schedule
        is OverviewCardRow.HolidayCardRow -> R.layout.card_occasion
        is OverviewCardRow.StoreCardRow -> R.layout.card_store
        is OverviewCardRow.TrialCardRow -> R.layout.card_expiring_trial
        is OverviewCardRow.RatingsCardRow -> R.layout.card_ratings
        is OverviewCardRow.InvoicesCardRow -> R.layout.card_invoice_due_minimal
        is OverviewCardRow.NativeAdRow.NativeVideoAdCardRow -> R.layout.overview_card_native_video_ad
        is OverviewCardRow.NativeAdRow.NativeLocationAdCardRow -> VIEW_TYPE_LOCATION_AD
        is OverviewCardRow.NativeAdRow.NativeBasicAdCardRow -> VIEW_TYPE_BASIC_AD
        else -> super.getItemViewType(position)
    }

    /**
     * The view type decides both the view and the holder, so it must be one that getItemViewType
     * above produced.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Ad types return before any inflation, because no layout resource exists for them.
        if (viewType == VIEW_TYPE_LOCATION_AD || viewType == VIEW_TYPE_BASIC_AD) {
            // Ad cards get a bare container that the ad view is added to on bind.
            val root = FrameLayout(parent.context).also {
                // Full width and content height, so the container spans the list and grows to fit
                // the ad view added on bind.
                it.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
            }
            // The location check comes first, so if the two constants were ever equal, every ad
            // container would get a LocationAdViewHolder.
            return if (viewType == VIEW_TYPE_LOCATION_AD) LocationAdViewHolder(root) else BasicAdViewHolder(root)
        }
        // This when both inflates and filters. Any type not listed, including BaseAdapter's own,
        // returns the base holder, so the when below only ever sees these thirteen layouts.
        val view = when (viewType) {
            R.layout.card_basic, R.layout.card_team, R.layout.card_schedule, R.layout.card_live_event_overview,
            R.layout.card_last_game, R.layout.card_accuweather, R.layout.list_row_full_schedule,
            R.layout.card_occasion, R.layout.card_store, R.layout.card_expiring_trial, R.layout.card_ratings,
            R.layout.card_invoice_due_minimal, R.layout.overview_card_native_video_ad ->
                LayoutInflater.from(parent.context).inflate(viewType, parent, false)
            else -> return super.onCreateViewHolder(parent, viewType)
        }
        // The else covers only overview_card_native_video_ad, since the other twelve inflated
        // layouts are named. A layout added to the list above without a branch here would get a
        // NativeVideoAdCardViewHolder.
        return when (viewType) {
            R.layout.card_basic -> BasicCardViewHolder(viewModel, router, view)
            R.layout.card_team -> TeamCardViewHolder(view)
            R.layout.card_schedule -> ScheduleCardViewHolder(viewModel, router, view)
            R.layout.card_live_event_overview -> LiveEventCardViewHolder(view)
            R.layout.card_last_game -> LastGameCardViewHolder(router, view)
            R.layout.card_accuweather -> WeatherCardViewHolder(view)
            R.layout.list_row_full_schedule -> FullScheduleViewHolder(viewModel, view)
            R.layout.card_occasion -> HolidayCardViewHolder(view)
            R.layout.card_store -> TeamStoreCardViewHolder(view)
            R.layout.card_expiring_trial -> TrialCardViewHolder(view)
            R.layout.card_ratings -> RatingsCardViewHolder(viewModel, router, view)
            R.layout.card_invoice_due_minimal -> InvoiceCardViewHolder(router, view)
            else -> NativeVideoAdCardViewHolder(view)
        }
    }

    /**
     * The holder's class stands in for the row's type. Each cast holds because the holder was
     * built for the view type getItemViewType gave this row's class. If two row classes shared a
     * holder, the cast would throw ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = differ.currentList[position]
        // Holders created by BaseAdapter match none of these classes and fall through to the base
        // bind.
        when (holder) {
            is BasicCardViewHolder -> holder.bind(row as OverviewCardRow.BasicCardRow)
            is TeamCardViewHolder -> holder.bind(row as OverviewCardRow.TeamCardRow)
            is ScheduleCardViewHolder -> holder.bind(row as OverviewCardRow.ScheduleCardRow)
            is LiveEventCardViewHolder -> holder.bind(row as OverviewCardRow.LiveEventCardRow)
            is LastGameCardViewHolder -> holder.bind(row as OverviewCardRow.LastGameCardRow)
            is WeatherCardViewHolder -> holder.bind(row as OverviewCardRow.WeatherCardRow)
            is FullScheduleViewHolder -> holder.bind(row as OverviewCardRow.FullScheduleLinkRow)
            is HolidayCardViewHolder -> holder.bind(row as OverviewCardRow.HolidayCardRow)
            is TeamStoreCardViewHolder -> holder.bind(row as OverviewCardRow.StoreCardRow)
            is TrialCardViewHolder -> holder.bind(row as OverviewCardRow.TrialCardRow)
            is RatingsCardViewHolder -> holder.bind(row as OverviewCardRow.RatingsCardRow)
            is InvoiceCardViewHolder -> holder.bind(row as OverviewCardRow.InvoicesCardRow)
            is NativeVideoAdCardViewHolder -> holder.bind(row as OverviewCardRow.NativeAdRow.NativeVideoAdCardRow)
            is LocationAdViewHolder -> holder.bind(row as OverviewCardRow.NativeAdRow.NativeLocationAdCardRow)
            is BasicAdViewHolder -> holder.bind(row as OverviewCardRow.NativeAdRow.NativeBasicAdCardRow)
            else -> super.onBindViewHolder(holder, position)
        }
    }

    /**
     * The basic native ad card: its zone-1 team overview ad view, for the unit the card names,
     * replaces any earlier one on each bind, as the location ad card does.
     */
    private class BasicAdViewHolder(private val root: FrameLayout) : RecyclerView.ViewHolder(root) {
        /**
         * The row supplies both the ad context that builds the view and the ad unit id that goes
         * into the request.
         */
        fun bind(row: OverviewCardRow.NativeAdRow.NativeBasicAdCardRow) {
            root.removeAllViews()
            root.addView(
                row.context.provideAdView(itemView.context, AdRequest.TeamOverviewAdRequest(row.nativeAd.adUnitId))
            )
        }
    }

    /**
     * Private, so these view type ids are known only to this adapter.
     */
    private companion object {
        /**
         * Layout ids are used as view types; the two ad containers have no layout, so they take
         * these, which no layout id equals (resource ids are positive).
         */
        const val VIEW_TYPE_LOCATION_AD = -100
        /**
         * The two ids must differ from each other and from every id BaseAdapter uses; a clash
         * would build the wrong holder and break the cast in onBindViewHolder.
         */
        const val VIEW_TYPE_BASIC_AD = -101
    }
}
