/*
 * Shows a bottom sheet where a team member's lineup position is picked, a custom position is added
 * or renamed, or the member is removed from the lineup. The sheet is made with newInstance, which
 * stores the team id in its arguments, and prepare must run only after onCreateView has bound the
 * views, because it writes to them directly. The positions list is shared by prepare, the add and
 * edit handlers and SportPositionAdapter, which renders it. Each outcome is reported to the host
 * context when it implements PositionSelectedListener, and custom positions are saved per team
 * through CustomSportPositionProvider before the sheet dismisses itself.
 */
package com.cyratia.cyratia.features.lineups.view

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.squareup.picasso.Picasso
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.utils.Utils
import com.cyratia.cyratia.core.views.font.FontTextView
import com.cyratia.cyratia.core.views.ui.BaseContainerView
import com.cyratia.cyratia.features.lineups.model.CustomSportPositionProvider
import com.cyratia.cyratia.features.lineups.model.SportPositionUiModel

class LineupPositionsBottomSheet : BottomSheetDialogFragment(), LineupPositionsView {

    /**
     * Backing list for SportPositionAdapter; every change here must be followed by a notify call
     * to show up in the list.
     */
    private val positions: MutableList<SportPositionUiModel> = mutableListOf()
    private var teamId: String? = null
    private lateinit var recyclerView: RecyclerView
    private lateinit var memberName: TextView
    private lateinit var memberPhoto: ImageView
    private lateinit var availabilityIcon: ImageView
    /**
     * Per-position counts shown after the name in each row; null means no counts are shown.
     */
    private var positionalCount: Map<String, Int>? = null
    private lateinit var containerView: BaseContainerView
    /**
     * Name of the row drawn as checked; it is compared by exact string equality with each position
     * name.
     */
    private var selectedPositionLabel: String? = null
    private var memberId: String? = null

    /**
     * Appends to the end, so presets come after any defaults that prepare later inserts at the
     * front.
     */
    fun setPresetPositions(sportPositionUiModels: List<SportPositionUiModel>) {
        positions.addAll(sportPositionUiModels);
    }

