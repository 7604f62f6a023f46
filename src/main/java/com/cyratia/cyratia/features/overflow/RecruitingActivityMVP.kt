/*
 * Hosts a web page in a web view screen titled with the recruiting string, and closes itself when
 * the page navigates to one fixed dismiss URL. Callers get a navigation destination from
 * newDestination, which carries the page URL as an argument.
 */
package com.cyratia.cyratia.features.overflow

import android.os.Bundle
import android.webkit.WebView

import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.activities.MVPWebViewActivity
import com.cyratia.cyratia.core.utils.toMap
import com.cyratia.cyratia.navigation.ActivityDestinationBuilder
import com.cyratia.cyratia.navigation.Destination

class RecruitingActivityMVP : MVPWebViewActivity() {

    companion object {
        /**
         * Packs the URL under the "url" key and converts the bundle to a map, since the builder
         * takes map arguments.
         */
        fun newDestination(url: String): Destination {
            val args = android.os.Bundle().apply {
                putString("url", url)
            }
            return ActivityDestinationBuilder().apply {
                key = "view_web_view"
                activityClass = RecruitingActivityMVP::class.java
                arguments(args.toMap())
            }.build()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mToolbar.title = getString(R.string.overflow_menu_feature_recruiting)
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // Only an exact string match closes the screen and reports the load as handled; every
        // other URL returns false.
        return if (url == "https://cyratia//dismissweb") {
            finish()
            true
        } else {
            false
        }
    }
}
