/*
 * Walks every view under a root breadth-first and asks each IValidateable view about its state.
 * isValid checks all of them and requests focus on each invalid one, while hasChanged stops at the
 * first changed view. Both gather the whole tree before checking any view. A ClassCastException or
 * NullPointerException is logged and the result reached so far is returned.
 * showDiscardConfirmationDialog asks before discarding edits.
 */
package com.cyratia.cyratia.core.surfingpandas

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog

import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.views.ui.IValidateable

import io.sentry.android.core.SentryLogcatAdapter

open class SurfingPandaValidator : Validateable {
  private var isValidating = false

  @Suppress("ControlFlowWithEmptyBody")
  override fun isValid(rootView: ViewGroup): Boolean  {
    // Guards against re-entrant validation while a validation pass is already running.
    if (isValidating) return false

    isValidating = true

    // Starts true and only ever flips to false, so views after a failure are still checked.
    var isValid = true

    try {
      // removeAt(0) makes the queue FIFO, giving breadth-first order with the root itself included
      // first.
      val allChildren = mutableListOf<View>()
      val queue = mutableListOf<View>()
      queue.add(rootView)
      while (queue.isNotEmpty()) {
        val current = queue.removeAt(0)
        allChildren.add(current)

        if (current is ViewGroup) {
          for (i in 0 until current.childCount) {
            queue.add(current.getChildAt(i))
          }
        }
      }

      allChildren.forEach { view ->
        try {
          if (view is IValidateable && !view.isValid()) {
            Log.d("SurfingPandaValidator", "$view is not valid!")
            // Every invalid view gets a focus request, so with two invalid views the one later in
            // breadth-first order asks last.
            view.requestFocus(View.FOCUS_UP)
            isValid = false
          }
        } catch (e: ClassCastException) {
          SentryLogcatAdapter.e("SurfingPandaValidator", "$view is not IValidateable")
        }
      }
    } catch (e: ClassCastException) {
      // An outer catch keeps whatever isValid held when the exception was thrown.
      SentryLogcatAdapter.e("SurfingPandaValidator", "rootView is not ViewGroup")
    } catch (e: NullPointerException) {
      SentryLogcatAdapter.e("SurfingPandaValidator", "rootView is null")
    }

    // Cleared here so the next call is not rejected by the re-entrancy guard.
    isValidating = false
    return isValid
  }

  override fun hasChanged(rootView: ViewGroup): Boolean {
    try {
      val allChildren = mutableListOf<View>()
      val queue = mutableListOf<View>()
      queue.add(rootView)
      while (queue.isNotEmpty()) {
        val current = queue.removeAt(0)
        allChildren.add(current)

        if (current is ViewGroup) {
          for (i in 0 until current.childCount) {
            queue.add(current.getChildAt(i))
          }
        }
      }

      allChildren.forEach { field ->
        try {
          if (field is IValidateable) {
            // Views after the first changed one are not queried.
            if (field.hasChanged()) {
              Log.d("SurfingPandaValidator", "$field has changed")
              return true
            } else {
              Log.d("SurfingPandaValidator", "$field has not changed")
            }
          }
        } catch (e: ClassCastException) {
          SentryLogcatAdapter.e("SurfingPandaValidator", "$field is not IValidateable")
        }
      }
    } catch (e: ClassCastException) {
      SentryLogcatAdapter.e("SurfingPandaValidator", "rootView is not ViewGroup")
    } catch (e: NullPointerException) {
      SentryLogcatAdapter.e("SurfingPandaValidator", "rootView is null")
    }

    // Reached when no view changed or when an exception stopped the walk.
    return false
  }

  override fun showDiscardConfirmationDialog(context: Context, onConfirmation: () -> Unit) {
    val dialog = AlertDialog.Builder(context)
            .setMessage(R.string.global_discard_prompt)
            .setPositiveButton(R.string.global_discard) { dialog, _ ->
              dialog.dismiss()
              // Runs only after the dialog is dismissed; the negative button dismisses without
              // calling it.
              onConfirmation()
            }
            .setNegativeButton(R.string.global_keep_editing) { dialog, _ ->
              dialog.dismiss()
            }
            .create()
    dialog.show()
  }
}
