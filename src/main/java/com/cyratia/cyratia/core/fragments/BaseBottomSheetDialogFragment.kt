package com.cyratia.cyratia.core.fragments

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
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
 * Base bottom sheet wiring a [BaseViewModel] to a [Renderer].
 *
 * To build a functional screen with MVI base components, setup the following:
 *  1. Provide the [viewModel] to be used by this fragment.
 *  2. Provide the [renderer] which renders the states and emits the UI events.
 */
@Deprecated(message = "Use Surfing Pandas")
abstract class BaseBottomSheetDialogFragment<StateType : ViewState> : BottomSheetDialogFragment() {

    protected abstract val viewModel: BaseViewModel<StateType>
    abstract val renderer: Renderer<StateType>
    private val compositeDisposable = CompositeDisposable()
    private var screenResult: ScreenResult? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        renderer.setUpWithRootView(this, view)

        // Observers are bound to viewLifecycleOwner, so they go away with the view; effects run
        // after render, once per non-null state.
        viewModel.viewState.observe(viewLifecycleOwner, NonNullObserver { state ->
            renderer.render(state)
            effects().forEach { it.apply(state) }
        })

        viewModel.errorState.observe(viewLifecycleOwner, NonNullObserver {
            renderer.renderError(it.message)
        })

        viewModel.processInitialEvent(renderer)

        // Events are delivered on the main looper with async messages, which sync barriers do not
        // hold back.
        renderer.events()
            .observeOn(AndroidSchedulers.from(Looper.getMainLooper(), true))
            .subscribe { viewModel.processEvent(it) }
            .addTo(compositeDisposable)
    }

    override fun onResume() {
        super.onResume()
        renderer.onResumeCalled()
        // onActivityResult runs before onResume, so a stored result is handed to the renderer on
        // the next resume, 125 ms later, then cleared.
        screenResult?.let {
            // Emit to observers with a small delay.
            Handler().postDelayed({
                Log.d(javaClass.simpleName, "Emitting screen result")
                renderer.onScreenResult(it)
                screenResult = null
            }, 125L)
        }
    }

    /**
     * The renderer is destroyed with the fragment, not the view, so it is torn down only once.
     */
    override fun onDestroy() {
        super.onDestroy()
        renderer.destroy()
    }

    /**
     * The event subscription is per view; clear() keeps the container usable, so a recreated view
     * subscribes again without double delivery.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        compositeDisposable.clear()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        screenResult = ScreenResult(requestCode, resultCode, data)
    }

    /**
     * If no effects are necessary, leave this method alone.
     *
     * Use this method to add effects which are applied to every rendered state. For example, an effect may occur when
     * there are no entries for a view to display. Add that business logic to [StateType] and let this class do the work.
     */
    open fun effects(): List<Effect<StateType>> = emptyList()

    /**
     * The default shows every push message; subclasses override this to filter.
     */
    open fun shouldDisplayNotification(pushMessage: PushMessage): Boolean = true
}
