package com.cyratia.cyratia.base

import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView

/**
 * Restores a state taken with onSaveInstanceState after [delayMillis], once the adapter has laid out
 * the rows it was just given. A null state restores nothing.
 */
fun RecyclerView.LayoutManager.restoreInstanceStateDelayed(state: Parcelable?, delayMillis: Long) {
    if (state == null) return
    Handler(Looper.getMainLooper()).postDelayed({ onRestoreInstanceState(state) }, delayMillis)
}
