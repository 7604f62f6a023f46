/*
 * Base for screen renderers that draw a ViewState and send UI events upward. A subclass is bound
 * to its fragment and root view by setUpWithRootView. It supplies its event stream through
 * getEventsObservable and draws states and errors through render and renderError. The shared relay
 * collects events raised in this class, such as screen results and the no-internet dialog's
 * dismissal. Two alert dialogs are built lazily from the fragment's context and shown at most once
 * each. destroy dismisses any that were shown and drops the fragment, view and dialog references.
 */
package com.cyratia.cyratia.core.views

import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.jakewharton.rxrelay2.PublishRelay
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.models.InitializeEvent
import com.cyratia.cyratia.core.models.RefreshBadgesEvent
import com.cyratia.cyratia.core.models.ScreenResult
import com.cyratia.cyratia.core.models.StaleDialogDisplayedEvent
import com.cyratia.cyratia.core.models.UiEvent
import com.cyratia.cyratia.core.models.ViewState
import com.cyratia.cyratia.core.utils.toMap
import io.reactivex.Observable

abstract class Renderer<T: ViewState> {
    /**
     * events() does not read this relay directly, so events accepted here reach callers only if a
     * subclass's getEventsObservable includes it.
     */
    val relay = PublishRelay.create<UiEvent>()
    var rootView: View? = null
    var fragment: Fragment? = null
    /**
     * These flags are set only once a dialog is actually shown and are never cleared, so each
     * dialog appears at most once per renderer; destroy also checks them before dismissing.
     */
    var hasDisplayedStaleDialog: Boolean = false
    var hasDisplayedNoInternetDialog: Boolean = false
    private var hasSentInitializeEvent: Boolean = false

    /**
     * Built on first access and then cached until destroy. While fragment or its context is null,
     * it stays null.
     */
    private var staleDialog: AlertDialog? = null
        get() = field ?: fragment?.context?.let { context ->
            AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.stale_dialog_title))
                .setMessage(context.getString(R.string.stale_dialog_body))
                .setPositiveButton(R.string.global_ok, null)
                .setCancelable(true)
                .create()
        }?.also { field = it }

    /**
     * Built and cached the same way as staleDialog; any dismissal, whether by the OK button, a
     * cancel or destroy, sends StaleDialogDisplayedEvent into relay.
     */
    private var noInternetDialog: AlertDialog? = null
        get() = field ?: fragment?.context?.let { context ->
            AlertDialog.Builder(context)
                .setTitle(R.string.stale_dialog_title)
                .setMessage(R.string.stale_dialog_body)
                .setPositiveButton(R.string.global_ok, null)
                .setCancelable(true)
                .setOnCancelListener {
                    // Cancelling also dismisses, and the dismiss listener sends the event.
                }
                .setOnDismissListener {
                    relay.accept(StaleDialogDisplayedEvent())
                }
                .create()
        }?.also { field = it }

    fun events(): Observable<UiEvent> {
        return getEventsObservable()
    }

    /**
     * The arguments become a map, which is empty when there is no fragment or no arguments, and
     * the request code is null without a fragment; both go to the overridable overload below.
     */
    fun getInitialEvent(): UiEvent {
        val argMap = fragment?.arguments?.toMap() ?: emptyMap()
        return getInitialEvent(argMap, fragment?.targetRequestCode)
    }

    open fun onPauseCalled() {}

    open fun onResumeCalled() {}

    open fun setUpWithRootView(fragment: Fragment, view: View) {
        this.fragment = fragment
        this.rootView = view
    }

    open fun setUpWithRootView(dialogFragment: DialogFragment, view: View) {
        this.fragment = dialogFragment
        this.rootView = view
    }

    /**
     * Drops the fragment and view references, and the dialogs built from the fragment's context,
     * so the renderer does not keep them after teardown.
     */
    open fun destroy() {
        // The flag check matters because reading the property through its getter would build a
        // fresh dialog when none is cached; dialogs never shown are simply dropped.
        if (hasDisplayedStaleDialog) staleDialog?.dismiss()
        if (hasDisplayedNoInternetDialog) noInternetDialog?.dismiss()
        staleDialog = null
        noInternetDialog = null
        rootView = null
        fragment = null
    }

    /**
     * The screen result is pushed straight into the shared relay as a UiEvent.
     */
    open fun onScreenResult(screenResult: ScreenResult) {
        relay.accept(screenResult)
    }

    fun displayStaleDialog() {
        if (!hasDisplayedStaleDialog) {
            // This is null while no fragment or context is attached; then nothing is shown and the
            // flag stays false, so a later call can still show the dialog.
            staleDialog?.takeIf { !it.isShowing }?.apply {
                Log.d(this@Renderer.javaClass.simpleName, "Displaying stale dialog")
                show()
                hasDisplayedStaleDialog = true
            }
        }
    }

    protected fun displayNoInternetDialog() {
        if (!hasDisplayedNoInternetDialog) {
            noInternetDialog?.takeIf { !it.isShowing }?.apply {
                Log.d(this@Renderer.javaClass.simpleName, "Displaying no internet dialog")
                show()
                hasDisplayedNoInternetDialog = true
            }
        }
    }

    abstract fun getEventsObservable(): Observable<UiEvent>
    abstract fun render(state: T)
    abstract fun renderError(message: String? = null)

    private fun getAppBackgroundedEvent(): UiEvent {
        val argMap = fragment?.arguments?.toMap() ?: emptyMap()
        return RefreshBadgesEvent(argMap, true)
    }

    /**
     * The default ignores requestCode; subclasses override it to choose a different first event.
     */
    open fun getInitialEvent(argMap: Map<String, Any?>, requestCode: Int?): UiEvent {
        return InitializeEvent(argMap)
    }
}
