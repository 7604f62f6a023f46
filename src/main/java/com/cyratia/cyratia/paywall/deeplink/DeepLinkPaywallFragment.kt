/*
 * Navigates back through the injected Router whenever the view model emits closeFragment, closing
 * this paywall screen.
 */
package com.cyratia.cyratia.paywall.deeplink

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.cyratia.cyratia.navigation.Router
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class DeepLinkPaywallFragment : Hilt_DeepLinkPaywallFragment() {
    @Inject
    lateinit var router: Router

    private val viewModel: DeepLinkPaywallViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Because the fragment is the lifecycle owner, events arrive only while it is started, and
        // the observer is dropped on destroy.
        viewModel.closeFragment.observe(this) {
            router.back()
        }
    }
}
