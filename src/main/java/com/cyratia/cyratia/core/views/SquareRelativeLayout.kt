package com.cyratia.cyratia.core.views

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * RelativeLayout that is always as tall as it is wide, for square grid cells.
 */
class SquareRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width spec is used for both dimensions, so the height follows the width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
