/*
 * Shows an event's member availability list in a tab, driven by the parent fragment's
 * EventDetailViewModel. Four LiveData streams flow in: loading state, member filter, list items
 * and FAB menu state. Each is written into views or into AvailabilityTabAdapter. User actions flow
 * back out: swipe-refresh, filter picks, availability options and notes go to the view model,
 * while avatar taps and FAB items go to EventDetailNavigation. The binding exists only between
 * onCreateView and onDestroyView, so every view access has to happen inside that span.
 */
package com.cyratia.cyratia.features.schedule.eventdetail.tabs.availabilitytab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.livedata.NonNullObserver
import com.cyratia.cyratia.core.models.DisplayResIdText
import com.cyratia.cyratia.core.models.DisplayStringText
import com.cyratia.cyratia.core.utils.Utils
import com.cyratia.cyratia.databinding.FragmentTabAvailabilityBinding
import com.cyratia.cyratia.features.schedule.eventdetail.EventDetailNavigation
import com.cyratia.cyratia.features.schedule.eventdetail.EventDetailViewModel
import com.cyratia.cyratia.features.schedule.eventdetail.tabs.eventdetailtab.AvailabilityOption
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import androidx.fragment.app.Fragment

/**
 * Hilt generates the Hilt_AvailabilityTabFragment base class, and the adapter reports row events
 * back through the Listener methods implemented here.
 */
