package com.cyratia.cyratia.base.extensions

import android.text.InputFilter
import android.text.Spanned
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.cyratia.cyratia.R

/**
 * Sets visibility of a view.
 * @param visible boolean indicating visibility, or null if data is still loading.
 */
fun View.setVisibleOrGone(visible: Boolean?) = if (visible == true) setVisible() else setGone()

/**
 * Sets visibility of a view.
 * @param visible boolean indicating visibility, or null if data is still loading.
 */
fun View.setVisibleOrInvisible(visible: Boolean?) = if (visible == true) setVisible() else setInvisible()

/**
 * Sets view visibility to [View.VISIBLE].
 */
fun View.setVisible() {
    visibility = View.VISIBLE
}

/**
 * Sets view visibility to [View.INVISIBLE].
 */
fun View.setInvisible() {
    visibility = View.INVISIBLE
}

/**
 * Sets view visibility to [View.GONE].
 */
fun View.setGone() {
    visibility = View.GONE
}

/**
 * Prevent entering emojis into the input method editor OR text (EditText or text component)
 */
fun EditText.excludeEmojisFromInput() {
    // Assigning the array replaces any filters already set, such as a length limit.
    filters =
        arrayOf(
            object : InputFilter {
                override fun filter(
                    source: CharSequence,
                    sourceStart: Int,
                    sourceEnd: Int,
                    destination: Spanned,
                    destinationStart: Int,
                    destinationEnd: Int,
                ): CharSequence? {
                    for (i in sourceStart until sourceEnd) {
                        // SURROGATE matches every character outside the Basic Multilingual Plane,
                        // and NON_SPACING_MARK matches combining accents too, so both kinds are
                        // rejected along with emoji.
                        when (Character.getType(source[i])) {
                            Character.NON_SPACING_MARK.toInt(),
                            Character.SURROGATE.toInt(),
                            Character.OTHER_SYMBOL.toInt(),
                            -> {
                                Toast
                                    .makeText(
                                        context,
                                        R.string.disable_emoji_warning,
                                        Toast.LENGTH_SHORT,
                                    ).show()

                                // An empty result discards the whole inserted chunk, not just the
                                // matching character. For example, pasting "hi" followed by an
                                // emoji inserts nothing.
                                return ""
                            }
                        }
                    }
                    // Null keeps the source text unchanged.
                    return null
                }
            },
        )
}

/**
 * Sets the text and applies [emptyVisibility] when the text is empty, otherwise makes the view visible.
 */
fun TextView.setVisibilityText(
    text: CharSequence,
    emptyVisibility: Int = View.GONE,
) {
    this@setVisibilityText.text = text
    this@setVisibilityText.visibility =
        when (text.length) {
            // Only zero length counts as empty, so text that is only whitespace stays visible.
            0 -> emptyVisibility
            else -> View.VISIBLE
        }
}

/**
 * Sets a custom onClick listener to prevent the view from being clicked more than once per second,
 * prevent double navigations.
 */
fun View.setDebounceOnClickListener(listenerBlock: View.() -> Unit) {
    // This replaces any existing click listener. Each call creates a new listener with its own
    // one-second window.
    setOnClickListener(
        DebounceOnClickListener(listenerBlock),
    )
}
