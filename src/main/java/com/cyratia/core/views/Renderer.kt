/*
 * Abstract base that binds a fragment and its root view to a ViewState renderer. Subclasses draw
 * states through render and renderError and expose their UI events through getEventsObservable.
 * The base class supplies the initial event from the fragment's arguments, pushes screen results
 * and dialog dismissals into relay, and builds at most one stale dialog and one no-internet dialog
 * lazily. setUpWithRootView must run before the fragment-dependent calls, and destroy drops the
 * fragment, the root view and both dialogs.
 */
package com.cyratia.core.views

import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.jakewharton.rxrelay2.PublishRelay
import com.cyratia.core.R
import com.cyratia.core.models.InitializeEvent
import com.cyratia.core.models.RefreshBadgesEvent
import com.cyratia.core.models.ScreenResult
import com.cyratia.core.models.StaleDialogDisplayedEvent
import com.cyratia.core.models.UiEvent
import com.cyratia.core.models.ViewState
import com.cyratia.core.utils.toMap
import io.reactivex.Observable

abstract class Renderer<T : ViewState> {
    /**
     * PublishRelay never errors or completes and delivers only to current subscribers, so events
     * accepted before anyone subscribes are lost.
     */
    val relay: PublishRelay<UiEvent> = PublishRelay.create<UiEvent>()

    var fragment: Fragment? = null

    fun events() = getEventsObservable()

    var rootView: View? = null

    abstract fun render(state: T)

    abstract fun getEventsObservable(): Observable<UiEvent>

    abstract fun renderError(message: String? = null)

    /**
     * When the fragment or its arguments are null, the map is empty; when there is no fragment,
     * the request code is null.
     */
    fun getInitialEvent(): UiEvent {
        return getInitialEvent(
            fragment?.arguments?.toMap() ?: emptyMap(),
            fragment?.targetRequestCode
        )
    }

    /**
     * The default ignores requestCode and wraps the argument map unchanged. Subclasses override
     * this to pick a different first event.
     */
    open fun getInitialEvent(
        argMap: Map<String, Any?>,
        requestCode: Int?
    ): UiEvent {
        return InitializeEvent(
            argMap
        )
    }

    /**
     * Sends the same argument map as the initial event and forces a refresh of the badges.
     */
    private fun getAppBackgroundedEvent(): UiEvent {
        return RefreshBadgesEvent(
            fragment?.arguments?.toMap() ?: emptyMap(),
            forceRefresh = true
        )
    }

    /**
     * Both overloads only store references, so either one must run before getInitialEvent or the
     * dialogs can find a context.
     */
    open fun setUpWithRootView(fragment: Fragment, view: View) {
        this.fragment = fragment
        this.rootView = view
    }

    open fun setUpWithRootView(dialogFragment: DialogFragment, view: View) {
        this.fragment = dialogFragment
        this.rootView = view
    }

    /**
     * Clears both references and drops the dialogs built from the fragment's context, so
     * setUpWithRootView must run again before the renderer is reused.
     */
    open fun destroy() {
        // The flags gate access because reading the lazy getters while a fragment is attached
        // would build a new dialog just to dismiss it.
        if (hasDisplayedStaleDialog) staleDialog?.dismiss()
        if (hasDisplayedNoInternetDialog) noInternetDialog?.dismiss()
        staleDialog = null
        noInternetDialog = null
        rootView = null
        fragment = null
    }

    private var hasSentInitializeEvent = false
    /**
     * Neither flag is ever reset, not even by destroy, so each dialog shows at most once per
     * renderer instance.
     */
    public var hasDisplayedStaleDialog = false
    public var hasDisplayedNoInternetDialog = false

    open fun onResumeCalled() {

    }

    open fun onPauseCalled() {

    }

    /**
     * Built on first access from the fragment's context and kept until destroy. While the fragment
     * or its context is null, it stays null.
     */
    private var staleDialog: AlertDialog? = null
        get() = field ?: fragment?.context?.let {
            AlertDialog.Builder(it)
                .setTitle(it.getString(R.string.stale_dialog_title))
                .setMessage(it.getString(R.string.stale_dialog_body))
                .setPositiveButton(R.string.global_ok, null)
                .setCancelable(true)
                .create()
        }?.also { field = it }

    fun displayStaleDialog() {
        // The null check invokes the getter, which builds the dialog. Without a context, nothing
        // shows and the flag stays false.
        if (!hasDisplayedStaleDialog && staleDialog != null && staleDialog?.isShowing == false) {
            Log.d(javaClass.simpleName, "Displaying stale dialog")
            staleDialog?.show()
            hasDisplayedStaleDialog = true
        }
    }

    private var noInternetDialog: AlertDialog? = null
        get() = field ?: fragment?.context?.let {
            AlertDialog.Builder(it)
                .setTitle(R.string.stale_dialog_title)
                .setMessage(R.string.stale_dialog_body)
                .setPositiveButton(R.string.global_ok, null)
                .setCancelable(true)
                .setOnCancelListener {
                    // Cancelling also dismisses, and the dismiss listener sends the event.
                }
                .setOnDismissListener {
                    // Tapping OK, cancelling and destroy's dismiss all end here, so each of them
                    // emits one StaleDialogDisplayedEvent.
                    relay.accept(StaleDialogDisplayedEvent())
                }
                .create()
        }?.also { field = it }

    protected fun displayNoInternetDialog() {
        if (!hasDisplayedNoInternetDialog && noInternetDialog != null && noInternetDialog?.isShowing == false) {
            Log.d(javaClass.simpleName, "Displaying no internet dialog")
            noInternetDialog?.show()
            hasDisplayedNoInternetDialog = true
        }
    }

    open fun onScreenResult(screenResult: ScreenResult) {
        // Screen results go out on the same relay as the dialog events.
        relay.accept(screenResult)
    }
}
