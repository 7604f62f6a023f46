/*
 * Connects a screen's ViewModel and Renderer to the fragment lifecycle. Once the view exists, each
 * non-null view state is rendered and then passed to every effect, errors are rendered, and
 * renderer events flow back to the ViewModel on the main thread. Activity results that arrive
 * while the fragment is not resumed are held and replayed shortly after the next onResume.
 */
package com.cyratia.cyratia.core.fragments

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View

import androidx.annotation.CallSuper

import com.cyratia.cyratia.core.livedata.NonNullObserver
import com.cyratia.cyratia.core.models.Effect
import com.cyratia.cyratia.core.models.PushMessage
import com.cyratia.cyratia.core.models.ScreenResult
import com.cyratia.cyratia.core.models.ViewState
import com.cyratia.cyratia.core.utils.addTo
import com.cyratia.cyratia.core.viewmodels.BaseViewModel
import com.cyratia.cyratia.core.views.Renderer

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Fragment that takes its Renderer and ViewModel as abstract members. The lifecycle callbacks
 * of the Fragment are mapped to the [Renderer].
 */
@Deprecated("Don't use this")
abstract class BaseFragment<StateType : ViewState> : BaseEdgeToEdgeFragment() {

	// screen result state. Will be null if no result pending.
	private var screenResult: ScreenResult? = null
	private val resultHandler = Handler(Looper.getMainLooper())
	/**
	 * This is the posted delivery of screenResult, kept so that onPause or a later onResume can
	 * cancel it.
	 */
	private var pendingResult: Runnable? = null

	/**
	 * Holds the renderer-event subscription, which is cleared with the view and made again on each
	 * onViewCreated.
	 */
	private val compositeDisposable = CompositeDisposable()

	protected abstract val viewModel: BaseViewModel<StateType>
	abstract val renderer: Renderer<StateType>

	@CallSuper
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		renderer.setUpWithRootView(this, view)

		// subscribe to the view state on the viewModel
		viewModel.viewState.observe(viewLifecycleOwner, NonNullObserver { state ->
			renderer.render(state)
			effects().forEach {
				it.apply(state)
			}
		})

		viewModel.errorState.observe(viewLifecycleOwner, NonNullObserver {
			renderer.renderError(it?.message)
		})

		// let the viewModel process its initial event with the renderer
		viewModel.processInitialEvent(renderer)

		// Events are taken only after the initial event has been processed, and are delivered on
		// the main looper as asynchronous messages.
		val disposable = renderer.events()
			.observeOn(AndroidSchedulers.from(Looper.getMainLooper(), true))
			.subscribe {
				viewModel.processEvent(it)
			}
		disposable.addTo(compositeDisposable)
	}

	@CallSuper
	override fun onResume() {
		super.onResume()
		// notify the renderer that onResume was called
		renderer.onResumeCalled()
		// Inside run, this is the held ScreenResult. Any earlier post is cancelled first, so one
		// resume schedules at most one delivery, 125 ms later.
		screenResult?.run {
			pendingResult?.let { resultHandler.removeCallbacks(it) }
			val runnable = Runnable {
				pendingResult = null
				Log.d(this@BaseFragment.javaClass.simpleName, "Emitting screen result")
				renderer.onScreenResult(this)
				// The result is cleared only after delivery. If onPause cancels the post first,
				// the result is kept and tried again on the next resume.
				screenResult = null
			}
			pendingResult = runnable
			resultHandler.postDelayed(runnable, 125L)
		}
	}

	@CallSuper
	override fun onDestroyView() {
		super.onDestroyView()
		// clear() rather than dispose() keeps the container usable, so the subscription added when
		// the view is recreated is not disposed at once.
		compositeDisposable.clear()
	}

	@CallSuper
	override fun onPause() {
		super.onPause()
		pendingResult?.let { resultHandler.removeCallbacks(it) }
		pendingResult = null
		// notify the renderer that onPause was called
		renderer.onPauseCalled()
	}

	@CallSuper
	override fun onDestroy() {
		super.onDestroy()
		renderer.destroy()
	}

	/**
	 * Effects are applied in list order after each rendered state. The default is none.
	 */
	open fun effects(): List<Effect<StateType>> {
		return listOf()
	}

	@CallSuper
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)

		val result = ScreenResult(requestCode, resultCode, data)
		// While resumed, the result goes straight to the renderer. Otherwise it replaces any held
		// result, so only the latest one waiting is delivered.
		if (isResumed) {
			renderer.onScreenResult(result)
		} else {
			screenResult = result
		}
	}

	open fun shouldDisplayNotification(pushMessage: PushMessage): Boolean = true

}
