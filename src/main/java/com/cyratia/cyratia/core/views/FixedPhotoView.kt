package com.cyratia.cyratia.core.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import timber.log.Timber
import uk.co.senab.photoview.PhotoView

/**
 * PhotoView that survives the framework's "pointerIndex out of range" IllegalArgumentException,
 * which pinch gestures can raise inside the zoom gesture detector; such a touch event is dropped
 * instead of crashing the app.
 */
class FixedPhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : PhotoView(context, attrs, defStyle) {

    override fun dispatchTouchEvent(event: MotionEvent): Boolean =
        try {
            super.dispatchTouchEvent(event)
        } catch (e: IllegalArgumentException) {
            Timber.w(e, "Dropped touch event")
            false
        }
}
