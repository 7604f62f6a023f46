/*
 * Binds a custom assignment row, made of a checkbox and an editable name, and passes user changes
 * to a Listener along with the row's adapter position. The text watcher and check listener are
 * attached once in init. bind and silentCheck then push model values into the views while those
 * listeners are detached, so updates made by code are not reported back to the Listener as if the
 * user had made them.
 */
package com.cyratia.cyratia.features.schedule.quickassignments.adapter.viewholder

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.views.font.FontEditText
import com.cyratia.cyratia.features.schedule.quickassignments.adapter.QuickAssignmentsAdapterItem

class CustomAssignmentViewHolder(
    view: View,
    val listener: Listener
) : QuickAssignmentsViewHolder(view) {

    /**
     * Reads adapterPosition when the event fires, not when the holder is created, so the callback
     * names the row's current position even after the holder is recycled for another item.
     */
    private val checkBoxListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        listener.onCheckBoxChecked(adapterPosition, isChecked)
    }
    private val textChangedListener = object : TextWatcher {
        // Only the after-edit hook reports, sending the whole field text rather than the changed
        // range, so the Listener always gets the complete new string.
        override fun afterTextChanged(editable: Editable?) {
            editable?.toString()?.let {
                listener.onCustomAssignmentUpdated(adapterPosition, it)
            }
        }

        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    /**
     * Listeners are added here, once per holder, and not in bind, so rebinding a recycled holder
     * never stacks a second watcher on the field.
     */
    init {
        itemView.findViewById<FontEditText>(R.id.custom_assign_suggested_name)
            .addTextChangedListener(textChangedListener)
        itemView.findViewById<CheckBox>(R.id.custom_assign_suggested_checkbox)
            .setOnCheckedChangeListener(checkBoxListener)
    }

    fun bind(item: QuickAssignmentsAdapterItem.CustomAssignmentItem) {
        itemView.findViewById<CheckBox>(R.id.custom_assign_suggested_checkbox).setCheckedSilently(item.isChecked)
        itemView.findViewById<EditText>(R.id.custom_assign_suggested_name).setTextSilently(item.assignmentString)
    }

    fun silentCheck(isChecked: Boolean) {
        itemView.findViewById<CheckBox>(R.id.custom_assign_suggested_checkbox).setCheckedSilently(isChecked)
    }

    /**
     * The listener is swapped only when the state actually changes: binding true onto a box that
     * is already checked does nothing.
     */
    private fun CheckBox.setCheckedSilently(newIsChecked: Boolean) {
        if (isChecked != newIsChecked) {
            setOnCheckedChangeListener(null)
            isChecked = newIsChecked
            setOnCheckedChangeListener(checkBoxListener)
        }
    }

    /**
     * The holder qualifier is needed because inside this EditText extension a bare reference would
     * resolve against the EditText. Skipping equal text leaves the field alone while the user is
     * typing the same value that the model echoes back.
     */
    private fun EditText.setTextSilently(text: String) {
        if (text != this.text.toString()) {
            removeTextChangedListener(this@CustomAssignmentViewHolder.textChangedListener)
            setText(text.toCharArray(), 0, text.length)
            addTextChangedListener(this@CustomAssignmentViewHolder.textChangedListener)
        }
    }

    interface Listener {
        fun onCheckBoxChecked(adapterPosition: Int, isChecked: Boolean)
        fun onCustomAssignmentUpdated(adapterPosition: Int, newString: String)
    }
}
