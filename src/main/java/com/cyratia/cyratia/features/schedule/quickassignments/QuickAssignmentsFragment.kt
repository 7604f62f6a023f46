/*
 * Shows a checkable list of assignments and passes every user action to QuickAssignmentsViewModel,
 * which holds the state. The view model reads the arguments built by newBundle in onCreate. Three
 * LiveData streams then drive the list contents, a loading overlay and navigation. Checkbox
 * changes and silent list updates go from the adapter back to the view model. On the
 * suggested-assignments result, items are split into custom and suggested ones and handed to the
 * hosting activity before the back stack is popped.
 */
package com.cyratia.cyratia.features.schedule.quickassignments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.livedata.NonNullObserver
import com.cyratia.cyratia.core.surfingpandas.autoCleared
import com.cyratia.cyratia.databinding.FragmentInlineAssignmentsBinding
import com.cyratia.cyratia.features.schedule.quickassignments.adapter.QuickAssignmentsAdapter
import com.cyratia.cyratia.features.schedule.quickassignments.adapter.QuickAssignmentsAdapterItem
import com.cyratia.cyratia.features.schedule.view.ScheduleCreateEditActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class QuickAssignmentsFragment @Inject constructor() :
    Hilt_QuickAssignmentsFragment(),
    QuickAssignmentsAdapter.Listener {

    companion object {
        const val TAG = "QuickAssignments"

        fun newBundle(initAssignments: List<String>): Bundle {
            return Bundle().apply {
                // joinToString with its default separator stores all names as one string, so ["a",
                // "b"] becomes "a, b".
                putString("arg_assignment_names", initAssignments.joinToString())
            }
        }
    }

    val viewModel: QuickAssignmentsViewModel by viewModels()

    private var binding by autoCleared<FragmentInlineAssignmentsBinding>()

    /**
     * The adapter belongs to the fragment rather than its view, so it outlives view recreation. It
     * is attached in each onViewCreated and detached when the view lifecycle is destroyed.
     */
    val adapter = QuickAssignmentsAdapter(listener = this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are applied here, before any view exists, so the observers registered in
        // onViewCreated see state built from them.
        viewModel.initWithArgs(arguments)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentInlineAssignmentsBinding.inflate(inflater, container, false)
        .also { binding = it }
        .root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.inlineAssignmentsRv.layoutManager = LinearLayoutManager(requireContext())
        binding.inlineAssignmentsRv.adapter = adapter
        // The lifecycle callback holds this local instead of reading binding, which may already be
        // cleared once the view is destroyed.
        val recyclerView = binding.inlineAssignmentsRv
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                recyclerView.adapter = null
            }
        })
        binding.quickAssignmentToolbar.apply {
            setNavigationOnClickListener { viewModel.onXClicked() }
            // Clearing first keeps a recreated view from ending up with duplicate menu items.
            menu?.clear()
            inflateMenu(R.menu.menu_quick_assignments)
            setOnMenuItemClickListener { item ->
                if (item.itemId == R.id.action_save) {
                    viewModel.onSaveClicked()
                }
                // Every menu click is reported as handled, including items other than save.
                true
            }
        }
        observeVm(viewModel)
    }

    private fun observeVm(vm: QuickAssignmentsViewModel) {
        // Observing with viewLifecycleOwner ties each subscription to the current view, so a
        // recreated view does not pile up observers.
        vm.adapterItems.observe(viewLifecycleOwner, NonNullObserver { onAdapterItems(it) })
        vm.navState.observe(viewLifecycleOwner, NonNullObserver { onNavState(it) })
        vm.isLoading.observe(viewLifecycleOwner, NonNullObserver { onLoading(it) })
    }

    private fun onLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.quickAssignLoadingView.visibility = View.VISIBLE
            val thoughtsArray = resources.getStringArray(R.array.thoughts)
            // Math.random is in [0, 1), so the index stays within 0 to size minus 1. For example,
            // with 5 thoughts, 0.99 gives 4.95, which truncates to 4. An empty array would leave
            // no valid index.
            val randomIndex = (Math.random() * thoughtsArray.size).toInt()
            val thought = thoughtsArray[randomIndex]
            binding.quickAssignLoadingView.setMessage(thought)
        } else {
            binding.quickAssignLoadingView.visibility = View.GONE
        }
    }

    private fun onNavState(navState: QuickAssignmentsNavigationState) {
        when (navState) {
            QuickAssignmentsNavigationState.NavBack -> {
                parentFragmentManager.popBackStack()
            }
            is QuickAssignmentsNavigationState.NavBackSuggestedAssignments -> {
                (activity as? ScheduleCreateEditActivity)?.updateAssignments(
                    getCustomAssignments(navState.assignments),
                    getSuggestedAssignments(navState.assignments)
                )
                // The safe cast means that under any other host activity the results are dropped,
                // but the fragment still pops itself.
                parentFragmentManager.popBackStack()
            }
        }
    }

    private fun onAdapterItems(newItems: List<QuickAssignmentsAdapterItem>) {
        adapter.setNewItems(newItems)
    }

    override fun onAssignmentSelected(adapterPosition: Int, isChecked: Boolean) {
        // Only the position is passed, so the view model must map it against the same item list
        // the adapter shows.
        viewModel.onAssignmentSelected(adapterPosition, isChecked)
    }

    override fun onAssignmentsSilentlyUpdated(updatedItems: List<QuickAssignmentsAdapterItem>) {
        viewModel.onAssignmentsSilentlyUpdated(updatedItems)
    }

    private fun getCustomAssignments(adapterItems: List<QuickAssignmentsAdapterItem>): List<String> {
        return adapterItems
            .filterIsInstance<QuickAssignmentsAdapterItem.CustomAssignmentItem>()
            .map { it.assignmentString }
    }

    private fun getSuggestedAssignments(adapterItems: List<QuickAssignmentsAdapterItem>): Map<String, String?> {
        return adapterItems
            .filterIsInstance<QuickAssignmentsAdapterItem.SuggestedAssignmentItem>()
            .associate {
                // associate keeps the last label when names repeat, and the label value may be
                // null.
                it.suggestedAssignment.name to it.suggestedAssignment.analyticLabel
            }
    }
}
