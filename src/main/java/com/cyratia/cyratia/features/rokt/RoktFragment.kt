/*
 * Shows the Rokt offers screen: a toolbar, a greeting title and one embedded widget that is handed
 * to Rokt.execute. The toolbar is set up as soon as the view exists, but the greeting and the Rokt
 * call wait for the view model's state to reach Success. That state supplies the optional first
 * name for the greeting and the attribute map passed to Rokt. The view binding exists only between
 * onCreateView and onDestroyView.
 */
package com.cyratia.cyratia.features.rokt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.raltetia.roktsdk.Rokt
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.extensions.observe
import com.cyratia.cyratia.databinding.FragmentRoktBinding
import com.cyratia.cyratia.navigation.Router
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import javax.inject.Inject
import androidx.fragment.app.Fragment

/**
 * A fragment for showing Rokt. This fragment displays a layout
 * which contains Rokt placeholders and initiates offer placement by calling Rokt.execute.
 */
@AndroidEntryPoint(Fragment::class)
class RoktFragment @Inject constructor(
    private val router: Router
) : Hilt_RoktFragment() {

    private var _binding: FragmentRoktBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val binding: FragmentRoktBinding get() = _binding!!
    private val viewModel: RoktViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentRoktBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument or a non-String value gives null, which falls back to the rokt_title
        // string resource.
        val navArgTitle = arguments?.get("rokt_title") as? String
        setupToolBar(navArgTitle)

        // The observer is tied to viewLifecycleOwner, so it is scoped to this view rather than to
        // the whole fragment.
        viewModel.roktState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is RoktState.Success -> setupContentViews(state.firstName, state.attributes)
                // While Loading, the title and widget stay as inflated and only the toolbar has
                // been set.
                RoktState.Loading -> Unit
            }
        }
    }

    override fun onDestroyView() {
        // Cleared so the fragment does not keep the destroyed view hierarchy; binding reads after
        // this throw.
        _binding = null
        super.onDestroyView()
    }

    private fun setupToolBar(title: String?) {
        binding.toolbar.title = title ?: requireContext().getString(R.string.rokt_title)
        binding.toolbar.setNavigationOnClickListener { router.back() }
    }

    private fun setupContentViews(firstName: String?, roktArguments: Map<String, String>) {
        // A non-null name is formatted into the greeting string, while null selects the generic
        // greeting.
        binding.title.text = if (firstName != null) {
            requireContext().getString(R.string.rokt_enjoy_these_offers_name, firstName)
        } else {
            requireContext().getString(R.string.rokt_enjoy_these_offers)
        }

        // Maps the placeholder name to the widget; the WeakReference does not keep the view from
        // being collected.
        val placeholders = hashMapOf(
            "RoktEmbedded1" to WeakReference(binding.roktWidget)
        )

        // This runs on every Success state, passing the view model's attributes each time; the
        // callbacks do nothing.
        Rokt.execute(
            "RoktExperience",
            roktArguments,
            object : Rokt.RoktCallback {
                /**
                 * When the placements data is ready, this callback will be invoked.
                 */
                override fun onLoad() {
                }

                override fun onUnload(reason: Rokt.UnloadReasons) {}
                override fun onShouldShowLoadingIndicator() {}
                override fun onShouldHideLoadingIndicator() {}
            },
            placeholders
        )
    }
}
