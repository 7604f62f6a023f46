/*
 * Shows a recruiting web page under a toolbar title taken from a string resource, and closes
 * itself when the page navigates to one fixed dismiss URL. newDestination builds the navigation
 * target that carries the page URL under the "url" key.
 */
package com.cyratia.cyratia.features.overflow

import android.os.Bundle
import android.webkit.WebView
import com.cyratia.cyratia.core.activities.MVPWebViewActivity
import com.cyratia.cyratia.core.utils.toMap
import com.cyratia.cyratia.navigation.ActivityDestinationBuilder
import com.cyratia.cyratia.navigation.Destination
import com.cyratia.cyratia.R

class RecruitingActivity : MVPWebViewActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mToolbar.title = getString(R.string.overflow_menu_feature_recruiting)
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // Only an exact string match closes the screen and returns true; every other URL returns
        // false.
        return if (url == "https://cyratia//dismissweb") {
            finish()
            true
        } else {
            false
        }
    }

    companion object {
        fun newDestination(
            url: String
        ) : Destination {
            return ActivityDestinationBuilder().apply {
                key = "view_web_view"
                activityClass = RecruitingActivity::class.java
                // The URL is wrapped in a Bundle and turned into a map with toMap, because
                // arguments takes a map.
                arguments(Bundle().apply {
                    putString("url", url)
                }.toMap())
            }.build()
        }
    }
}
