/*
 * Gives bottom-sheet dialogs a base that connects a view model to a renderer. When the view is
 * created, view-model state and errors go to the renderer, and renderer UI events go back to the
 * view model. Each rendered state is also passed to the effects list that a subclass can supply.
 * Results from started activities are stored and handed to the renderer a short delay after the
 * next resume. The event subscription ends with the view, and the renderer is torn down in
 * onDestroy.
 */
package com.cyratia.core.fragments

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View

import androidx.annotation.CallSuper

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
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
abstract class BaseBottomSheetDialogFragment<StateType : ViewState> : BottomSheetDialogFragment() {
    protected abstract val viewModel: BaseViewModel<StateType>
    protected abstract val renderer: Renderer<StateType>
    /**
     * Holds the renderer event subscription. It is cleared in onDestroyView so events stop with
     * the view, and clearing it lets the next view add to it again.
     */
    private val compositeDisposable = CompositeDisposable()
    private var screenResult: ScreenResult? = null

    open fun shouldDisplayNotification(pushMessage: PushMessage) = true

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the observers are attached, so the renderer has its root view before any
        // state reaches it.
        renderer.setUpWithRootView(this, view)

        viewModel.viewState.observe(viewLifecycleOwner, NonNullObserver { viewState ->
            renderer.render(viewState)
            effects().forEach { it.apply(viewState) }
        })

        viewModel.errorState.observe(viewLifecycleOwner, NonNullObserver { throwable ->
            renderer.renderError(throwable.message)
        })

        viewModel.processInitialEvent(renderer)

        // The true flag makes the main-looper scheduler post asynchronous messages. Each event is
        // then forwarded to the view model on the main thread.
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
        // Overwrites any result not yet delivered, so the next resume emits only the latest one.
        screenResult = ScreenResult(requestCode, resultCode, data)
    }
}
