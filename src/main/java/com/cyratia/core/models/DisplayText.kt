package com.cyratia.core.models

import android.content.Context

/**
 * A container for text that can be displayed in the view.
 */
interface DisplayText {
    /**
     * The Context is taken at read time, so instances can be built without one.
     */
    fun getText(context: Context): String
}
