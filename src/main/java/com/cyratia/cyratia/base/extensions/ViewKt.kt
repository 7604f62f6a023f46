package com.cyratia.cyratia.base.extensions

import android.text.InputFilter
import android.text.Spanned
import android.view.View
import android.widget.EditText
import android.widget.Toast
import com.cyratia.cyratia.R

/**
 * A null flag counts as false, so the view is removed from layout.
 */
fun View.visibleOrGone(visible: Boolean?) {
    visibility = if (visible == true) View.VISIBLE else View.GONE
}

fun View.visibleOrInvisible(visible: Boolean?) {
    visibility = if (visible == true) View.VISIBLE else View.INVISIBLE
}

fun EditText.excludeEmojisFromInput() {
    // Rejects the whole input when it contains surrogate, non-spacing mark or other-symbol characters
    val emojiExcludeFilter =
            InputFilter { source, start, end, dest, dstart, dend ->
                for (i in start until end) {
                    val type = Character.getType(source[i])
                    if (type == Character.SURROGATE.toInt() || type == Character.NON_SPACING_MARK.toInt() || type == Character.OTHER_SYMBOL.toInt()) {
                        Toast.makeText(context, context.getString(R.string.disable_emoji_warning), Toast.LENGTH_SHORT).show()
                        // Returning an empty string drops the whole inserted chunk, so pasting
                        // text with one emoji inserts nothing.
                        return@InputFilter ""
                    }
                }
                null
            }

    // Replaces any filters already on this field, such as a length limit.
    filters = arrayOf(emojiExcludeFilter)
}

fun View.setDebounceOnClickListener(listenerBlock: (View) -> Unit) {
    this.setOnClickListener(DebounceOnClickListener(listenerBlock))
}
