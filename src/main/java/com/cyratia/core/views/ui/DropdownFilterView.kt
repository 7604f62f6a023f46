/*
 * A clickable text label that opens a popup list of filter strings anchored to itself.
 * setFilterOptions supplies the rows and the starting label, and a click on the view shows the
 * popup. Choosing a row may update the label, then sends a FilterSelectedEvent to the relay
 * exposed by events(), calls the listener and closes the popup. The ignore flag and match text are
 * set through their own methods and are read each time a row is chosen, so they can stop one value
 * from changing the label.
 */
package com.cyratia.core.views.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.ListPopupWindow
import androidx.core.content.ContextCompat

import com.jakewharton.rxrelay2.PublishRelay
import com.cyratia.core.R
import com.cyratia.core.models.FilterSelectedEvent
import com.cyratia.core.models.UiEvent

import io.reactivex.Observable

class DropdownFilterView : FrameLayout, View.OnClickListener {

    private val listPopupWindow: ListPopupWindow = ListPopupWindow(context)
    private val textView: TextView = LayoutInflater.from(context)
            .inflate(R.layout.spinner_list_row, this, false) as TextView
    private val relay: PublishRelay<UiEvent> = PublishRelay.create()

    private var ignoreSetText = false
    private var ignoreSetTextWhenMatchOn = ""
    private var savedFilters = emptyList<String>()
    private var onFilterSelectedListener: (String) -> Unit = {}

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    init {
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.ic_menu_down_grey600_24dp), null)
        listPopupWindow.setAnchorView(this)
        listPopupWindow.setOnItemClickListener(object: AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                val selectedFilter = parent.getItemAtPosition(position) as String
                // The match ignores case. For example, after ignoreSetTextOnSelectionMatch("All"),
                // choosing "all" leaves the label unchanged.
                if (!(ignoreSetText && selectedFilter.equals(ignoreSetTextWhenMatchOn, true))) {
                    setText(selectedFilter)
                }
                // The event and the listener fire even when the label update was skipped, so
                // subscribers always learn of the choice.
                relay.accept(FilterSelectedEvent(selectedFilter))
                onFilterSelectedListener(selectedFilter)
                listPopupWindow.dismiss()
            }
        })
        addView(textView)
        setOnClickListener(this)
    }

    fun setOnFilterSelectedListener(listener: (String) -> Unit) {
        onFilterSelectedListener = listener
    }

    /**
     * initialSelection must be a valid index into filters, so an empty list throws. Because the
     * default comes before filters, callers that omit it must pass filters by name.
     */
    fun setFilterOptions(initialSelection: Int = 0, filters: List<String>) {
        // This is kept only so hasFiltersChanged can compare against it.
        savedFilters = filters

        // in case showing when setting new filters
        if (listPopupWindow.isShowing) listPopupWindow.dismiss()

        val adapter = ArrayAdapter<String>(context, R.layout.spinner_list_row, filters)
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
        // List equality compares the elements in order, so the same strings in a different order
        // count as a change.
        return filters != savedFilters
    }

    fun hasFilterSelectedChanged(newSelectedFilter: String): Boolean {
        // This compares against the shown label, which can differ from the last chosen row while
        // the ignore rule is active.
        return getText() != newSelectedFilter
    }
}
