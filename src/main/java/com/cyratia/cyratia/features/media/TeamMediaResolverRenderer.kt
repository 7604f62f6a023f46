/*
 * Turns the view state into navigation rather than on-screen content. While loading it shows the
 * container's loading indicator. Once items arrive it builds image data for every media item,
 * opens the image pager at the photo named in the fragment arguments, and pops itself. Any
 * rendered error replaces the back stack with the team destination.
 */
package com.cyratia.cyratia.features.media

import android.view.View
import androidx.fragment.app.Fragment

import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.navigation.team
import com.cyratia.cyratia.core.extensions.width
import com.cyratia.cyratia.core.models.UiEvent
import com.cyratia.cyratia.core.models.snapi.TeamMediaItem
import com.cyratia.cyratia.core.utils.getMediaLinkCroppedSquareThumbnail
import com.cyratia.cyratia.core.views.Renderer
import com.cyratia.cyratia.core.views.ui.BaseContainerView
import com.cyratia.cyratia.features.images.ImageData
import com.cyratia.cyratia.features.images.ImagePagerActivity
import com.cyratia.cyratia.navigation.IntentDestination
import com.cyratia.cyratia.navigation.Router

import io.reactivex.Observable

import javax.inject.Inject

class TeamMediaResolverRenderer @Inject constructor(
    private val router: Router
): Renderer<TeamMediaResolverViewState>() {
    private lateinit var baseContainerView: BaseContainerView

    override fun getEventsObservable(): Observable<UiEvent> {
        // This screen has no user interaction, so it contributes no events.
        return Observable.empty()
    }

    override fun setUpWithRootView(fragment: Fragment, view: View) {
        super.setUpWithRootView(fragment, view)

        // This must run before render, which reads this lateinit view.
        baseContainerView = view.findViewById(R.id.baseContainerView_role_resolver)
    }

    override fun render(state: TeamMediaResolverViewState) {
        if (state.isLoading) { baseContainerView.showLoading() }

        val items = state.media.item

        if (!state.isLoading && items != null) {
            // This is null when the argument is absent, and then no item matches.
            val selectedId = fragment?.arguments?.getString("photo_id")

            val mediaList: List<TeamMediaItem> = items

            // indexOfFirst yields -1 when nothing matches, and that -1 goes to the pager
            // unchanged. Each item's photo link serves as the full URI and, cropped square to the
            // window width, as the thumbnail.
            val selectedIndex = mediaList.indexOfFirst { it.id == selectedId }

            // Open the full screen photo viewer and drop this resolver screen
            fragment?.requireActivity()?.let { activity ->
                val list = mediaList.map { ImageData(
                    uri = it.teamMediumPhotoFileLink,
                    thumbnailUri = getMediaLinkCroppedSquareThumbnail(it.teamMediumPhotoFileLink, activity.window.width),
                    teamMediaId = it.id,
                    ownerMemberId = it.memberId
                ) }

                router.navigateTo(
                    IntentDestination(
                        "image_view",
                        ImagePagerActivity.newIntent(activity, list, selectedIndex)
                    )
                )
                // Both calls run only when the renderer still holds a fragment.
                router.back()
            }
        }
    }

    override fun renderError(message: String?) {
        // The message is ignored, so every error sends the user to a new root at the team
        // destination.
        router.newRoot(team())
    }
}
