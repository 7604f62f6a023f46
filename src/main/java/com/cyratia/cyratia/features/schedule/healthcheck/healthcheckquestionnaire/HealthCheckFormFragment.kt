/*
 * Shows a health check questionnaire as a list and lets the user save it or leave. The fragment
 * inflates its binding, wires the toolbar, the save button and the list adapter, then observes the
 * view model's LiveData. Those updates become list items, a loading overlay, save-button state,
 * dialogs and back navigation. Answer taps reach the fragment through the adapter's Listener and
 * go straight to the view model. Each navigation or dialog event is reported back to the view
 * model as soon as the fragment handles it.
 */
package com.cyratia.cyratia.features.schedule.healthcheck.healthcheckquestionnaire

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.livedata.NonNullObserver
import com.cyratia.cyratia.core.surfingpandas.ScreenLifecycleHandler
import com.cyratia.cyratia.core.surfingpandas.SurfingPandaScreenLifecycleHandler
import com.cyratia.cyratia.core.surfingpandas.autoCleared
import com.cyratia.cyratia.databinding.FragmentHealthCheckFormBinding
import com.cyratia.cyratia.features.schedule.healthcheck.healthcheckquestionnaire.adapter.HealthCheckAnswer
import com.cyratia.cyratia.features.schedule.healthcheck.healthcheckquestionnaire.adapter.HealthCheckQuestionnaireAdapter
import com.cyratia.cyratia.features.schedule.healthcheck.healthcheckquestionnaire.adapter.HealthCheckQuestionnaireItem
import com.cyratia.cyratia.navigation.NavigationResult
import com.cyratia.cyratia.navigation.Router
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import androidx.fragment.app.Fragment

/**
 * The router is supplied through the constructor and is used only to go back with a result for
 * targetRequestCode.
 */
