/*
 * Backs an Android list or spinner whose first rows are the hint strings and whose remaining rows
 * are the items' display names. All labels are built once in init. Adapter positions below the
 * hint count are hints, and every later position maps to mItems[position - hint count]; e.g. two
 * hints and three items give a count of 5, and position 3 maps to mItems[1].
 */
package com.cyratia.cyratia.core.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.models.DisplayItem
import com.cyratia.cyratia.lumberjack.Lumberjack

open class DisplayItemAdapter(
    private val mItems: List<DisplayItem>,
    vararg hint: String
) : BaseAdapter() {

    /**
     * Holds the hints first, then one display name per item in list order; nothing outside init
     * adds to it, so it is never rebuilt after construction.
     */
    private val mLabels: MutableList<String> = mutableListOf()
    private val mHintCount: Int = hint.size

    init {

        for (i in 0 until mHintCount) {
            mLabels.add(hint[i])
        }

        for (i in mItems.indices) {
            mLabels.add(getItemLabel(i))
        }
    }

    // Here we need to fetch the label for the member for that position
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        var newConvertView = convertView

        // A row is inflated only when no recycled view is given and a parent exists; with neither,
        // null is returned.
        if (newConvertView == null && parent != null) {
            newConvertView = LayoutInflater.from(parent.context).inflate(
                R.layout.spinner_list_row, parent, false
            )
        }

        newConvertView?.let { view ->
            val text1 = view.findViewById<TextView>(android.R.id.text1)
            text1.text = mLabels[position]
        }

        return newConvertView
    }

    // Here we need to return the item at the selected position, not including the hints
    override fun getItem(position: Int): DisplayItem {
        // Callers must pass a position at or past the hint count; a hint position gives a negative
        // index into mItems.
        return mItems[position - mHintCount]
    }

    override fun getCount(): Int {
        return mLabels.size
    }

    override fun getItemId(position: Int): Long {
        if (position >= mHintCount) {
            // Item ids are expected to be numeric strings; anything else yields -1
            try {
                // A non-numeric id makes toLong throw; the catch logs it and control falls through
                // to return -1.
                return mItems[position - mHintCount].itemId.toLong()
            } catch (e: Exception) {
                Lumberjack().log(
                    "getItemId .getId() does not return a number, but a String. Returning -1",
                    tag = "DisplayItemAdapter",
                    recordException = false,
                    attachToNextException = false
                )
            }

        } else {
            Lumberjack().log(
                "getItemId requested for item at position "
                        + position + " and not an item. Returning -1",
                tag = "DisplayItemAdapter",
                recordException = false,
                attachToNextException = false
            )
        }

        return -1
    }

    fun getItemAt(position: Int): DisplayItem {
        return mItems[position - mHintCount]
    }

    fun getLabelAt(position: Int): String {
        return mLabels[position]
    }

    private fun getItemLabel(position: Int) : String {
        return mItems[position].displayName
    }


}
