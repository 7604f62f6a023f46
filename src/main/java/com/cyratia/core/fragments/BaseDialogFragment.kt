/*
 * Gives plain dialog fragments the same base wiring. The renderer gets the root view first. Then
 * view-model state and errors are observed for the lifetime of the view, and renderer events are
 * piped back to the view model on the main looper. Each state is rendered and then passed to every
 * effect from effects(). An activity result is saved and emitted to the renderer 125 ms after the
 * following resume.
 */
package com.cyratia.core.fragments

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View

import androidx.annotation.CallSuper
import androidx.fragment.app.DialogFragment

import com.cyratia.core.livedata.NonNullObserver
import com.cyratia.core.models.Effect
import com.cyratia.core.models.PushMessage
import com.cyratia.core.models.ScreenResult
import com.cyratia.core.models.ViewState
import com.cyratia.core.utils.addTo
import com.cyratia.core.viewmodels.BaseViewModel
import com.cyratia.core.views.Renderer

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@Deprecated("Use Surfing Pandas")
abstract class BaseDialogFragment<StateType : ViewState> : DialogFragment() {

    protected abstract val viewModel: BaseViewModel<StateType>
    protected abstract val renderer: Renderer<StateType>
    private val compositeDisposable = CompositeDisposable()
    /**
     * Holds at most one result. onActivityResult sets it, and the delayed block in onResume resets
     * it.
     */
    private var screenResult: ScreenResult? = null

    open fun shouldDisplayNotification(pushMessage: PushMessage) = true

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        renderer.setUpWithRootView(this, view)

        viewModel.viewState.observe(viewLifecycleOwner, NonNullObserver { viewState ->
            renderer.render(viewState)
            effects().forEach { it.apply(viewState) }
        })

        viewModel.errorState.observe(viewLifecycleOwner, NonNullObserver { throwable ->
            renderer.renderError(throwable.message)
        })

        viewModel.processInitialEvent(renderer)

        renderer.events()
            .observeOn(AndroidSchedulers.from(Looper.getMainLooper(), true))
            .subscribe { uiEvent -> viewModel.processEvent(uiEvent) }
            .addTo(compositeDisposable)
    }

    open fun effects(): List<Effect<StateType>> {
        return listOf()
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        renderer.onResumeCalled()
        // Deliver a pending result shortly after resuming
        screenResult?.let { result ->
            Handler().postDelayed({
                Log.d(this::class.java.simpleName, "Emitting screen result")
                renderer.onScreenResult(result)
                screenResult = null
            }, 125)
        }
    }

    @CallSuper
    override fun onDestroy() {
        super.onDestroy()
        renderer.destroy()
    }

    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()
        compositeDisposable.clear()
    }

    @CallSuper
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Always stored rather than delivered at once. Delivery waits for onResume.
        screenResult = ScreenResult(requestCode, resultCode, data)
    }
}