@AndroidEntryPoint(Fragment::class)
class HealthCheckFormFragment @Inject constructor(
    val router: Router,
) :
    Hilt_HealthCheckFormFragment(),
    ScreenLifecycleHandler by SurfingPandaScreenLifecycleHandler(),
    HealthCheckQuestionnaireAdapter.Listener {

    companion object {
        /**
         * Result sent back by the Exit path when the screen result is StatusUpdated.
         */
        const val STATUS_UPDATED_RESULT = 12
        /**
         * Result sent back by the Exit path when the screen result is Na.
         */
        const val FORM_EXITED = 14
    }

    private val viewModel: HealthCheckFormViewModel by viewModels()
    /**
     * Assigned in onCreateView; every other read happens from onViewCreated onward.
     */
    private var binding: FragmentHealthCheckFormBinding by autoCleared()
    /**
     * Created once per fragment instance with this fragment as its Listener, so it outlives any
     * one view; each new view attaches it and receives its items again from the adapterItems
     * observer.
     */
    private val healthCheckAdapter = HealthCheckQuestionnaireAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerScreenLifecycleOwner(this)
        // Runs in onCreate, so the view model gets the arguments, which may be null, before any
        // observer is attached in onViewCreated.
        viewModel.initWithArgs(arguments)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentHealthCheckFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = binding.healthCheckFormToolbar
        toolbar.setNavigationOnClickListener { viewModel.onXClicked() }

        binding.healthCheckFormSaveButton.setOnClickListener {
            viewModel.onSaveClicked()
        }

        binding.healthCheckFormLoadingView.setMessage(getString(R.string.global_loading))

        val recyclerView = binding.healthCheckFormRv
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = healthCheckAdapter

        // Called after the adapter is attached, so the first emitted items land in a list that is
        // already bound.
        observeViewModel(viewModel)
    }

    private fun observeViewModel(viewModel: HealthCheckFormViewModel) {
        // Every observer uses viewLifecycleOwner, so updates stop when the view is destroyed and
        // resume on a recreated view.
        viewModel.adapterItems.observe(viewLifecycleOwner, NonNullObserver {
            healthCheckAdapter.setItems(it)
        })

        viewModel.isSaveLocked.observe(viewLifecycleOwner, NonNullObserver { onSaveLockedUpdated(it) })

        viewModel.isLoading.observe(viewLifecycleOwner, NonNullObserver { onIsLoadingUpdated(it) })

        viewModel.navigation.observe(viewLifecycleOwner, NonNullObserver { onNavigation(it) })

        viewModel.showNotClearedDialog.observe(viewLifecycleOwner, NonNullObserver { onShowNotClearedDialog(it) })

        viewModel.showGenericErrorDialog.observe(viewLifecycleOwner, NonNullObserver { onShowGenericErrorDialog(it) })
    }

    private fun onNavigation(nav: HealthCheckFormNavigation) {
        when (nav) {
            // NoNav means no pending navigation and triggers nothing.
            HealthCheckFormNavigation.NoNav -> { /* do nothing */ }
            is HealthCheckFormNavigation.Exit -> {
                when (nav.screenResult) {
                    HealthCheckFormScreenResult.Na -> {
                        // Goes back first and then calls onNavigated, telling the view model that
                        // this exit has been handled.
                        router.back(NavigationResult(targetRequestCode, FORM_EXITED))
                        viewModel.onNavigated()
                    }
                    HealthCheckFormScreenResult.StatusUpdated -> {
                        router.back(NavigationResult(targetRequestCode, STATUS_UPDATED_RESULT))
                        viewModel.onNavigated()
                    }
                }
            }
        }
    }

    private fun onIsLoadingUpdated(loading: Boolean) {
        // Hides the overlay with GONE, so it takes up no layout space when not loading.
        binding.healthCheckFormLoadingView.visibility = if (loading == true) View.VISIBLE else View.GONE
    }

    private fun onSaveLockedUpdated(isSaveLocked: Boolean) {
        // A locked button stays visible but ignores taps and is drawn at half opacity; for
        // example, true gives isClickable false and alpha 0.5.
        binding.healthCheckFormSaveButton.isClickable = !isSaveLocked
        binding.healthCheckFormSaveButton.alpha = if (isSaveLocked) 0.5f else 1f
    }

    override fun onMultiAnswerClicked(
        item: HealthCheckQuestionnaireItem.MultiAnswerItem,
        answerClicked: HealthCheckAnswer
    ) {
        viewModel.onMultiAnswerClicked(item, answerClicked)
    }

    override fun onTwoAnswerClicked(
        item: HealthCheckQuestionnaireItem.TwoAnswerItem,
        answerClicked: HealthCheckAnswer
    ) {
        viewModel.onTwoAnswerClicked(item, answerClicked)
    }

    private fun onShowGenericErrorDialog(shouldShow: Boolean) {
        if (shouldShow) {
            // Reports the dialog as shown before building it. The only button just dismisses, so
            // the user stays on the form.
            viewModel.onGenericErrorDialogShown()
            val alertDialog = AlertDialog.Builder(
                context,
                R.style.Theme_AppCompat_Light_Dialog_Alert
            )
                .setMessage(R.string.global_error_severe)
                .setPositiveButton(R.string.global_ok) { di: DialogInterface, _ -> di.dismiss() }
            alertDialog.show()
        }
    }

    private fun onShowNotClearedDialog(shouldShow: Boolean) {
        if (shouldShow) {
            // Reported as shown before display. Continue calls onContinueWithNotClearedConfirmed,
            // and the dialog closes on its own. Back only dismisses, so the form stays open
            // unchanged.
            viewModel.onNotClearedDialogShown()
            val alertDialog = AlertDialog.Builder(
                context,
                R.style.Theme_AppCompat_Light_Dialog_Alert
            )
                .setTitle(R.string.health_check_form_not_cleared_confirm_title)
                .setMessage(R.string.health_check_form_not_cleared_confirm_body)
                .setPositiveButton(R.string.health_check_form_not_cleared_confirm_continue) { _: DialogInterface, _ ->
                    viewModel.onContinueWithNotClearedConfirmed()
                }
                .setNegativeButton(R.string.health_check_form_not_cleared_confirm_back) { di: DialogInterface, _ -> di.dismiss() }
            alertDialog.show()
        }
    }
}
