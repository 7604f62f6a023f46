/*
 * Converts content-library model values and video player events into the enum values the analytics
 * event wrappers expect, and reports which upsell carousel page is being viewed. Each content
 * mapper is a `when` expression with no `else`, so Kotlin requires it to cover every case of its
 * source type; a case added to a model enum must get a branch in each mapper before the code
 * compiles. The carousel listener asks `getUpsellCarouselPageScreenName` for a pair of screen
 * names on each page selection and tracks only the first one.
 */
package com.cyratia.cyratia.analytics.ampli

import androidx.viewpager.widget.ViewPager
import com.cyratia.android.mojito.library.feature.contentlibrary.ContentLibraryModels
import com.cyratia.cyratia.R
import com.cyratia.cyratia.analytics.CyraTiaAnalytics
import com.cyratia.cyratia.analytics.ampli.wrapper.LibraryComponentInteracted
import com.cyratia.cyratia.analytics.ampli.wrapper.LibraryContentConsumed
import com.cyratia.cyratia.analytics.ampli.wrapper.LibraryContentItemClicked
import com.cyratia.cyratia.analytics.ampli.wrapper.LibraryContentLinkClicked
import com.cyratia.cyratia.analytics.ampli.wrapper.LibraryContentVideoInteracted
import com.cyratia.cyratia.analytics.ampli.wrapper.ScreenViewed
import com.cyratia.cyratia.analytics.ampli.wrapper.TeamSubscriptionInformationRequested
import com.cyratia.cyratia.features.upsell.view.UpsellPageViewModel
import com.cyratia.ui.component.VideoPlayer

/**
 * Maps the layout component type for the item-clicked event; the function below does the same
 * mapping for the component-interacted event's own enum.
 */
internal fun ContentLibraryModels.Group.Layout.Component.Type.toAmpliItemClickedComponentType(): LibraryContentItemClicked.ComponentType {
    return when(this) {
        ContentLibraryModels.Group.Layout.Component.Type.Unknown -> LibraryContentItemClicked.ComponentType.UNKNOWN
        ContentLibraryModels.Group.Layout.Component.Type.Carousel -> LibraryContentItemClicked.ComponentType.CAROUSEL
        ContentLibraryModels.Group.Layout.Component.Type.List -> LibraryContentItemClicked.ComponentType.LIST
    }
}
internal fun ContentLibraryModels.Group.Layout.Component.Type.toAmpliComponentInteractedComponentType(): LibraryComponentInteracted.ComponentType {
    return when(this) {
        ContentLibraryModels.Group.Layout.Component.Type.Unknown -> LibraryComponentInteracted.ComponentType.UNKNOWN
        ContentLibraryModels.Group.Layout.Component.Type.Carousel -> LibraryComponentInteracted.ComponentType.CAROUSEL
        ContentLibraryModels.Group.Layout.Component.Type.List -> LibraryComponentInteracted.ComponentType.LIST
    }
}
/**
 * One-to-one mapping: each analytics content type has a matching wrapper value with the same
 * meaning.
 */
internal fun ContentLibraryModels.AnalyticsContentType.toAmpliItemClickedContentType(): LibraryContentItemClicked.ContentType {
    return when(this) {
        ContentLibraryModels.AnalyticsContentType.Unknown -> LibraryContentItemClicked.ContentType.UNKNOWN
        ContentLibraryModels.AnalyticsContentType.VideoPost -> LibraryContentItemClicked.ContentType.VIDEO_POST
        ContentLibraryModels.AnalyticsContentType.TextPost -> LibraryContentItemClicked.ContentType.TEXT_POST
        ContentLibraryModels.AnalyticsContentType.TeamActivity -> LibraryContentItemClicked.ContentType.TEAM_ACTIVITY
        ContentLibraryModels.AnalyticsContentType.PracticePlan -> LibraryContentItemClicked.ContentType.PRACTICE_PLAN
        ContentLibraryModels.AnalyticsContentType.AtHomeActivity -> LibraryContentItemClicked.ContentType.AT_HOME_ACTIVITY
    }
}
/**
 * Derives the content type from the item itself. A Post is split further by media type, so a video
 * post gives VIDEO_POST and a text post gives TEXT_POST.
 */
internal fun ContentLibraryModels.ItemDetails.getAmpliLinkClickedContentType(): LibraryContentLinkClicked.ContentType {
    return when(this.type) {
        ContentLibraryModels.ItemDetails.Type.Unknown -> LibraryContentLinkClicked.ContentType.UNKNOWN
        // Safe calls let a Post with no post or no media reach the null branch instead of
        // throwing.
        ContentLibraryModels.ItemDetails.Type.Post -> when(this.post?.media?.mediaType) {
            ContentLibraryModels.MediaType.Unknown -> LibraryContentLinkClicked.ContentType.UNKNOWN
            ContentLibraryModels.MediaType.Video -> LibraryContentLinkClicked.ContentType.VIDEO_POST
            ContentLibraryModels.MediaType.Text -> LibraryContentLinkClicked.ContentType.TEXT_POST
            null -> LibraryContentLinkClicked.ContentType.UNKNOWN
        }
        ContentLibraryModels.ItemDetails.Type.Drill -> LibraryContentLinkClicked.ContentType.TEAM_ACTIVITY
        ContentLibraryModels.ItemDetails.Type.PracticePlan -> LibraryContentLinkClicked.ContentType.PRACTICE_PLAN
        ContentLibraryModels.ItemDetails.Type.AtHome -> LibraryContentLinkClicked.ContentType.AT_HOME_ACTIVITY
    }
}
/**
 * Same rules as `getAmpliLinkClickedContentType`, but it returns the consumed event's enum, so a
 * missing post or media also yields UNKNOWN here.
 */
