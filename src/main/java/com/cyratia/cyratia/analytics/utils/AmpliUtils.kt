/*
 * Translates content-library and video-player models into the enums that each analytics event
 * class defines for itself. It also ties upsell carousel page changes to screen-view tracking.
 * Every mapper is a when over a source type that returns the matching event-specific value, and
 * post items are split further by media type. The carousel listener resolves the selected page
 * through getUpsellCarouselPageScreenName and tracks a ScreenViewed with the first element of the
 * returned pair.
 */
package com.cyratia.cyratia.analytics.utils

import androidx.viewpager.widget.ViewPager

import com.cyratia.android.mojito.library.feature.contentlibrary.ContentLibraryModels.AnalyticsContentType
import com.cyratia.android.mojito.library.feature.contentlibrary.ContentLibraryModels.Group.Layout.Component.Type
import com.cyratia.android.mojito.library.feature.contentlibrary.ContentLibraryModels.ItemDetails
import com.cyratia.android.mojito.library.feature.contentlibrary.ContentLibraryModels.MediaType
import com.cyratia.cyratia.R
import com.cyratia.cyratia.analytics.CyraTiaAnalytics
import com.cyratia.cyratia.analytics.ampli.LibraryComponentInteracted
import com.cyratia.cyratia.analytics.ampli.LibraryContentConsumed
import com.cyratia.cyratia.analytics.ampli.LibraryContentItemClicked
import com.cyratia.cyratia.analytics.ampli.LibraryContentLinkClicked
import com.cyratia.cyratia.analytics.ampli.LibraryContentVideoInteracted
import com.cyratia.cyratia.analytics.ampli.ScreenViewed
import com.cyratia.cyratia.analytics.ampli.TeamSubscriptionInformationRequested
import com.cyratia.cyratia.features.upsell.view.UpsellPageViewModel
import com.cyratia.ui.component.VideoPlayer.InteractionEvent

/**
 * The component-interacted event has its own ComponentType enum, so the next mapper repeats these
 * three cases for it.
 */
internal fun Type.toAmpliItemClickedComponentType() = when (this) {
  Type.Carousel -> LibraryContentItemClicked.ComponentType.CAROUSEL
  Type.List -> LibraryContentItemClicked.ComponentType.LIST
  Type.Unknown -> LibraryContentItemClicked.ComponentType.UNKNOWN
}

internal fun Type.toAmpliComponentInteractedComponentType() = when (this) {
  Type.Carousel -> LibraryComponentInteracted.ComponentType.CAROUSEL
  Type.List -> LibraryComponentInteracted.ComponentType.LIST
  Type.Unknown -> LibraryComponentInteracted.ComponentType.UNKNOWN
}

/**
 * The when has no else branch, so a new AnalyticsContentType case stops compilation here until it
 * is mapped.
 */
internal fun AnalyticsContentType.toAmpliItemClickedContentType() = when (this) {
  AnalyticsContentType.VideoPost -> LibraryContentItemClicked.ContentType.VIDEO_POST
  AnalyticsContentType.TextPost -> LibraryContentItemClicked.ContentType.TEXT_POST
  AnalyticsContentType.TeamActivity -> LibraryContentItemClicked.ContentType.TEAM_ACTIVITY
  AnalyticsContentType.PracticePlan -> LibraryContentItemClicked.ContentType.PRACTICE_PLAN
  AnalyticsContentType.AtHomeActivity -> LibraryContentItemClicked.ContentType.AT_HOME_ACTIVITY
  AnalyticsContentType.Unknown -> LibraryContentItemClicked.ContentType.UNKNOWN
}

/**
 * A Post is classified by its media type. A missing post or media falls into the null branch, so a
 * Post item with a null post reports UNKNOWN. Drills are reported as TEAM_ACTIVITY.
 */
internal fun ItemDetails.getAmpliLinkClickedContentType() = when (this.type) {
  ItemDetails.Type.Post -> when (this.post?.media?.mediaType) {
    null -> LibraryContentLinkClicked.ContentType.UNKNOWN
    MediaType.Video -> LibraryContentLinkClicked.ContentType.VIDEO_POST
    MediaType.Text -> LibraryContentLinkClicked.ContentType.TEXT_POST
    MediaType.Unknown -> LibraryContentLinkClicked.ContentType.UNKNOWN
  }
  ItemDetails.Type.Drill -> LibraryContentLinkClicked.ContentType.TEAM_ACTIVITY
  ItemDetails.Type.PracticePlan -> LibraryContentLinkClicked.ContentType.PRACTICE_PLAN
  ItemDetails.Type.AtHome -> LibraryContentLinkClicked.ContentType.AT_HOME_ACTIVITY
  ItemDetails.Type.Unknown -> LibraryContentLinkClicked.ContentType.UNKNOWN
}

/**
 * Follows the same classification as getAmpliLinkClickedContentType, but returns the
 * content-consumed event's enum.
 */
