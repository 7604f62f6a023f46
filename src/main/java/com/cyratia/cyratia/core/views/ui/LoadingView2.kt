/*
 * Loading indicator that inflates a spinner-and-message layout and, when constructed, shows a
 * message picked at random from the thoughts string array; setMessage can replace that message
 * afterwards.
 */
package com.cyratia.cyratia.core.views.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import android.widget.RelativeLayout
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.views.font.FontTextView
import kotlin.random.Random

open class LoadingView2 : RelativeLayout {
    private lateinit var progressBar: ProgressBar
    private lateinit var messageText: FontTextView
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
        val view = RelativeLayout.inflate(context, R.layout.include_loading_view, this)
        progressBar = view.findViewById(R.id.progressBar_loading_progress)
        messageText = view.findViewById(R.id.fontTextView_loading_message)

        // thoughts must be loaded before randomThought runs, and the lateinit views before
        // setMessage, hence this order.
        thoughts = resources.getStringArray(R.array.thoughts)
        setMessage(randomThought())
    }

    fun setMessage(message: String?) {
        messageText.text = message
    }

    private fun randomThought(): String {
        // nextInt(size) yields 0 to size-1, for example 0..4 for five strings; an empty array
        // makes nextInt throw.
        return thoughts[Random.nextInt(thoughts.size)]
    }
}
