package com.cyratia.cyratia.core.fragments

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.fragment.app.DialogFragment
import com.cyratia.cyratia.base.extensions.configureSystemBars
import com.cyratia.cyratia.core.livedata.NonNullObserver
import com.cyratia.cyratia.core.models.Effect
import com.cyratia.cyratia.core.models.PushMessage
import com.cyratia.cyratia.core.models.ScreenResult
import com.cyratia.cyratia.core.models.ViewState
import com.cyratia.cyratia.core.utils.addTo
import com.cyratia.cyratia.core.utils.setUpEdgeToEdge
import com.cyratia.cyratia.core.viewmodels.BaseViewModel
import com.cyratia.cyratia.core.views.Renderer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Base dialog wiring a [BaseViewModel] to a [Renderer].
 *
 * To build a functional screen with MVI base components, setup the following:
 *  1. Provide the [viewModel] to be used by this fragment.
 *  2. Provide the [renderer] which renders the states and emits the UI events.
 */
@Deprecated("Use Surfing Pandas")
abstract class BaseDialogFragment<StateType : ViewState> : DialogFragment() {

    protected abstract val viewModel: BaseViewModel<StateType>
    abstract val renderer: Renderer<StateType>
    private val compositeDisposable = CompositeDisposable()
    private var screenResult: ScreenResult? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        renderer.setUpWithRootView(this, view)

        // Observers are tied to viewLifecycleOwner and are removed when the view is destroyed;
        // effects are applied after each non-null state is rendered.
        viewModel.viewState.observe(viewLifecycleOwner, NonNullObserver { state ->
            renderer.render(state)
            effects().forEach { it.apply(state) }
        })

        viewModel.errorState.observe(viewLifecycleOwner, NonNullObserver {
            renderer.renderError(it.message)
        })

        viewModel.processInitialEvent(renderer)

        // Events are observed on the main looper as async messages, so sync barriers do not delay
        // them.
        renderer.events()
            .observeOn(AndroidSchedulers.from(Looper.getMainLooper(), true))
            .subscribe { viewModel.processEvent(it) }
            .addTo(compositeDisposable)

        // System bars and edge-to-edge insets are set only after the view model and renderer are
        // wired.
        requireActivity().configureSystemBars()

        view.setUpEdgeToEdge()
    }

    override fun onResume() {
        super.onResume()
        renderer.onResumeCalled()
        // A result saved by onActivityResult is delivered on the following resume after 125 ms and
        // cleared once delivered.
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
     * Renderer teardown follows the fragment, not the view, so it happens once per fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        renderer.destroy()
    }

    /**
     * clear() drops this view's event subscription but keeps the container for the next view's
     * subscription, avoiding duplicate events.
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
     * Defaults to showing every push message; override to suppress some.
     */
    open fun shouldDisplayNotification(pushMessage: PushMessage): Boolean = true
}
