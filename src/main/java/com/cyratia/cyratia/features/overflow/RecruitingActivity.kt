package com.cyratia.cyratia.features.overflow

import android.os.Bundle
import android.webkit.WebView
import com.cyratia.core.activities.WebViewActivity
import com.cyratia.core.utils.toMap
import com.cyratia.navigation.ActivityDestinationBuilder
import com.cyratia.navigation.Destination
import com.cyratia.cyratia.R

class RecruitingActivity : WebViewActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mToolbar.title = getString(R.string.overflow_menu_feature_recruiting)
    }

    /**
     * The dismiss URL closes the screen instead of loading; returning true stops navigation, and
     * every other URL loads normally.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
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
                setKey("view_web_view")
                setActivityClass(RecruitingActivity::class.java)
                arguments(Bundle().apply {
                    putString("url", url)
                }.toMap())
            }.build()
        }
    }
}