    companion object {
        fun newInstance(teamId: String): LineupPositionsBottomSheet {

            val fragment = LineupPositionsBottomSheet()
            val args = Bundle()
            args.putString("team_id", teamId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed by the add and edit handlers, which read it with !!, so the sheet must be created
        // through newInstance.
        teamId = arguments?.getString("team_id")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val rootView = inflater.inflate(R.layout.bottom_sheet_lineup_positions, container, false)

        memberName = rootView.findViewById(R.id.textView_lineup_position_member_name)
        memberPhoto = rootView.findViewById(R.id.imageView_lineup_member_photo)
        availabilityIcon = rootView.findViewById(R.id.imageView_lineup_availability)
        containerView = rootView.findViewById(R.id.baseContainerView_lineup_positions)
        val customPositionEditText = rootView.findViewById<EditText>(R.id.editText_new_position)
        val addPositionButton = rootView.findViewById<FontTextView>(R.id.textView_lineup_add_custom_position)

        recyclerView = rootView.findViewById(R.id.recyclerView_lineup_positions)
        recyclerView.layoutManager = LinearLayoutManager(container?.context)
        recyclerView.adapter = SportPositionAdapter()

        // Shows the add button blue while the text field has focus and grey otherwise.
        customPositionEditText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                addPositionButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.blue_500))
            } else {
                addPositionButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.material_grey_300))
            }
        }


        addPositionButton.setOnClickListener { _ ->
            if (positions.any { thisPosition -> thisPosition.name == customPositionEditText.text.toString() }) {
                return@setOnClickListener
            }
            if (customPositionEditText.text.toString().isNotEmpty()) {
                val newPosition = SportPositionUiModel(customPositionEditText.text.toString(), true)

                // The stored custom list gets the new entry at its front and is written back under
                // the same team id.
                var customPositions: MutableList<SportPositionUiModel> = CustomSportPositionProvider.getCustomPositions(teamId!!)
                customPositions.add(0, newPosition)
                CustomSportPositionProvider.setCustomPositions(teamId!!, customPositions)

                positions.add(0, newPosition)

                // Uses the nullable context property, so the callback is skipped when the sheet is
                // detached or the host does not implement the listener.
                if (context is PositionSelectedListener) {
                    (context as PositionSelectedListener).positionSelected(memberId!!,newPosition.name)
                }

                customPositionEditText.setText("")

                Utils.hideKeyboard(requireContext(), recyclerView)

                dismiss()
            }
        }

        val deleteTextView = rootView.findViewById<TextView>(R.id.textView_lineup_delete)

        // Removal goes through a confirmation dialog; only the positive button notifies
        // memberRemoved and closes the sheet, while cancel closes just the dialog.
        deleteTextView.setOnClickListener { _ ->
            val alertDialogBuilder = AlertDialog.Builder(requireContext())
            alertDialogBuilder.setTitle(getString(R.string.lineup_remove_from_lineup))
            alertDialogBuilder.setMessage(getString(R.string.lineup_remove_from_lineup, memberName.text))

            alertDialogBuilder.setPositiveButton(getString(R.string.lineup_remove)) { _, _ ->
                val context = requireContext()
                if (context is PositionSelectedListener) {
                    context.memberRemoved(memberId!!)
                }
                dismiss()
            }

            alertDialogBuilder.setNegativeButton(getString(R.string.global_cancel), null)
            alertDialogBuilder.show()
        }

        return rootView
    }


    fun prepare(
        defaultPositions: List<SportPositionUiModel>,
        selectedPositionLabel: String,
        memberId: String,
        memberName: String,
        memberPhotoLink: String,
        availabilityStatus: String,
        positionalCount: Map<String, Int>,
        showAvailability: Boolean
    ) {
        // Defaults are inserted at indexes 0..n-1, ahead of what is already there, e.g. existing
        // [A, B] plus defaults [X, Y] gives [X, Y, A, B].
        defaultPositions.forEachIndexed { index, sportPosition ->
            positions.add(index, sportPosition)
        }
        // Drops every entry named "+ Position" from the combined list, whether it came from the
        // defaults or the presets.
        positions.removeAll { sportPositionUiModel -> sportPositionUiModel.name == "+ Position" }

        this.positionalCount = positionalCount
        this.memberName.text = memberName
        this.memberId = memberId
        // With an empty link the photo keeps whatever the layout shows.
        if (memberPhotoLink.isNotEmpty()) {
            Picasso.get().load(memberPhotoLink).into(memberPhoto)
        }

        // Status codes map to icons; any other value, such as "3" or "", falls back to the none
        // icon.
        val availabilityResource: Int = when (availabilityStatus) {
            "1" -> R.drawable.icon_availstatus_yes
            "0" -> R.drawable.icon_availstatus_no
            "2" -> R.drawable.icon_availstatus_maybe
            else -> R.drawable.icon_availstatus_none
        }

        if (showAvailability) {
            availabilityIcon.setImageResource(availabilityResource)
            availabilityIcon.visibility = View.VISIBLE
        } else {
            availabilityIcon.visibility = View.GONE
        }

        // The selected label is stored only when there are rows; an empty list shows the empty
        // state instead.
        if (recyclerView.adapter?.itemCount ?: 0 > 0) {
            this.selectedPositionLabel = selectedPositionLabel
            recyclerView.adapter?.notifyDataSetChanged()
            containerView.showContent()
        } else {
            containerView.showEmpty()
        }

    }

    /**
     * Matches on name only, so a position with the same name but other properties still counts as
     * present.
     */
    fun containsPosition(position: SportPositionUiModel): Boolean {
        return positions.any {
            it.name == position.name;
        }
    }

    inner class SportPositionAdapter : RecyclerView.Adapter<SportPositionAdapter.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.list_row_lineup_position, parent, false)
            return ViewHolder(view)
        }

        override fun getItemCount(): Int = positions.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(positions[position], position)
        }

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val textView: TextView = itemView.findViewById(R.id.textView_lineup_position_label)
            private val checkBox: RadioButton = itemView.findViewById(R.id.checkBox_lineup_position)
            private val editImage: TextView = itemView.findViewById(R.id.textView_lineup_custom_position_edit)

            fun bind(sportPositionUiModel: SportPositionUiModel, position: Int) {
                // With a count of 2 for "Goalie" the row reads "Goalie (2)", while a missing entry
                // or 0 shows the plain name.
                val countLabel = positionalCount?.get(sportPositionUiModel.name) ?: 0
                if (countLabel > 0) {
                    textView.text = sportPositionUiModel.name + " ($countLabel)"
                } else {
                    textView.text = sportPositionUiModel.name
                }
                // The old listener is cleared before isChecked is set, so a recycled row does not
                // report a selection and dismiss the sheet while it is being bound.
                checkBox.setOnCheckedChangeListener(null)
                if (selectedPositionLabel == sportPositionUiModel.name) {
                    checkBox.isChecked = true
                    itemView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.md_grey_300))

                } else {
                    checkBox.isChecked = false
                    itemView.setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.transparent))
                }

                // Only editable positions, such as those added through the custom field, show the
                // edit control.
                if (!sportPositionUiModel.isEditable) {
                    editImage.visibility = View.GONE
                } else {
                    editImage.visibility = View.VISIBLE
                }


                // Any check change on this row reports its name as the member's new position and
                // closes the sheet.
                checkBox.setOnCheckedChangeListener { _, _ ->
                    val context = requireContext()
                    if (context is PositionSelectedListener) {
                        context.positionSelected(memberId!!,sportPositionUiModel.name)
                    }
                    dismiss()
                }

                editImage.setOnClickListener {
                    val builder = AlertDialog.Builder(requireContext())

                    // Create a FrameLayout to hold the EditText which will be indented in alert dialog
                    val frameLayout = FrameLayout(requireContext())

                    // create edittext for dialog
                    val editText = EditText(requireContext())
                    // The 16 dp margin is applied to start, top and bottom only, so the field
                    // reaches the dialog's end edge.
                    val padding = Utils.dpToPx(16)
                    val params = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, // Width
                        ViewGroup.LayoutParams.WRAP_CONTENT // Height
                    )
                    params.marginStart = padding
                    params.topMargin = padding
                    params.bottomMargin = padding
                    // Add the EditText to the FrameLayout
                    frameLayout.addView(editText)
                    editText.layoutParams = params
                    editText.setText(sportPositionUiModel.name)

                    editText.setSelection(sportPositionUiModel.name.length)
                    editText.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_primary))
                    editText.hint = "Position"
                    // Input is limited to 50 characters.
                    editText.filters = arrayOf(InputFilter.LengthFilter(50))

                    builder.setTitle(getString(R.string.lineup_edit_position))

                    builder.setView(frameLayout)

                    // Saving notifies the host with the old and new names, then replaces the
                    // stored entries that have the old name with one renamed entry at the front of
                    // the team's list.
                    builder.setPositiveButton(R.string.global_save) { dialog, _ ->
                        var customPositions: MutableList<SportPositionUiModel> = CustomSportPositionProvider.getCustomPositions(teamId!!)
                        val context = requireContext()
                        if (context is PositionSelectedListener) {
                            context.customPositionEdited(sportPositionUiModel.name, editText.text.toString())
                        }

                        // The copy takes the edited text as its first property and keeps the
                        // original's other properties.
                        val updatedPosition = sportPositionUiModel.copy(editText.text.toString())
                        customPositions.removeAll { it.name == sportPositionUiModel.name }
                        customPositions.add(0, updatedPosition)
                        CustomSportPositionProvider.setCustomPositions(teamId!!, customPositions)

                        // Uses the adapter index captured at bind time to replace the row in the
                        // shared list.
                        positions[position] = updatedPosition
                        this@SportPositionAdapter.notifyDataSetChanged()
                        dialog.dismiss()
                        // Closes both the edit dialog and the bottom sheet.
                        dismiss()


                    }
                    builder.show()
                }
            }
        }
    }
}