@AndroidEntryPoint(Fragment::class)
class AvailabilityTabFragment @Inject constructor(
    private val navigation: EventDetailNavigation
) : Hilt_AvailabilityTabFragment(), AvailabilityTabAdapter.Listener {

  /**
   * The backing field is set in onCreateView and cleared in onDestroyView, and the non-null getter
   * below throws if it is read outside that span, for example from a late callback.
   */
  private var _binding: FragmentTabAvailabilityBinding? = null
  private val binding get() = _binding!!

  /**
   * The view model is scoped to the parent fragment, so this tab reads the same
   * EventDetailViewModel instance, and the same loaded data, as the parent.
   */
  private val viewModel by viewModels<EventDetailViewModel>(ownerProducer = { requireParentFragment() })
  /**
   * The adapter is created once per fragment instance and so outlives a destroyed view, which is
   * why onDestroyView detaches it from the RecyclerView.
   */
  private val adapter = AvailabilityTabAdapter(this)

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    _binding = FragmentTabAvailabilityBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // A refresh only fires after a pull of 250 pixels.
    binding.availTabContentRvSwipeRefresh.setDistanceToTriggerSync(250)
    binding.availTabContentRvSwipeRefresh.setOnRefreshListener { viewModel.loadData(true) }

    binding.eventAvailTabFabMenu.setOnMenuToggleListener {
      // This will clear any edited item if the user clicks a FAB
      adapter.clearEditingTabItemIfEditing()
      // The dim background is visible only while the menu is open, and tapping it closes the menu.
      binding.eventAvailTabFabMenuBackground.visibility = if (it) View.VISIBLE else View.GONE
    }

    binding.eventAvailTabFabMenuBackground.setOnClickListener { binding.eventAvailTabFabMenu.close(true) }

    binding.availTabContentRv.adapter = adapter
    binding.availTabContentRv.layoutManager = LinearLayoutManager(requireContext())

    // Each FAB item passes its own status code string to onFabClicked, which turns it into the
    // member IDs to email.
    binding.fabMenuItemGoing.setOnClickListener { onFabClicked("1") }
    binding.fabMenuItemMaybe.setOnClickListener { onFabClicked("2") }
    binding.fabMenuItemNotGoing.setOnClickListener { onFabClicked("0") }
    binding.fabMenuItemHaventReplied.setOnClickListener { onFabClicked("3") }

    // Observe
    viewModel.isLoadingLiveData.observe(viewLifecycleOwner, NonNullObserver { onLoadingState(it) })
    // All four observers are bound to viewLifecycleOwner, so updates stop arriving once the view
    // is destroyed and never touch a cleared binding.
    viewModel.availabilityFilterStateLiveData.observe(viewLifecycleOwner, NonNullObserver { onFilterState(it) })
    viewModel.availabilityListItemStatesLiveData.observe(viewLifecycleOwner, NonNullObserver { onAvailabilityItemStates(it) })
    viewModel.availabilityTabFabStateLiveData.observe(viewLifecycleOwner, NonNullObserver { onFabState(it) })
  }

  override fun onDestroyView() {
    // The adapter is detached first so the RecyclerView lets go of it while the binding is still
    // readable, and the binding is nulled before super.
    binding.availTabContentRv.adapter = null
    _binding = null
    super.onDestroyView()
  }

  private fun onLoadingState(isLoading: Boolean) {
    // Only the finished state is handled: true leaves the loading view as it is, while false stops
    // the refresh spinner and swaps the loading view for the content.
    if (!isLoading) {
      binding.availTabContentRvSwipeRefresh.isRefreshing = false
      binding.availTabLoading.visibility = View.GONE
      binding.availTabContent.visibility = View.VISIBLE
    }
  }

  private fun onFilterState(filterState: AvailabilityFilterState) {
    val memberFilter = binding.availTabContentVtil

    when (filterState) {
      is AvailabilityFilterState.ShowMemberFilter -> {
        // The dropdown is rebuilt from filterOptions on every emission, and the selected filter's
        // text is set before the adapter is attached.
        memberFilter.visibility = View.VISIBLE

        // Set filter items
        val filterOptions = filterState.filterOptions
            .map(AvailabilityFilter::displayText)
            .map { it.getText(memberFilter.context) }
        val filterAdapter = ArrayAdapter(memberFilter.context, R.layout.spinner_list_row, filterOptions)

        // Set selected filter
        val filterDisplayText = filterState.selectedFilter.displayText.getText(memberFilter.context)
        memberFilter.setText(filterDisplayText)
        memberFilter.setAdapter(filterAdapter)
        memberFilter.setOnItemClickedListener { _, _, position, _ ->
          filterState.filterOptions.getOrNull(position)?.let {
            viewModel.setSelectedAvailabilityFilter(it)

            // Update the selected filter text
            memberFilter.setText(it.displayText.getText(memberFilter.context))
            memberFilter.spinner.dismiss()
          }
        }
      }
      is AvailabilityFilterState.HideMemberFilter -> {
        memberFilter.visibility = View.GONE

        // The filter view is hidden, but a non-null selectedFilter is still pushed to the view
        // model, and null skips the call.
        filterState.selectedFilter?.let { viewModel.setSelectedAvailabilityFilter(it) }
      }
    }
  }

  private fun onAvailabilityItemStates(newItems: List<AvailabilityListItemState>) {
    adapter.setNewItems(newItems)
  }

  private fun onFabState(fabState: AvailabilityTabFabState) {
    // When the menu is shown, each item's Boolean is mapped through fabVisibility before showMenu
    // is called; otherwise the whole menu is hidden.
    if (fabState.shouldShowFab()) {
      binding.fabMenuItemGoing.visibility = fabState.showGoingFab.fabVisibility
      binding.fabMenuItemMaybe.visibility = fabState.showMaybeFab.fabVisibility
      binding.fabMenuItemNotGoing.visibility = fabState.showNotGoing.fabVisibility
      binding.fabMenuItemHaventReplied.visibility = fabState.showNotSelected.fabVisibility

      binding.eventAvailTabFabMenu.showMenu(true)
    } else {
      binding.eventAvailTabFabMenu.hideMenu(false)
    }
  }

  override fun onUserAvailabilityItemClicked(item: AvailabilityListItemState.Item) {
  }

  override fun onHeaderClicked(item: AvailabilityListItemState.Header) {
  }

  override fun onUserAvailabilityImageClicked(item: AvailabilityListItemState.Item) {
    // Uses the member's own teamId together with the view model's roleId.
    navigation.navigateToMemberDetail(item.member.teamId, viewModel.roleId, item.member.id)
  }

  override fun onAvailabilityOptionSelected(item: AvailabilityListItemState.Item, availabilityOption: AvailabilityOption) {
    // Saves against item.member.id, so the option applies to the row's member, not necessarily the
    // current user.
    viewModel.saveAvailabilityStatus(availabilityOption, item.member.id)
  }

  override fun onNoteClicked(item: AvailabilityListItemState.Item, editable: Boolean) {
    val context = requireContext()
    // The current user gets the fixed "my note" title, while anyone else gets member_note
    // formatted with their name; for example, a member named Sam gets member_note filled with
    // "Sam".
    val title = if (item.isCurrentUser) {
      DisplayResIdText(R.string.event_detail_tab_edit_note_my_title)
    } else {
      DisplayStringText(getString(R.string.member_note, item.memberName))
    }.getText(context)
    val note = item.availNote

    if (editable) {
      showAvailabilityNoteEditDialog(title, note, item)
    } else {
      // In read-only mode a null or blank note opens no dialog at all.
      if (!note.isNullOrBlank()) {
        AlertDialog.Builder(context).setTitle(title).setMessage(note).setNegativeButton(R.string.global_close, null).show()
      }
    }
  }

  // Shown FAB items stay INVISIBLE so the menu can reveal them; hidden ones are GONE
  private val Boolean.fabVisibility get() = if (this) View.INVISIBLE else View.GONE

  /**
   * Looks up member IDs for the status code, opens the email composer for the view model's team
   * and role, then closes the menu.
   */
  private fun onFabClicked(statusCode: String) {
    val emailableMemberIds = viewModel.getEmailableMemberIds(statusCode)
    navigation.navigateToCreateEmail(viewModel.teamId, viewModel.roleId, emailableMemberIds)

    // Close the FAB menu after clicked
    binding.eventAvailTabFabMenu.close(false)
  }

  /**
   * Builds the edit dialog in code. The EditText is wrapped in a FrameLayout so its
   * FrameLayout.LayoutParams margins of 16 dp take effect. An existing non-blank note is prefilled
   * with the cursor at its end. Save sends the raw text, possibly empty, to saveAvailabilityNote
   * for the row's member, and Cancel discards it.
   */
  private fun showAvailabilityNoteEditDialog(title: CharSequence, note: String?, item: AvailabilityListItemState.Item) {
    val context = requireContext()

    // Create the EditText for the dialog
    val editText = EditText(context)
    editText.setTextColor(ContextCompat.getColor(context, R.color.bluegrey_900))

    // Create a FrameLayout to hold the EditText with margins
    val container = FrameLayout(context)
    val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    params.leftMargin = Utils.dpToPx(16)
    params.rightMargin = Utils.dpToPx(16)
    params.topMargin = Utils.dpToPx(16)
    params.bottomMargin = Utils.dpToPx(16)
    editText.layoutParams = params
    editText.hint = getString(R.string.hint_availability_note)

    // If there is any text, set that text in the EditText
    if (!note.isNullOrBlank()) {
      editText.setText(note)
      editText.setSelection(note.length)
    }

    container.addView(editText)

    AlertDialog.Builder(context)
        .setTitle(title)
        .setView(container)
        .setPositiveButton(R.string.global_save) { dialog, _ ->
          val availabilityNote = editText.text.toString()
          // Save the note
          viewModel.saveAvailabilityNote(availabilityNote, item.member.id)

          dialog.dismiss()
        }
        .setNegativeButton(R.string.global_cancel, null)
        .show()

    // Focus is requested after show(), once the EditText belongs to the displayed dialog.
    editText.requestFocus()
  }
}
