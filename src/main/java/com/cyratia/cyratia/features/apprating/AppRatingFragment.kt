/*
 * A blank fragment that shows the in-app review flow and then removes itself. Each time its view
 * reaches RESUMED, it posts a launch. When launchInAppReview calls back, the fragment pops the
 * parent back stack if it is still attached.
 */
package com.cyratia.cyratia.features.apprating

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.cyratia.cyratia.base.extensions.launchInAppReview
import kotlinx.coroutines.launch

class AppRatingFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // An empty view is enough because nothing is drawn.
        return View(inflater.context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                view.post {
                    launchInAppReview {
                        // Calling parentFragmentManager after detaching would throw, so the pop is
                        // skipped then.
                        if (isAdded) {
                            parentFragmentManager.popBackStack()
                        }
                    }
                }
            }
        }
    }
}
