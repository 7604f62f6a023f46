/*
 * Extension helpers that set a view's visibility, treating a null flag the same as false: GONE
 * drops the view from layout, while INVISIBLE keeps its space.
 */
package com.cyratia.cyratia.base.extensions

import android.text.InputFilter
import android.text.Spanned
import android.view.View
import android.widget.EditText
import android.widget.Toast
import com.cyratia.cyratia.R

fun View.visibleOrGone(visible: Boolean?) {
    visibility = if (visible == true) View.VISIBLE else View.GONE
}

fun View.visibleOrInvisible(visible: Boolean?) {
    visibility = if (visible == true) View.VISIBLE else View.INVISIBLE
}