internal fun ItemDetails.getAmpliContentConsumedContentType() = when (this.type) {
  ItemDetails.Type.Post -> when (this.post?.media?.mediaType) {
    null -> LibraryContentConsumed.ContentType.UNKNOWN
    MediaType.Video -> LibraryContentConsumed.ContentType.VIDEO_POST
    MediaType.Text -> LibraryContentConsumed.ContentType.TEXT_POST
    MediaType.Unknown -> LibraryContentConsumed.ContentType.UNKNOWN
  }
  ItemDetails.Type.Drill -> LibraryContentConsumed.ContentType.TEAM_ACTIVITY
  ItemDetails.Type.PracticePlan -> LibraryContentConsumed.ContentType.PRACTICE_PLAN
  ItemDetails.Type.AtHome -> LibraryContentConsumed.ContentType.AT_HOME_ACTIVITY
  ItemDetails.Type.Unknown -> LibraryContentConsumed.ContentType.UNKNOWN
}

/**
 * Only Play, Pause and Unpause have an action. Every other interaction event yields null, so the
 * return type is nullable.
 */
fun InteractionEvent.toAmpliVideoInteractedAction() = when (this) {
  InteractionEvent.Play -> LibraryContentVideoInteracted.Action.PLAYED
  InteractionEvent.Pause -> LibraryContentVideoInteracted.Action.PAUSED
  InteractionEvent.Unpause -> LibraryContentVideoInteracted.Action.UNPAUSED
  else -> null
}

/**
 * Precondition: a Post item must carry a non-null post, because it is dereferenced with !! below.
 * Here a null post throws instead of mapping to UNKNOWN as in the two mappers above.
 */
internal fun ItemDetails.getAmpliVideoInteractedContentType() = when (this.type) {
  ItemDetails.Type.Post -> when (this.post!!.media.mediaType) {
    MediaType.Video -> LibraryContentVideoInteracted.ContentType.VIDEO_POST
    MediaType.Text -> LibraryContentVideoInteracted.ContentType.TEXT_POST
    MediaType.Unknown -> LibraryContentVideoInteracted.ContentType.UNKNOWN
  }
  ItemDetails.Type.Drill -> LibraryContentVideoInteracted.ContentType.TEAM_ACTIVITY
  ItemDetails.Type.PracticePlan -> LibraryContentVideoInteracted.ContentType.PRACTICE_PLAN
  ItemDetails.Type.AtHome -> LibraryContentVideoInteracted.ContentType.AT_HOME_ACTIVITY
  ItemDetails.Type.Unknown -> LibraryContentVideoInteracted.ContentType.UNKNOWN
}

/**
 * Position indexes straight into viewModels, so the list must line up with the pager's pages. The
 * listener is added and never removed here.
 */
fun ViewPager.observeUpsellCarouselScreenViewedAnalytics(
  viewModels: List<UpsellPageViewModel>,
  cyraTiaAnalytics: CyraTiaAnalytics
) {
  this.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {}
    override fun onPageScrolled(
      position: Int,
      positionOffset: Float,
      positionOffsetPixels: Int
    ) {
    }

    // Only page selection is tracked; the scroll callbacks above are intentionally empty.
    override fun onPageSelected(position: Int) {
      val screenName = getUpsellCarouselPageScreenName(position, viewModels)
      cyraTiaAnalytics.track(ScreenViewed(screenName.first))
    }
  })
}

/**
 * Returns one screen in both event vocabularies: first for ScreenViewed, second for
 * TeamSubscriptionInformationRequested. It matches on the page's title string resource id, so a
 * page titled upsell_availability_title gives AVAILABILITY_UPSELL in both. Any other title gives
 * UNKNOWN in both, and a position outside viewModels throws IndexOutOfBoundsException.
 */
fun getUpsellCarouselPageScreenName(
  position: Int,
  viewModels: List<UpsellPageViewModel>
): Pair<ScreenViewed.ScreenName, TeamSubscriptionInformationRequested.ScreenName> {
  return when (viewModels[position].title) {
    R.string.upsell_availability_title -> Pair(
      ScreenViewed.ScreenName.AVAILABILITY_UPSELL,
      TeamSubscriptionInformationRequested.ScreenName.AVAILABILITY_UPSELL
    )
    R.string.upsell_photos_files_title -> Pair(
      ScreenViewed.ScreenName.PHOTOS_AND_FILES_UPSELL,
      TeamSubscriptionInformationRequested.ScreenName.PHOTOS_AND_FILES_UPSELL
    )
    R.string.upsell_stats_and_more -> Pair(
      ScreenViewed.ScreenName.STATS_AND_MORE_UPSELL,
      TeamSubscriptionInformationRequested.ScreenName.STATS_AND_MORE_UPSELL
    )
    else -> Pair(
      ScreenViewed.ScreenName.UNKNOWN,
      TeamSubscriptionInformationRequested.ScreenName.UNKNOWN
    )
  }
}
