package com.cyratia.core.views.ui

import android.content.Context
import android.util.AttributeSet

/**
 * Loading indicator (progress bar and message) used by layouts; it behaves as LoadingView2.
 */
class LoadingView : LoadingView2 {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
