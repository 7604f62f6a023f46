/*
 * FrameLayout that sets its own layout params to full parent width and wrap-content height when it
 * is constructed.
 */
package com.cyratia.cyratia.core.views.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class MatchParentFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                       defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }
}
