package com.cyratia.cyratia.core.surfingpandas

import android.content.Context
import android.view.ViewGroup

/**
 * Adopted by classes that can validate their state.
 */
interface Validateable {
  /**
   * Each method takes the root of the view tree to inspect.
   */
  fun isValid(rootView: ViewGroup): Boolean

  fun hasChanged(rootView: ViewGroup): Boolean

  fun showDiscardConfirmationDialog(context: Context, onConfirmation: () -> Unit)
}
