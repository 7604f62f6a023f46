/*
 * A loading indicator with a progress bar and message text, inflated from a layout. On
 * construction it shows a randomly chosen string from a string-array resource, and setMessage can
 * replace it at any time.
 */
package com.cyratia.core.views.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import android.widget.RelativeLayout

import com.cyratia.core.R
import com.cyratia.core.views.font.FontTextView

import kotlin.random.Random

open class LoadingView2 : RelativeLayout {
    private lateinit var progressBar: ProgressBar
    private lateinit var messageText: FontTextView

    /**
     * This is assigned in init before any read, so the lateinit access is always initialized.
     */
    private lateinit var thoughts: Array<String>

    constructor(context: Context) : super(context) {
        init(context, null, -1)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs, -1)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs, defStyleAttr)
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val rootView = RelativeLayout.inflate(context, R.layout.include_loading_view, this)
        progressBar = rootView.findViewById(R.id.progressBar_loading_progress)
        messageText = rootView.findViewById(R.id.fontTextView_loading_message)

        thoughts = resources.getStringArray(R.array.thoughts)

        setMessage(randomThought())
    }

    fun setMessage(message: String?) {
        messageText.text = message
    }

    private fun randomThought(): String {
        // nextInt(size) returns 0 to size-1. For example, with 5 strings the index falls between 0
        // and 4. An empty array would make this throw.
        return thoughts[Random.nextInt(thoughts.size)]
    }
}
