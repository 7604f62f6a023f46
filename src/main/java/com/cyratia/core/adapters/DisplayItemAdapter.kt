/*
 * Feeds a spinner-style list from one label list that is built once at construction: the hint
 * strings come first, then each item's displayName. Labels and items share positions through the
 * offset mHintCount, so position p at or above that offset maps to mItems[p - mHintCount]. getView
 * reuses or inflates the row layout and shows the label for its position. getItemId gives -1 for
 * hint positions.
 */
package com.cyratia.core.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cyratia.core.R
import com.cyratia.core.models.DisplayItem
import com.cyratia.lumberjack.Lumberjack

class DisplayItemAdapter(
    private val mItems: List<DisplayItem>,
    vararg hint: String
) : android.widget.BaseAdapter() {

    /**
     * Filled only in init, so the count and labels show mItems as it was at construction.
     */
    private val mLabels = mutableListOf<String>()
    private val mHintCount: Int = hint.size

    init {
        for (i in 0 until mHintCount) {
            mLabels.add(hint[i])
        }

        // With two hints and three items, positions 0–1 are hints and 2–4 are items, so position 3
        // shows mItems[1].displayName.
        for (index in 0 until mItems.size) {
            mLabels.add(getItemLabel(index))
        }
    }


    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        var view: View? = convertView
        // A recycled convertView is reused. With no convertView and no parent, the method returns
        // null.
        if (view == null && parent != null) {
            view = LayoutInflater.from(parent.context).inflate(R.layout.spinner_list_row, parent, false)
        }
        if(view != null) {
            val text1 = view.findViewById<View>(android.R.id.text1) as TextView
            text1.text = mLabels[position]
        }
        return view
    }

    override fun getItem(i: Int): DisplayItem {
        // Callers must pass a position at or above mHintCount, because a hint position gives a
        // negative index.
        return mItems[i - mHintCount]
    }

    override fun getCount(): Int {
        return mLabels.size
    }

    override fun getItemId(i: Int): Long {
        var itemId = -1L
        // Hint positions keep -1. A failed conversion to Long is caught and logged, which also
        // leaves -1.
        if (i >= mHintCount) { //try to get the itemId.
            try {
                itemId = mItems[i - mHintCount].itemId.toLong()
            } catch (e: Exception) {
                Lumberjack().log(
                    "getItemId .getId() does not return a number, but a String. Returning -1",
                    tag = this::class.java.simpleName)
            }
        } else {
            Lumberjack().log(
                "getItemId requested for item at position $i and not an item. Returning -1",
                tag = this::class.java.simpleName)
        }
        return itemId
    }

    /**
     * Uses the same offset mapping as getItem, with the same precondition.
     */
    fun getItemAt(position: Int): DisplayItem {
        return mItems[position - mHintCount]
    }

    fun getLabelAt(position: Int): String {
        return mLabels[position]
    }

    private fun getItemLabel(i: Int): String {
        return mItems[i].displayName
    }
}
