/*
 * Shows a health-check explainer screen whose one button closes it. A click goes to the view
 * model, which sets its navigation LiveData to GotIt. The fragment observes that value, goes back
 * through the router, and then has the view model reset it to NoNav so the event is handled once.
 */
package com.cyratia.cyratia.features.schedule.healthcheck.healthcheckexplainer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.cyratia.cyratia.core.livedata.NonNullObserver
import com.cyratia.cyratia.core.surfingpandas.autoCleared
import com.cyratia.cyratia.databinding.FragmentHealthCheckExplainerBinding
import com.cyratia.cyratia.navigation.Router
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class HealthCheckExplainerFragment @Inject constructor(
    val router: Router
) : Hilt_HealthCheckExplainerFragment() {

    private val viewModel: HealthCheckExplainerViewModel by viewModels()
    private var binding: FragmentHealthCheckExplainerBinding by autoCleared()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHealthCheckExplainerBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.explainerGotItButton.setOnClickListener {
            viewModel.onGotItClicked()
        }

        // LiveData hands its current value to each new observer, such as after the view is
        // recreated, so GotIt must be reset once it has been handled.
        viewModel.navigation.observe(viewLifecycleOwner, NonNullObserver {
            onNavigation(it)
        })

        // Marks the explainer as shown whenever the view is created, even if the user never taps
        // the button.
        viewModel.onHealthCheckExplainerShown()
    }

    private fun onNavigation(nav: HealthCheckExplainerNavigation) {
        when (nav) {
            HealthCheckExplainerNavigation.NoNav -> {
            }
            HealthCheckExplainerNavigation.GotIt -> {
                router.back()
                viewModel.onNavigated()
            }
        }
    }
}
