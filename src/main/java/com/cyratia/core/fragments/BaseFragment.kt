/*
 * Gives ordinary fragments the same base: renderer setup, state and error observation, and UI
 * events forwarded to the view model. Activity results are handled more closely. A result that
 * arrives while the fragment is resumed goes straight to the renderer. Otherwise it waits for
 * onResume, which posts it on a main-looper handler after 125 ms. Only one such post is kept
 * pending. It is cancelled in onPause and replaced on each resume, so a result is emitted only
 * while the fragment stays resumed.
 */
package com.cyratia.core.fragments

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View

import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment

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

@Deprecated("Use SurfingPandaFragment")
abstract class BaseFragment<StateType : ViewState> : Fragment() {

    protected abstract val viewModel: BaseViewModel<StateType>
    protected abstract val renderer: Renderer<StateType>
    private val compositeDisposable = CompositeDisposable()
    private var screenResult: ScreenResult? = null
    /**
     * Bound to the main looper, so delayed results run on the UI thread no matter which thread
     * created this fragment.
     */
    private val resultHandler = Handler(Looper.getMainLooper())
    /**
     * Tracks the queued delivery so that onPause or a later onResume can cancel it.
     */
    private var pendingResult: Runnable? = null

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
            pendingResult?.let { resultHandler.removeCallbacks(it) }
            val runnable = Runnable {
                pendingResult = null
                Log.d(this::class.java.simpleName, "Emitting screen result")
                renderer.onScreenResult(result)
                screenResult = null
            }
            pendingResult = runnable
            resultHandler.postDelayed(runnable, 125)
        }
    }

    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()
        compositeDisposable.clear()
    }

    @CallSuper
    override fun onPause() {
        super.onPause()
        // Cancels delivery when paused but keeps screenResult, so the next onResume posts it
        // again.
        pendingResult?.let { resultHandler.removeCallbacks(it) }
        pendingResult = null
        renderer.onPauseCalled()
    }

    @CallSuper
    override fun onDestroy() {
        super.onDestroy()
        renderer.destroy()
    }

    @CallSuper
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val screenResult = ScreenResult(requestCode, resultCode, data)
        // Deliver right away when resumed, otherwise hold it until onResume
        if (isResumed) {
            renderer.onScreenResult(screenResult)
        } else {
            this.screenResult = screenResult
        }
    }
}