internal fun ContentLibraryModels.ItemDetails.getAmpliContentConsumedContentType(): LibraryContentConsumed.ContentType {
    return when(this.type) {
        ContentLibraryModels.ItemDetails.Type.Unknown -> LibraryContentConsumed.ContentType.UNKNOWN
        ContentLibraryModels.ItemDetails.Type.Post -> when(this.post?.media?.mediaType) {
            ContentLibraryModels.MediaType.Unknown -> LibraryContentConsumed.ContentType.UNKNOWN
            ContentLibraryModels.MediaType.Video -> LibraryContentConsumed.ContentType.VIDEO_POST
            ContentLibraryModels.MediaType.Text -> LibraryContentConsumed.ContentType.TEXT_POST
            null -> LibraryContentConsumed.ContentType.UNKNOWN
        }
        ContentLibraryModels.ItemDetails.Type.Drill -> LibraryContentConsumed.ContentType.TEAM_ACTIVITY
        ContentLibraryModels.ItemDetails.Type.PracticePlan -> LibraryContentConsumed.ContentType.PRACTICE_PLAN
        ContentLibraryModels.ItemDetails.Type.AtHome -> LibraryContentConsumed.ContentType.AT_HOME_ACTIVITY
    }
}
/**
 * Only play, pause and unpause have an action. Every other interaction event returns null, so the
 * result is nullable and callers must handle the no-action case.
 */
fun VideoPlayer.InteractionEvent.toAmpliVideoInteractedAction(): LibraryContentVideoInteracted.Action? {
    return when(this) {
        VideoPlayer.InteractionEvent.Play -> LibraryContentVideoInteracted.Action.PLAYED
        VideoPlayer.InteractionEvent.Pause -> LibraryContentVideoInteracted.Action.PAUSED
        VideoPlayer.InteractionEvent.Unpause -> LibraryContentVideoInteracted.Action.UNPAUSED
        else -> null
    }
}
/**
 * Same mapping as the two functions above, except for Post. There, `post` is unwrapped with `!!`
 * and `media` is read directly, so a Post item must carry a post or this throws a
 * NullPointerException.
 */
internal fun ContentLibraryModels.ItemDetails.getAmpliVideoInteractedContentType(): LibraryContentVideoInteracted.ContentType {
    return when(this.type) {
        ContentLibraryModels.ItemDetails.Type.Unknown -> LibraryContentVideoInteracted.ContentType.UNKNOWN
        // No null branch is needed because `mediaType` is read from a non-null chain.
        ContentLibraryModels.ItemDetails.Type.Post -> when(this.post!!.media.mediaType) {
            ContentLibraryModels.MediaType.Unknown -> LibraryContentVideoInteracted.ContentType.UNKNOWN
            ContentLibraryModels.MediaType.Video -> LibraryContentVideoInteracted.ContentType.VIDEO_POST
            ContentLibraryModels.MediaType.Text -> LibraryContentVideoInteracted.ContentType.TEXT_POST
        }
        ContentLibraryModels.ItemDetails.Type.Drill -> LibraryContentVideoInteracted.ContentType.TEAM_ACTIVITY
        ContentLibraryModels.ItemDetails.Type.PracticePlan -> LibraryContentVideoInteracted.ContentType.PRACTICE_PLAN
        ContentLibraryModels.ItemDetails.Type.AtHome -> LibraryContentVideoInteracted.ContentType.AT_HOME_ACTIVITY
    }
}
/**
 * Each call adds a new listener and never removes it, so calling this twice on one pager tracks
 * every page selection twice.
 */
fun ViewPager.observeUpsellCarouselScreenViewedAnalytics(
    viewModels: List<UpsellPageViewModel>,
    cyraTiaAnalytics: CyraTiaAnalytics
) {
    addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        // Reports a screen view only when a page becomes selected; scroll progress and scroll
        // state changes are ignored. For example, if the page at index 1 has the title
        // `upsell_photos_files_title`, this tracks PHOTOS_AND_FILES_UPSELL.
        override fun onPageSelected(position: Int) {
            cyraTiaAnalytics.track(
                ScreenViewed(getUpsellCarouselPageScreenName(position, viewModels).first)
            )
        }
        override fun onPageScrollStateChanged(state: Int) {}
    })
}

/**
 * Chooses the names by comparing the page's title string resource id, not its text. `position`
 * must be a valid index into `viewModels`, otherwise the list lookup throws.
 */
fun getUpsellCarouselPageScreenName(
    position: Int,
    viewModels: List<UpsellPageViewModel>
): Pair<ScreenViewed.ScreenName, TeamSubscriptionInformationRequested.ScreenName> {
    // Returns one name for the screen-viewed event and the matching name for the
    // subscription-information event, so both stay in step for the same page.
    return when(viewModels[position].title) {
        R.string.upsell_availability_title ->
            Pair(
                ScreenViewed.ScreenName.AVAILABILITY_UPSELL,
                TeamSubscriptionInformationRequested.ScreenName.AVAILABILITY_UPSELL
            )
        R.string.upsell_photos_files_title ->
            Pair(
                ScreenViewed.ScreenName.PHOTOS_AND_FILES_UPSELL,
                TeamSubscriptionInformationRequested.ScreenName.PHOTOS_AND_FILES_UPSELL
            )
        R.string.upsell_stats_and_more ->
            Pair(
                ScreenViewed.ScreenName.STATS_AND_MORE_UPSELL,
                TeamSubscriptionInformationRequested.ScreenName.STATS_AND_MORE_UPSELL
            )
        else ->
            Pair(
                ScreenViewed.ScreenName.UNKNOWN,
                TeamSubscriptionInformationRequested.ScreenName.UNKNOWN
            )
    }
}
