package com.cyratia.cyratia.base.compose.component

import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.children
import com.cyratia.cyratia.core.advertising.context.AdContext
import com.cyratia.cyratia.core.advertising.request.AdRequest
import com.cyratia.cyratia.core.advertising.view.AdView

/**
 * A composable that integrates an advertisement view within a Compose UI. This composable utilizes
 * the [AndroidView] composable to embed an Android view that is responsible for displaying
 * advertisements.
 *
 * The advertisement view itself is injected by an [AdContext] instance based on the provided
 * [AdRequest], and is destroyed when the view is released.
 *
 * @param modifier The [Modifier] to be applied to the layout containing the advertisement view.
 * This allows customization of size, padding, alignment, and other layout properties.
 * @param adContext The [AdContext] instance responsible for managing the advertisement.
 * @param adRequest The [AdRequest] specifying the criteria for the desired advertisement.
 */
@Composable
fun Advertisement(
  modifier: Modifier = Modifier,
  adContext: AdContext,
  adRequest: AdRequest,
) {
  // The factory runs once per view, so the ad is injected once and later adRequest or adContext
  // values are not reinjected. onRelease destroys only the first AdView child of the frame; if
  // none was added, nothing is destroyed.
  AndroidView(
    factory = { context ->
      FrameLayout(context).also { frameLayout -> adContext.injectAdView(frameLayout, adRequest) }
    },
    modifier = modifier,
    onReset = {},
    onRelease = { view ->
      view.children.filterIsInstance<AdView>().firstOrNull()?.destroy()
    },
  )
}
