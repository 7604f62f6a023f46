/*
 * A dropdown made of one text row with a down-arrow icon; tapping the view opens a ListPopupWindow
 * anchored to it. setFilterOptions loads the options into the popup and shows one of them. Picking
 * an entry updates the text, emits a FilterSelectedEvent on the relay returned by events(), calls
 * the registered listener and closes the popup. An ignore rule can keep the text unchanged for one
 * chosen value while the event and listener still fire. The two has-changed methods compare new
 * input with the stored options or the shown text.
 */
package com.cyratia.cyratia.core.views.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.content.ContextCompat
import com.jakewharton.rxrelay2.PublishRelay
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.models.FilterSelectedEvent
import com.cyratia.cyratia.core.models.UiEvent
import io.reactivex.Observable

class DropdownFilterView : FrameLayout, View.OnClickListener {

    private val textView: TextView
    private val listPopupWindow: ListPopupWindow
    private var ignoreSetText: Boolean = false
    /**
     * This is read only while ignoreSetText is true; both are set by ignoreSetTextOnSelectionMatch
     * and cleared by resetSetTextIgnore.
     */
    private var ignoreSetTextWhenMatchOn = ""
    /**
     * Only hasFiltersChanged reads this list; the popup takes its items from the adapter.
     */
    private var savedFilters: List<String> = emptyList()
    private val relay = PublishRelay.create<UiEvent>()
    private var onFilterSelectedListener: ((filter: String) -> Unit) = {}

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    init {
        val inflater = LayoutInflater.from(context)
        // The row is inflated with attachToRoot false and added at the end of init, so it is this
        // layout's only child.
        textView = inflater.inflate(R.layout.spinner_list_row, this, false) as TextView
        textView.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            ContextCompat.getDrawable(context, R.drawable.ic_menu_down_grey600_24dp),
            null
        )

        listPopupWindow = ListPopupWindow(context)
        listPopupWindow.anchorView = this
        listPopupWindow.setOnItemClickListener(android.widget.AdapterView.OnItemClickListener { parent, _, position: Int, id: Long ->
            val value = parent.getItemAtPosition(position) as String
            // With the ignore set to "Any", picking "Any" keeps the current text, but the event is
            // still emitted and the listener still runs.
            if (!(ignoreSetText && value == ignoreSetTextWhenMatchOn)) setText(value)
            relay.accept(FilterSelectedEvent(value))
            onFilterSelectedListener(value)
            listPopupWindow.dismiss()
        })

        this.addView(textView)
        this.setOnClickListener(this)
    }

    fun setOnFilterSelectedListener(listener: (filter: String) -> Unit) {
        onFilterSelectedListener = listener
    }

    /**
     * initialSelection must be a valid index, so an empty list or an out-of-range index throws. An
     * open popup is closed before the adapter is swapped, and the text set here emits no event.
     */
    fun setFilterOptions(initialSelection: Int = 0, filters: List<String>) {
        savedFilters = filters
        if (listPopupWindow.isShowing) listPopupWindow.dismiss()
        val adapter = ArrayAdapter(context, R.layout.spinner_list_row, filters)
        listPopupWindow.setAdapter(adapter)
        setText(filters[initialSelection])
    }

    fun setText(text: String) {
        textView.text = text
    }

    fun ignoreSetTextOnSelectionMatch(matchText: String) {
        ignoreSetText = true
        ignoreSetTextWhenMatchOn = matchText
    }

    fun resetSetTextIgnore() {
        ignoreSetText = false
        ignoreSetTextWhenMatchOn = ""
    }

    fun events(): Observable<UiEvent> {
        return relay
    }

    override fun onClick(v: View?) {
        listPopupWindow.show()
    }

    fun getText(): String {
        return textView.text.toString()
    }

    fun hasFiltersChanged(filters: List<String>): Boolean {
        // List equality compares element by element in order, so the same options in a different
        // order count as changed.
        return filters != savedFilters
    }

    fun hasFilterSelectedChanged(newSelectedFilter: String): Boolean {
        // The comparison uses the text currently shown, which can differ from the last pick while
        // the ignore rule is active.
        return getText() != newSelectedFilter
    }

}
