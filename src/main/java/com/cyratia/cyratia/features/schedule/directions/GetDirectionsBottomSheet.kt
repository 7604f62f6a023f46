/*
 * Shows a bottom sheet that lists the installed apps able to open a geo URI, launches the chosen
 * app and offers to share the address as plain text. The fragment arguments carry the address and
 * entry-point name. onCreate passes them to the view model, and onViewCreated then builds the app
 * list and the click handlers from it. Each app launch also logs a NavigationStarted event in the
 * background. An ad is injected into the sheet once the view model's ad context allows it. The
 * binding exists only between onCreateView and onDestroyView.
 */
package com.cyratia.cyratia.features.schedule.directions

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyratia.cyratia.analytics.CyraTiaAnalytics
import com.cyratia.cyratia.analytics.ampli.NavigationStarted
import com.cyratia.cyratia.core.advertising.context.AdContext
import com.cyratia.cyratia.core.advertising.request.AdRequest
import com.cyratia.cyratia.core.livedata.NonNullObserver
import com.cyratia.cyratia.core.models.toArgs
import com.cyratia.cyratia.databinding.BottomSheetGetDirectionsBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class GetDirectionsBottomSheet : Hilt_GetDirectionsBottomSheet() {

    /**
     * Reads the argument set by newInstance; the !! throws if the sheet was created without it.
     */
    val address: String get() = requireArguments().getString("address")!!
    /**
     * Rebuilt from the enum name stored by newInstance; valueOf throws for a name that matches no
     * constant.
     */
    val entryPoint: NavigationStarted.ScreenName
        get() = NavigationStarted.ScreenName.valueOf(requireArguments().getString("entry_point")!!)

    @Inject
    lateinit var cyraTiaAnalytics: CyraTiaAnalytics

    /**
     * Every use goes through ?. so that code running after onDestroyView does nothing.
     */
    private var binding: BottomSheetGetDirectionsBinding? = null
    val viewModel: GetDirectionsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before onViewCreated, which asks the view model for map apps and the geo
        // URI.
        viewModel.initialize(arguments.toArgs())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = BottomSheetGetDirectionsBinding.inflate(inflater, container, false)
        binding = view
        return view.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.mapAppsList?.layoutManager = LinearLayoutManager(view.context)
        // Each row is one resolved activity; setClassName sends the geo URI to exactly that
        // activity instead of letting the system choose.
        binding?.mapAppsList?.adapter = MapAppAdapter(
            appInfos = viewModel.findMapApps(view.context),
        ) { app ->

            val intent = Intent(Intent.ACTION_VIEW, viewModel.getGeoUri()).apply {
                setClassName(
                    app.activityInfo.applicationInfo.packageName,
                    app.activityInfo.name,
                )
            }

            // The label lookup and tracking run on the IO dispatcher, so the click starts the
            // activity without waiting for them.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                // Falls back to "unknown" when the label can't be resolved
                val appName = runCatching {
                    // A detached fragment has no context, which also yields "unknown".
                    context?.packageManager?.let { app.loadLabel(it).toString() } ?: "unknown"
                }.getOrElse { "unknown" }
                cyraTiaAnalytics.track(
                    event = NavigationStarted(
                        navigationAppLabel = appName,
                        screenName = entryPoint,
                        navigationAppPackage = app.activityInfo.applicationInfo.packageName,
                    ),
                )
            }

            startActivity(intent)
            dismiss()
        }

        // Shares the raw address text through a system chooser that has no title.
        binding?.shareAddressButton?.setOnClickListener {
            val sendIntent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, address)
                type = "text/plain"
            }
            startActivity(Intent.createChooser(sendIntent, null))
            dismiss()
        }

        // Bound to the view lifecycle, so onAdContext is not called after the view is destroyed.
        viewModel.adContextLiveData.observe(viewLifecycleOwner, NonNullObserver(::onAdContext))
        viewModel.findMapApps(view.context)
    }

    override fun onDestroyView() {
        // Cleared before super so the binding does not outlive its views.
        binding = null
        super.onDestroyView()
    }

    fun show(manager: FragmentManager) {
        super.show(manager, TAG)
    }

    private fun onAdContext(adContext: AdContext) {
        // Nothing is shown when canDisplayAds returns false for 16.
        if (!adContext.canDisplayAds(16)) return
        val adImageContainer = binding?.adImageContainer ?: return
        // A later emission finds the ad already in place and returns, so no second ad view is
        // added.
        if (adImageContainer.childCount > 0) return

        adImageContainer.removeAllViews()
        adContext.injectAdView(adImageContainer, AdRequest.MapActionSheetAdRequest) {
            // The ad's headline becomes the tagline; this is skipped if the view is gone by then.
            binding?.adTagline?.text = it.headline
        }
    }

    companion object {
        private const val TAG = "get_directions_bottom_sheet"

        /**
         * The address and entry point go into the fragment arguments, which onCreate builds the
         * view model's args from and which a sheet rebuilt by the framework gets back.
         */
        fun newInstance(address: String, entryPoint: NavigationStarted.ScreenName) =
            GetDirectionsBottomSheet().apply {
                arguments = bundleOf("address" to address, "entry_point" to entryPoint.name)
            }
    }
}
